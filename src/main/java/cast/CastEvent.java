package cast;

/**
* A cast pushed to this screen: what to play and its title.
*/
public final class CastEvent {
  /**
   * Fixed at construction; a new cast needs a new event.
   */
  public final String url;
  public final String name;

  public CastEvent(String url, String name) {
    this.url = url;
    this.name = name;
  }
}
