/*
 * Shows every play source from the stored home data as a row of three cells: the name, a ✔/✘ check
 * and a ★/☆ mark. When the listener is a ToggleDialog, the cells get navigation, multi-click and
 * item-click handlers, and the check and mark follow the dialog's enabled config. Otherwise only
 * the name gets an action handler. load fills the rows, and setToggled writes one check state to
 * every item through save.
 */
package adapters;

import android.app.AlertDialog;
import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.lvdou.android.tv.ui.activity.SettingActivity;
import java.util.*;
import adapter.ToggleHolder;
import app.listener.NavigationClickListener;
import app.main.*;
import bean.VodSource;
import dialog.ToggleDialog;
import model.ToggleItem;

/** Rows of the play sources for ToggleDialog or ActionDialog (listener); mode: 0 pick, 1 check, 2 mark, 3 check all. */
public class ToggleAdapter extends RecyclerView.Adapter<ToggleHolder> {
  public int mode;
  public final Object listener;
  public final List<ToggleItem> items = new ArrayList<>();

  public ToggleAdapter(Object listener) { this.listener = listener; }

  /**
   * Puts a RecyclerView driven by this adapter inside the activity's list layout and wraps it in a
   * settings dialog with the given title and buttons.
   */
  public AlertDialog dialog(SettingActivity activity, String title, Object... buttons) {
    LinearLayout list = list(activity);
    RecyclerView view = new RecyclerView(activity);
    view.setAdapter(this);
    list.addView(view);
    return SettingActivity.dialog(list, title, buttons);
  }

  public void load() {
    for (VodSource source : VodSource.getAll()) items.add(new ToggleItem(source));
    notifyDataSetChanged();
  }

  public int getItemCount() { return items.size(); }

  public ToggleHolder onCreate(ViewGroup parent) {
    LinearLayout row = new LinearLayout(parent.getContext());
    // The cells are added in a fixed order, and onBind reads them back by child index 0, 1 and 2,
    // so the order here must match.
    for (int i = 0; i < 3; i++) row.addView(focus(new TextView(parent.getContext())));
    return new ToggleHolder(row, listener);
  }

  public void onBind(ToggleHolder holder, int position) {
    ToggleItem item = items.get(position);
    ViewGroup row = (ViewGroup) holder.itemView;
    TextView name = (TextView) row.getChildAt(0), check = (TextView) row.getChildAt(1), mark = (TextView) row.getChildAt(2);
    name.setText(item.source.getName());
    check.setText(item.isChecked() ? "✔" : "✘");
    mark.setText(item.isMarked() ? "★" : "☆");
    if (listener instanceof ToggleDialog) {
      name.setOnClickListener(new NavigationClickListener(holder, item, 3));
      check.setOnClickListener(new MultiClickListener(this, position, item));
      mark.setOnClickListener(new ItemClickListener(this, position, item));
      check.setEnabled(((ToggleDialog) listener).config.enabled);
      // The mark copies the check's enabled state, so both are disabled together when the dialog's
      // config is off.
      mark.setEnabled(check.isEnabled());
    } else name.setOnClickListener(new ActionClickListener(this, item, position, 1));
  }

  public void refreshItem(int position) { notifyItemChanged(position); }

  public void setToggled(boolean checked) {
    for (ToggleItem item : items) {
      item.setChecked(checked);
      item.save();
    }
    notifyDataSetChanged();
  }
}
