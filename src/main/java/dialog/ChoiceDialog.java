/*
 * Shows the notices from SiteConfigStore's data in a custom-layout Dialog. show() adds one Button
 * per notice, each with a ViewActionListener carrying a NoticeHolder for this dialog and that
 * notice. Each show sets active to true, and dismissing the dialog makes the home screen update
 * its info icon.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.*;
import com.leishen.tv.R;
import com.lvdou.android.tv.lvdou.bean.Adm;
import com.lvdou.android.tv.ui.activity.HomeActivity;
import com.tencent.smtt.sdk.WebView;
import java.util.List;
import adapter.NoticeHolder;
import app.listener.ViewActionListener;
import app.main.SiteConfigStore;

/** The notices of the home data; a web notice opens in the dialog's web view. */
public final class ChoiceDialog {
  public final HomeActivity activity;
  public final Adapter adapter = new Adapter();
  public final Binding binding;
  public boolean active;
  final Dialog dialog;

  public ChoiceDialog(HomeActivity activity) {
    this.activity = activity;
    dialog = new Dialog(activity);
    dialog.setContentView(R.layout.dialog_choice);
    dialog.setOnDismissListener(d -> activity.updateInfoIcon());
    // Binding's field initializers call dialog.findViewById, so it has to be built after
    // setContentView; built earlier, both views would be null.
    binding = new Binding();
  }

  public void show() {
    List<Adm.DataBean.NoticeListBean> notices = SiteConfigStore.getData().getNotice_list();
    for (int i = 0; i < notices.size(); i++) {
      Button row = new Button(activity);
      row.setText(notices.get(i).getTitle());
      row.setOnClickListener(new ViewActionListener(new NoticeHolder(this), notices.get(i), 2));
      binding.list.addView(row);
      // Focus goes to the row whose index equals adapter.selected, which is 0 by default, so the
      // first notice. If that index is past the end of the list, no row takes focus here.
      if (i == adapter.selected) row.requestFocus();
    }
    active = true;
    dialog.show();
  }

  public static final class Adapter {
    public int selected;
  }

  public final class Binding {
    public final LinearLayout list = dialog.findViewById(R.id.list);
    public final WebView webView = dialog.findViewById(R.id.webView);
  }
}
