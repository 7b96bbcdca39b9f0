/*
 * show() builds and shows the payment dialog and stores it, with this presenter, in the shared
 * DialogManager instance. It then replaces both button handlers with numbered listener objects
 * holding that manager. onResult ignores "cancel" and passes any other result to Billing.pay, with
 * a toast chosen by its outcome.
 */
package presenter;

import android.app.Activity;
import android.app.AlertDialog;
import com.leishen.tv.R;
import app.listeners.*;
import app.main.DialogManager;
import billing.Billing;
import bridge.ResultListener;
import util.ToastUtil;

/** Opens the payment dialog DialogManager holds; hands the chosen method to billing. */
public final class DialogPresenter implements ResultListener {
  public void show(Activity activity) {
    DialogManager manager = DialogManager.Holder.INSTANCE;
    manager.listener = this;
    manager.dialog = new AlertDialog.Builder(activity).setTitle(R.string.pay_title).setPositiveButton(R.string.pay_alipay, null).setNegativeButton(R.string.dialog_negative, null).show();
    manager.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(manager, 5));
    manager.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(manager, 6));
  }

  @Override
  public void onResult(String result) {
    // A null result throws here, because equals is called on it.
    if (!result.equals("cancel")) ToastUtil.show(Billing.pay(result) ? "支付成功" : "未支付");
  }
}
