/*
 * Routes clicks on home navigation items by an action code fixed at construction. Code 0 opens the
 * service screen through its static start helper. Every other code starts the user screen with a
 * plain explicit intent.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lvdou.android.tv.ui.activity.HomeActivity;
import com.lvdou.android.tv.ui.activity.ServiceActivity;
import com.lvdou.android.tv.ui.activity.UserActivity;

public final class HomeNavClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeNavClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ServiceActivity.start(this.activity);
                return;
            default:
                // Unlike case 0, this builds the intent directly, so no extras are attached.
                this.activity.startActivity(new Intent(this.activity, UserActivity.class));
                return;
        }
    }
}
