package bridge;

import app.main.DialogManager;

/** Receives the payment dialog's choice: "alipay" or "cancel". */
public interface ResultListener extends DialogManager.DialogListener {
  /**
   * Implementations also serve as DialogManager dialog listeners.
   */
  void onResult(String result);
}
