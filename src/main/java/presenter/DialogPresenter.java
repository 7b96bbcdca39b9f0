package presenter;

import android.app.Activity;
import androidx.appcompat.app.b_2;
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
    manager.dialog = new b_2.a_2(activity).d(R.string.pay_title).setPositiveButton(R.string.pay_alipay, null).setNegativeButton(R.string.dialog_negative, null).e();
    manager.dialog.getButton(b_2.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(manager, 5));
    manager.dialog.getButton(b_2.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(manager, 6));
  }

  @Override
  public void onResult(String result) {
    if (!result.equals("cancel")) ToastUtil.show(Billing.pay(result) ? "支付成功" : "未支付");
  }
}
