// Stand-in for the Media3 player; no decoding.
package playback;

/** Url, play state, speed and tracks the control view works on. */
public class PlayerControl {
  private String url;
  private boolean playing;
  private float speed = 1;
  private TrackParameters params = new TrackParameters(0, 0, false);

  public void play(String url) {
    this.url = url;
    playing = true;
  }

  public void stop() {
    playing = false;
  }

  public String getUrl() {
    return url;
  }

  public boolean isPlaying() {
    return playing;
  }

  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public boolean isCommandAvailable(int command) {
    return command == 29 && url != null;
  }

  public TrackParameters getTrackParameters() {
    return params;
  }

  public void setTrackParameters(TrackParameters params) {
    this.params = params;
  }
}
