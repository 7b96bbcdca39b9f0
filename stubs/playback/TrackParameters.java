// Stand-in for Media3's track selection parameters.
package playback;

/** Immutable: bit masks (1 << track type) of disabled and overridden types, and whether text is off. */
public final class TrackParameters {
  public final int disabled, overridden;
  public final boolean textOff;

  public TrackParameters(int disabled, int overridden, boolean textOff) {
    this.disabled = disabled;
    this.overridden = overridden;
    this.textOff = textOff;
  }

  public Builder buildUpon() {
    return new Builder();
  }

  public final class Builder {
    private int off = disabled, over = overridden;
    private boolean noText = textOff;

    public Builder clearOverridesOfType(int type) {
      over &= ~(1 << type);
      return this;
    }

    public Builder enableTrackType(int type) {
      off &= ~(1 << type);
      return this;
    }

    public Builder resetTextSelection() {
      noText = true;
      return this;
    }

    public TrackParameters build() {
      return new TrackParameters(off, over, noText);
    }
  }
}
