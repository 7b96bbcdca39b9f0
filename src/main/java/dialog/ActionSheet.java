/*
 * Builds a search prompt from SettingActivity's list and dialog helpers, with a CustomEditText
 * placed in the list. The confirm and cancel buttons get numbered listener objects that hold this
 * sheet. Its Listener opens CollectActivity with the given name, passing false.
 */
package dialog;

import static com.lvdou.android.tv.ui.activity.SettingActivity.*;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import com.lvdou.android.tv.ui.activity.*;
import com.lvdou.android.tv.ui.custom.CustomEditText;
import app.listeners.*;

/** Asks for a name and searches it in the collect screen. */
public class ActionSheet {
  public final Binding binding = new Binding();
  public final Listener listener;
  public final AlertDialog dialog;

  public ActionSheet(SettingActivity activity) {
    listener = name -> CollectActivity.start(activity, name, false);
    LinearLayout list = list(activity);
    // The box is kept in binding before the dialog is built, so both button listeners can reach it
    // through this sheet.
    list.addView(binding.nameInput = new CustomEditText(activity));
    dialog = dialog(list, "搜索", "搜索", new ActionClickListener(this, 11), "取消", new ClickDispatcher(this, 14));
  }

  public void show() { dialog.show(); }

  public static class Binding {
    public CustomEditText nameInput;
  }

  public interface Listener {
    void onConfirm(String name);
  }
}
