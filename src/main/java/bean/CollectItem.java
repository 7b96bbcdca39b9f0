package bean;

/** A collect site: its key (the play source id) and name. */
public class CollectItem {
  public final String key;
  public final String name;

  public CollectItem(String key, String name) {
    this.key = key;
    this.name = name;
  }
}
