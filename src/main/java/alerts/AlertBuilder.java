package alerts;

import android.content.Context;
import androidx.appcompat.app.b_2;

/** Alert builder taking title and message as string ids. */
public class AlertBuilder extends b_2.a_2 {
  final Context context;

  public AlertBuilder(Context context, int theme) {
    super(context, theme);
    this.context = context;
  }

  public void setTitleText(int titleRes) {
    d(titleRes);
  }

  public void setMessageText(int messageRes) {
    a.g = context.getString(messageRes);
  }
}
