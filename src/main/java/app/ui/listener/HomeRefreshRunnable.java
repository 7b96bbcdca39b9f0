/*
 * Delayed tasks that end home-screen guard states; the action code chosen at construction decides
 * which one. Code 0 clears the refresh flag. Code 1 clears the focus flag and restores focus. Any
 * other code resets the info icon to its read image. Code 1 cooperates with HomeUiUpdater, which
 * it schedules to make the top bar focusable again.
 */
package app.ui.listener;

import com.leishen.tv.R;
import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.HomeActivity;

import callback.BaseCallback;

public final class HomeRefreshRunnable implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeRefreshRunnable(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.refreshPending = false;
                return;
            case 1:
                this.activity.focusPending = false;
                if (!this.activity.binding.topBar.isFocusable()) {
                    // If the top bar is still not focusable, a HomeUiUpdater with code 1
                    // re-enables it 500 ms later.
                    App.postDelayed(new HomeUiUpdater(this.activity, 1), 500);
                }
                // Focus moves only when the last focused view was not the top bar. With home mode
                // 0 it goes to the home fragment's content; otherwise it goes to the nav view.
                if (this.activity.lastFocused != this.activity.binding.topBar) {
                    if (BaseCallback.getHomeMode() == 0) {
                        this.activity.getHomeFragment().binding.content.requestFocus();
                        return;
                    } else {
                        this.activity.binding.navView.requestFocus();
                        return;
                    }
                }
                return;
            default:
                this.activity.binding.infoIcon.setImageResource(R.drawable.ic_home_info);
                return;
        }
    }
}
