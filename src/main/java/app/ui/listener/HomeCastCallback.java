/*
 * Reacts to the outcome of a cast operation for the home screen. An error message is shown as a
 * toast. On completion, the cast session is torn down and the stored event is passed back to the
 * activity.
 */
package app.ui.listener;

import com.lvdou.android.tv.ui.activity.HomeActivity;

import callback.BaseCallback;
import cast.CastEvent;
import cast.CastManager;
import util.ToastUtil;

public final class HomeCastCallback extends BaseCallback {
    public final HomeActivity activity;
    public final CastEvent castEvent;

    public HomeCastCallback(HomeActivity homeActivity, CastEvent castEvent) {
        this.activity = homeActivity;
        this.castEvent = castEvent;
    }

    @Override
    public final void onError(String str) {
        ToastUtil.show(str);
    }

    @Override
    public final void onComplete() {
        // Stop, reset and release run in this order and all return before the activity receives
        // the event.
        CastManager.stop();
        CastManager.reset();
        CastManager.release();
        this.activity.onCastEvent(this.castEvent);
    }
}
