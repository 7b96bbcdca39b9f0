package option;

/** A choice of SelectDialog: its index and name. */
public class Selection {
  public final int index;
  public final String name;

  /**
   * index is the value SelectDialog stores as home_mode, and name is the row label.
   */
  public Selection(int index, String name) {
    this.index = index;
    this.name = name;
  }
}
