package cast;

import playback.PlaybackUtil;

/**
* The cast session this screen plays: the event being played, whether it plays, and the source it
* was synced to.
*/
public final class CastManager {
  public static CastEvent current;
  public static boolean playing;
  /**
   * Starts at -1, and release() returns it to -1.
   */
  public static int sourceId = -1;

  public static void start(CastEvent event) {
    current = event;
    playing = true;
  }

  /**
   * stop() keeps current and reset() keeps playing; only release() clears all three.
   */
  public static void stop() {
    playing = false;
  }

  public static void reset() {
    current = null;
  }

  public static void release() {
    playing = false;
    current = null;
    sourceId = -1;
  }

  public static void sync() {
    sourceId = PlaybackUtil.getCurrentId();
  }
}
