package bean;

/** A named value of the video screen's rows: an episode url, a line's episodes or a source id. */
public class PlayUrl {
  public final String name;
  public final String value;

  public PlayUrl(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public String toString() {
    return name;
  }

  public interface Listener {
    void onSelect(PlayUrl url);
  }
}
