/*
 * Handles clicks on the video screen's controls by action code. The branches cover showing the
 * full content text, toggling danmaku, applying the history's toggled or normal state, cycling the
 * player option, restarting playback and entering focus mode. Any other code falls through to the
 * activity's static control handler with the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.VideoActivity;

import callback.BaseCallback;
import dialog.MessageDialog;
import prefs.SettingStore;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class VideoControlClickListener implements View.OnClickListener {
    public final int action;
    public final VideoActivity activity;

    public VideoControlClickListener(VideoActivity videoActivity, int i) {
        this.action = i;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity;
        switch (this.action) {
            case 0:
                videoActivity = this.activity;
                CharSequence text = videoActivity.binding.contentText.getText();
                // The first three characters are dropped before display; for example, a
                // 5-character text shows its last 2. A text of 3 characters or fewer shows
                // nothing.
                if (text.length() > 3) {
                    CharSequence subSequence = text.subSequence(3, text.length());
                    MessageDialog.show(videoActivity, subSequence);
                    return;
                }
                return;
            case 1:
                videoActivity = this.activity;
                // The preference is inverted and then read back, so the button state and the
                // danmaku view follow the stored value rather than a local copy.
                SettingStore.put("danmu", !BaseCallback.isDanmuEnabled());
                videoActivity.binding.control.danmu.setActivated(BaseCallback.isDanmuEnabled());
                boolean danmuEnabled = BaseCallback.isDanmuEnabled();
                DanmakuView danmakuView = videoActivity.binding.danmaku;
                if (danmuEnabled) {
                    // Showing sets the visible flag and clears clearFlag. showDanmakus() is called
                    // only when a handler exists, so the flags alone take effect if none is
                    // attached yet.
                    danmakuView.danmakuVisible = true;
                    danmakuView.clearFlag = false;
                    if (danmakuView.handler != null) {
                        danmakuView.handler.showDanmakus();
                        return;
                    }
                    return;
                }
                danmakuView.hide();
                return;
            case 2:
                videoActivity = this.activity;
                // The history's toggle state decides which of the two state-apply methods runs.
                if (videoActivity.history.isToggled()) {
                    videoActivity.applyToggledState();
                    return;
                } else {
                    videoActivity.applyNormalState();
                    return;
                }
            case 3:
                videoActivity = this.activity;
                // The text for the next option is shown first, and then the history records the
                // player's resulting option value.
                videoActivity.binding.control.optionText.setText(videoActivity.player.nextOptionText());
                videoActivity.history.setOptionValue(videoActivity.player.getOptionValue());
                return;
            case 4:
                videoActivity = this.activity;
                // Playback is stopped before restarting with the activity's play key into the
                // player view. The controls are then refreshed and hidden.
                videoActivity.player.stop();
                videoActivity.player.start(videoActivity.getPlayKey(), videoActivity.binding.playerView);
                videoActivity.refreshControls();
                videoActivity.showControls(false);
                return;
            case 5:
                videoActivity = this.activity;
                // Switches the activity into focus mode.
                videoActivity.setFocusMode(true);
                return;
            default:
                VideoActivity.onControlClick(this.activity, view);
                return;
        }
    }
}
