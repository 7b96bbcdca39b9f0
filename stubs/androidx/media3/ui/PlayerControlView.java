// Stand-in for the Media3 player control view.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.*;
import com.leishen.tv.R;
import playback.PlayerControl;

/** Buttons and time bar; settings row 0 opens the speed list, row 1 the audio list; the text list from the subtitle button. */
public class PlayerControlView extends FrameLayout {
  public PlayerControl player;
  public final SettingsAdapter settingsAdapter = new SettingsAdapter();
  public final PlaybackSpeedAdapter playbackSpeedAdapter = new PlaybackSpeedAdapter(this);
  public final TextTrackSelectionAdapter textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
  public final AudioTrackSelectionAdapter audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
  public final PopupWindow settingsWindow;
  public final View settingsButton;
  public final ControlsManager controlsManager;

  public PlayerControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View background = new View(context);
    background.setBackgroundColor(0x99000000);
    addView(background);
    DefaultTimeBar timeBar = new DefaultTimeBar(context);
    addView(timeBar, new LayoutParams(-1, 40, Gravity.BOTTOM));
    LinearLayout buttons = new LinearLayout(context);
    addView(buttons, new LayoutParams(-2, -2, Gravity.BOTTOM));
    View play = button(buttons, R.string.exo_play), cc = button(buttons, R.string.exo_subtitles);
    settingsButton = button(buttons, R.string.exo_settings);
    settingsWindow = new PopupWindow(new RecyclerView(context), -2, -2, true);
    controlsManager = new ControlsManager(this, background, timeBar, play, cc, settingsButton);
    settingsButton.setOnClickListener(new ClickDispatcher(this, 0));
  }

  Button button(LinearLayout parent, int label) {
    Button button = new Button(getContext());
    button.setText(label);
    parent.addView(button);
    return button;
  }

  /**
   * Takes the app's PlayerControl, whereas Media3's setPlayer takes a Media3 Player.
   */
  public void setPlayer(PlayerControl player) {
    this.player = player;
    controlsManager.refresh();
  }

  public static void showSettings(PlayerControlView view) {
    view.displaySettingsWindow(view.settingsAdapter, view.settingsButton);
  }

  public static void setPlaybackSpeed(PlayerControlView view, float speed) {
    view.player.setSpeed(speed);
    for (int j = 0; j < view.playbackSpeedAdapter.playbackSpeeds.length; j++) if (view.playbackSpeedAdapter.playbackSpeeds[j] == speed) view.playbackSpeedAdapter.selectedIndex = j;
    view.settingsAdapter.subTexts[0] = speed + "x";
  }

  public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
    settingsWindow.dismiss();
    ((RecyclerView) settingsWindow.getContentView()).setAdapter(adapter);
    settingsWindow.showAsDropDown(anchor);
  }

  public final class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    public final String[] subTexts = {"1.0x", getResources().getString(R.string.exo_track_selection_auto)};

    public int getItemCount() {
      return subTexts.length;
    }

    public SettingViewHolder onCreate(ViewGroup parent) {
      return new SettingViewHolder(PlayerControlView.this, parent);
    }

    public void onBind(SettingViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(getResources().getString(position == 0 ? R.string.exo_speed : R.string.exo_audio) + "\n" + subTexts[position]);
    }
  }

  public static final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView controlView;
    public final RecyclerView ownerRecyclerView;
    public final RecyclerView.Adapter bindingAdapter;

    SettingViewHolder(PlayerControlView view, ViewGroup parent) {
      super(new Button(parent.getContext()));
      controlView = view;
      ownerRecyclerView = (RecyclerView) parent;
      bindingAdapter = ownerRecyclerView.getAdapter();
      itemView.setOnClickListener(new ActionClickListener(this, 0));
    }
  }

  abstract static class SubSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RecyclerView.ViewHolder onCreate(ViewGroup parent) {
      return new RecyclerView.ViewHolder(new Button(parent.getContext()));
    }
  }

  public static final class PlaybackSpeedAdapter extends SubSettingsAdapter {
    public final PlayerControlView controlView;
    /**
     * Media3 also offers 0.25x, so there 1x is index 3; here the list starts at 0.5x and 1x is
     * index 2.
     */
    public final float[] playbackSpeeds = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public int selectedIndex = 2;

    PlaybackSpeedAdapter(PlayerControlView view) {
      controlView = view;
    }

    public int getItemCount() {
      return playbackSpeeds.length;
    }

    public void onBind(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(playbackSpeeds[position] + "x");
      holder.itemView.setSelected(position == selectedIndex);
      holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }
  }

  abstract static class TrackSelectionAdapter extends SubSettingsAdapter {
    public final PlayerControlView controlView;
    final int label, action;

    TrackSelectionAdapter(PlayerControlView view, int label, int action) {
      controlView = view;
      this.label = label;
      this.action = action;
    }

    /**
     * Always one row here, whereas Media3's track lists add a row for each available track.
     */
    public int getItemCount() {
      return 1;
    }

    public void onBind(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(label);
      holder.itemView.setOnClickListener(new ClickDispatcher(this, action));
    }
  }

  public static final class AudioTrackSelectionAdapter extends TrackSelectionAdapter {
    AudioTrackSelectionAdapter(PlayerControlView view) {
      super(view, R.string.exo_track_selection_auto, 1);
    }
  }

  public static final class TextTrackSelectionAdapter extends TrackSelectionAdapter {
    TextTrackSelectionAdapter(PlayerControlView view) {
      super(view, R.string.exo_track_selection_none, 2);
    }
  }
}
