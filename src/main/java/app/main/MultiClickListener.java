/*
 * Click listener with three modes. Modes 0 and 1 both open the home entry at position through
 * HomeNavigator. The adapter constructor fixes mode 2, which flips the item's checked flag, saves
 * it and redraws its row through the adapter's ToggleDialog.
 */
package app.main;

import android.app.Activity;
import android.view.View;

import com.lvdou.android.tv.lvdou.bean.Adm;

import adapters.ToggleAdapter;

import dialog.ToggleDialog;

import java.util.List;
import java.util.Objects;

import model.ToggleItem;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    // 类型A字段
    public final Activity activity;
    public final List<Adm.DataBean.HomeConfigBean> itemList;
    public final int position;
    // 类型B字段
    public final ToggleAdapter adapter;
    public final int position2;
    public final ToggleItem item;
    // 构造方法A
    public MultiClickListener(Activity activity, List<Adm.DataBean.HomeConfigBean> list, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.itemList = list;
        this.position = position;
        this.adapter = null;
        this.position2 = 0;
        this.item = null;
    }
    // 构造方法B
    public MultiClickListener(ToggleAdapter adapter, int position, ToggleItem item) {
        this.mode = 2;
        this.adapter = adapter;
        this.position2 = position;
        this.item = item;
        this.activity = null;
        this.itemList = null;
        this.position = 0;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                HomeNavigator.openHomeItem(activity, itemList.get(position));
                break;
            }
            case 1: {
                // Mode 1 does exactly the same as mode 0.
                HomeNavigator.openHomeItem(activity, itemList.get(position));
                break;
            }
            default: {
                int position = position2;
                ToggleItem toggleItem = item;
                // A listener that is not a ToggleDialog throws ClassCastException. A null listener
                // is caught by requireNonNull before the item is changed.
                ToggleDialog toggleDialog = (ToggleDialog) adapter.listener;
                Objects.requireNonNull(toggleDialog);
                // Unlike ItemClickListener, this toggles the checked flag rather than the marked
                // flag.
                toggleItem.setChecked(!toggleItem.isChecked());
                toggleItem.save();
                toggleDialog.adapter.refreshItem(position);
                break;
            }
        }

    }
}
