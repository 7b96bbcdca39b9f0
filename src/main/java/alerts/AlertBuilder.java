package alerts;

import android.app.AlertDialog;
import android.content.Context;

/** Alert builder taking title and message as string ids. */
public class AlertBuilder extends AlertDialog.Builder {
  public AlertBuilder(Context context, int theme) {
    super(context, theme);
  }

  /**
   * Takes a string resource id, not text; the builder resolves it.
   */
  public void setTitleText(int titleRes) {
    setTitle(titleRes);
  }

  public void setMessageText(int messageRes) {
    setMessage(messageRes);
  }
}
