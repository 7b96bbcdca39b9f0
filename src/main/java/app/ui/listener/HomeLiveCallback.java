/*
 * Opens the live screen from the home activity once the callback reports completion. No error
 * handling is added here.
 */
package app.ui.listener;

import com.lvdou.android.tv.ui.activity.HomeActivity;
import com.lvdou.android.tv.ui.activity.LiveActivity;

import callback.BaseCallback;

public final class HomeLiveCallback extends BaseCallback {
    public final HomeActivity activity;

    public HomeLiveCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onComplete() {
        LiveActivity.start(this.activity);
    }
}
