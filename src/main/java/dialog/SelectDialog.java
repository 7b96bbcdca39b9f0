/*
 * Adds two rows for home modes 0 and 1, named by their one-based number, and puts a dot before the
 * row whose index equals adapter.selected. Each row's NavigationClickListener carries a
 * SelectHolder and that Selection. The listener stores the option's index under "home_mode" and
 * refreshes the settings screen.
 */
package dialog;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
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
  final LinearLayout list;

  public SelectDialog(SettingActivity activity) {
    listener = option -> {
      SettingStore.put("home_mode", option.index);
      refresh(activity);
    };
    dialog = dialog(list = list(activity), "首页模式");
  }

  public void show() {
    for (int i = 0; i < 2; i++) {
      Selection option = new Selection(i, "模式 " + (i + 1));
      // With selected at its default of 0, the first row is the one marked.
      View row = (View) row(list, (i == adapter.selected ? "● " : "") + option.name, null).getParent();
      row.setOnClickListener(new NavigationClickListener(new SelectHolder(row, this), option, 2));
    }
    dialog.show();
  }

  public interface Listener {
    void onOptionSelected(Selection option);
  }

  public static class Adapter {
    public int selected;
  }
}
