package alerts;

import android.content.Context;
import androidx.appcompat.app.b_2;
import com.lvdou.android.tv.App;

/** Alert builder taking title and message as string ids. */
public class AlertBuilder extends b_2.a_2 {
  public AlertBuilder(Context context, int theme) {
    super(context, theme);
  }

  public void setTitleText(int titleRes) {
    d(titleRes);
  }

  public void setMessageText(int messageRes) {
    a.g = App.instance.getString(messageRes);
  }
}
