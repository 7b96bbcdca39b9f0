package bean;

/** A player control as a row: its name and its index in the control bar. */
public final class PlayEvent extends PlayUrl {
  public PlayEvent(String name, int index) {
    // The index is kept as text in value, e.g. 3 becomes "3".
    super(name, String.valueOf(index));
  }
}
