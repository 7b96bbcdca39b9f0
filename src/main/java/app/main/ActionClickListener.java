/*
 * Handles a click in one of two ways chosen by mode. Mode 0 treats owner as an Activity and item
 * as a list, and opens the home entry at position through HomeNavigator. Any other mode treats
 * owner as a ToggleAdapter and item as a ToggleItem, then acts according to the adapter's own
 * mode.
 */
package app.main;

import android.app.Activity;
import android.view.View;

import com.lvdou.android.tv.lvdou.bean.Adm;

import adapters.ToggleAdapter;

import dialog.ActionDialog;

import java.util.List;

import model.ToggleItem;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    // 模式 0：Activity 与首页条目列表；其他模式：适配器与条目
    public final Object owner;
    public final Object item;
    public final int position;
    public ActionClickListener(Object owner, Object item, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // If mode and the object types disagree, the casts throw ClassCastException when
                // the view is clicked, not when the listener is built.
                HomeNavigator.openHomeItem((Activity) owner, (Adm.DataBean.HomeConfigBean) ((List) item).get(position));
                break;
            }
            default: {
                ToggleAdapter adapter = (ToggleAdapter) owner;
                ToggleItem data = (ToggleItem) item;
                int position = this.position;
                // Adapter mode 0 hands the item to the ActionDialog's listener and then closes
                // that dialog; the row is not refreshed on this path.
                if (adapter.mode == 0) {
                    ActionDialog actionDialog = (ActionDialog) adapter.listener;
                    actionDialog.listener.onItemClick(data);
                    actionDialog.dialog.dismiss();
                }
                // Modes 1 and 2 flip a flag (checked or marked), persist it with save, and then
                // redraw only that row.
                if (adapter.mode == 1) {
                    data.setChecked(!data.isChecked());
                    data.save();
                }
                if (adapter.mode == 2) {
                    data.setMarked(!data.isMarked());
                    data.save();
                }
                // An adapter mode other than 0, 1 or 2 still refreshes the row, without changing
                // any data.
                if (adapter.mode != 0)
                    adapter.refreshItem(position);
                break;
            }
        }
    }
}
