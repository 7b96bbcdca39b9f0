package adapter;

/** A row of the notices dialog; callback is that dialog. */
public final class NoticeHolder {
  /**
   * Held as Object; whoever uses it must cast it to the dialog type.
   */
  public final Object callback;

  public NoticeHolder(Object callback) {
    this.callback = callback;
  }
}
