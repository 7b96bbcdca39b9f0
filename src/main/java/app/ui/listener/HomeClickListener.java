/*
 * One click handler class serves several home-screen controls, and the action code given at
 * construction picks the behaviour. Code 0 opens the push screen with argument 2, and every other
 * code opens a choice dialog.
 */
package app.ui.listener;

import android.view.View;

import com.lvdou.android.tv.ui.activity.HomeActivity;
import com.lvdou.android.tv.ui.activity.PushActivity;

import dialog.ChoiceDialog;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PushActivity.start(this.activity, 2);
                return;
            default:
                // Every code other than 0 lands here, so a new code added without its own case
                // shows this dialog.
                ChoiceDialog choiceDialog = new ChoiceDialog(this.activity);
                // The selection is set before show(), so the dialog opens with index 0 chosen.
                choiceDialog.adapter.selected = 0;
                choiceDialog.show();
                return;
        }
    }
}
