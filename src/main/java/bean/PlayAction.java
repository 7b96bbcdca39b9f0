package bean;

/** An action on the home history actions row: 0 delete mode on/off, 1 the history screen. */
public final class PlayAction {
  /**
   * Only 0 toggles delete mode; BrowseFragment opens history for any other code.
   */
  public final int code;

  public PlayAction(int code) {
    this.code = code;
  }
}
