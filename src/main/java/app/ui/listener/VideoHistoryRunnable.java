/*
 * Deferred work for the video screen, chosen by action code. Code 0 refreshes the activity with
 * true. Code 1 sets the status view to state 3 and updates the status. Any other code re-stores
 * the current position on the play history and saves it to the database.
 */
package app.ui.listener;

import com.lvdou.android.tv.db.AppDatabase;
import com.lvdou.android.tv.ui.activity.VideoActivity;

import bean.PlayHistory;

public final class VideoHistoryRunnable implements Runnable {
    public final int action;
    public final VideoActivity activity;

    public VideoHistoryRunnable(VideoActivity videoActivity, int i) {
        this.action = i;
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.refresh(true);
                return;
            case 1:
                this.activity.binding.statusView.setState(3);
                this.activity.updateStatus();
                return;
            default:
                PlayHistory playHistory = this.activity.history;
                // The position is set again to its own value with false before the entry is saved.
                playHistory.setPosition(playHistory.getPosition(), false);
                // The save runs on whichever thread executes this Runnable.
                AppDatabase.get().getHistoryDao().save(playHistory);
                return;
        }
    }
}
