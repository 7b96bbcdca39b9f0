/*
 * Deferred tasks for the video screen, chosen by action code. Code 0 refreshes the overlay hint
 * view and schedules the activity's hideTask. Any other code starts a DataLoader load whose result
 * goes to a VideoDataCallback for the activity.
 */
package app.ui.listener;

import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.VideoActivity;

import app.main.DataLoader;
import helper.PlayerUtil;

public final class VideoPlayerRunnable implements Runnable {
    public final int action;
    public final VideoActivity activity;

    public VideoPlayerRunnable(VideoActivity videoActivity, int i) {
        this.action = i;
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlayerUtil.updateView(this.activity.binding.overlay.hintView);
                // hideTask is posted 500 ms after each hint update, so the hint is hidden half a
                // second after it last changed.
                App.postDelayed(this.activity.hideTask, 500);
                return;
            default:
                new DataLoader().load(new VideoDataCallback(this.activity));
                return;
        }
    }
}
