package bean;

/** A request to play another video: its name, history key ("key===url") and cover. */
public final class PlayRequest extends PlayUrl {
  public final String pic;

  public PlayRequest(String name, String key, String pic) {
    // key goes into PlayUrl.value; the cover has its own field.
    super(name, key);
    this.pic = pic;
  }
}
