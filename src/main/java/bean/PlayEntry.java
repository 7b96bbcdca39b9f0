package bean;

/** A video of the detail rows: its name and cover. */
public final class PlayEntry extends PlayUrl {
  /**
   * The cover is stored as PlayUrl.value.
   */
  public PlayEntry(String name, String pic) {
    super(name, pic);
  }
}
