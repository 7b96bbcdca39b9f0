package bean;

/** One live channel: its name and stream url. */
public class LiveItem {
  /**
   * Plain mutable fields, set by whoever builds the channel.
   */
  public String name;
  public String url;
}
