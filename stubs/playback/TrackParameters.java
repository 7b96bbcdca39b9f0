// Stand-in for Media3's track selection parameters.
package playback;

/** Masks (1 << type) of disabled and overridden track types; text off; buildUpon() copies. */
public final class TrackParameters {
  public int disabled, overridden;
  public boolean textOff;

  public TrackParameters(int disabled, int overridden, boolean textOff) {
    this.disabled = disabled;
    this.overridden = overridden;
    this.textOff = textOff;
  }

  public TrackParameters buildUpon() {
    return new TrackParameters(disabled, overridden, textOff);
  }

  public TrackParameters clearOverridesOfType(int type) {
    overridden &= ~(1 << type);
    return this;
  }

  public TrackParameters enableTrackType(int type) {
    disabled &= ~(1 << type);
    return this;
  }

  public TrackParameters resetTextSelection() {
    textOff = true;
    return this;
  }

  /**
   * Returns the same mutable object; Media3 builds a new immutable one.
   */
  public TrackParameters build() {
    return this;
  }
}
