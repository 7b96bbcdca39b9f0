/*
 * Click listener with two shapes, each fixed by its constructor. The Activity form opens the list
 * entry at position through HomeNavigator. The adapter form flips the item's marked flag, saves it
 * and redraws its row through the ToggleDialog held as the adapter's listener. The fields of the
 * unused form are null or 0.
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

/**
 * 点击监听：打开首页条目，或切换条目状态并刷新
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    // 类型A字段
    public final Activity activity;
    public final List<Adm.DataBean.HomeConfigBean> itemList;
    public final int position;
    // 类型B字段
    public final ToggleAdapter holder;
    public final int position2;
    public final ToggleItem data;

    // 类型A构造方法
    public ItemClickListener(Activity activity, List<Adm.DataBean.HomeConfigBean> itemList, int position) {
        this.mode = 0;
        this.activity = activity;
        this.itemList = itemList;
        this.position = position;
        this.holder = null;
        this.position2 = 0;
        this.data = null;
    }

    // 类型B构造方法
    public ItemClickListener(ToggleAdapter holder, int position2, ToggleItem data) {
        this.mode = 1;
        this.holder = holder;
        this.position2 = position2;
        this.data = data;
        this.activity = null;
        this.itemList = null;
        this.position = 0;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The stored list is indexed at click time, so later changes to it affect which
                // entry opens; a position out of range throws.
                HomeNavigator.openHomeItem(activity, itemList.get(position));
                break;
            }
            default: {
                int position = position2;
                ToggleItem data = this.data;
                // Requires the adapter's listener to be a ToggleDialog. A null listener passes the
                // cast and is stopped by requireNonNull before the item is changed.
                ToggleDialog toggleDialog = (ToggleDialog) holder.listener;
                Objects.requireNonNull(toggleDialog);
                // The flag is flipped and saved before the refresh, so the redrawn row shows the
                // new state.
                data.setMarked(!data.isMarked());
                data.save();
                toggleDialog.adapter.refreshItem(position);
                break;
            }
        }
    }
}
