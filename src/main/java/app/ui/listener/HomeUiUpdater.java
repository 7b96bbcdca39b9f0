/*
 * Small deferred UI updates on the home activity, chosen by action code. Code 0 clears the exit
 * guard flag, code 1 makes the top bar focusable, and any other code switches the info icon to its
 * unread image.
 */
package app.ui.listener;

import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.HomeActivity;

public final class HomeUiUpdater implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeUiUpdater(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.exitPending = false;
                return;
            case 1:
                this.activity.binding.topBar.setFocusable(true);
                return;
            default:
                // This is the counterpart of HomeRefreshRunnable's default case, which sets the
                // read icon.
                this.activity.binding.infoIcon.setImageResource(R.drawable.ic_home_info_unread);
                return;
        }
    }
}
