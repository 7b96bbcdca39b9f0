package dialog;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lvdou.android.tv.ui.activity.SettingActivity;

import adapter.SelectHolder;
import app.listener.NavigationClickListener;
import option.Selection;
import prefs.SettingStore;

/** Picks the home mode; the selected one is marked. */
public class SelectDialog {
  public final Adapter adapter = new Adapter();
  public final Listener listener;
  public final AlertDialog dialog;

  public SelectDialog(SettingActivity activity) {
    listener = option -> {
      SettingStore.put("home_mode", option.index);
      SettingActivity.refresh(activity);
    };
    RecyclerView view = new RecyclerView(activity);
    view.setAdapter(adapter);
    dialog = SettingActivity.dialog(activity, "首页模式", view);
  }

  public void show() {
    adapter.notifyDataSetChanged();
    dialog.show();
  }

  public interface Listener {
    void onOptionSelected(Selection option);
  }

  public class Adapter extends RecyclerView.e_2<SelectHolder> {
    public int selected;

    public int b() { return 2; }

    public SelectHolder onCreate(ViewGroup parent) {
      return new SelectHolder(SettingActivity.focus(new TextView(parent.getContext())), SelectDialog.this);
    }

    public void onBind(SelectHolder holder, int position) {
      Selection option = new Selection(position, "模式 " + (position + 1));
      ((TextView) holder.itemView).setText((position == selected ? "● " : "") + option.name);
      holder.itemView.setOnClickListener(new NavigationClickListener(holder, option, 2));
    }
  }
}
