package bean;

/** A collect site: a play source. */
public class CollectItem {
  /**
   * The source this site stands for, fixed at construction.
   */
  public final VodSource source;

  public CollectItem(VodSource source) { this.source = source; }
}
