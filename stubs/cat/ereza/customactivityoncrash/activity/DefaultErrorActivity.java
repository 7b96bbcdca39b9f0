// Stand-in for the crash-screen library's DefaultErrorActivity.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;
import com.leishen.tv.R;
import app.listener.*;
import app.listeners.ClickDispatcher;

/** The library's error screen: restart, close and error details. */
public class DefaultErrorActivity extends Activity implements base.Host {
  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    Object config = crash.CrashUtil.getConfig(getIntent());
    // The screen here is three bare buttons; the library's error screen also shows an error image
    // and a message.
    LinearLayout root = new LinearLayout(this);
    button(root, R.id.error_restart, R.string.customactivityoncrash_error_activity_restart_app).setOnClickListener(new NavigationClickListener(this, config, 0));
    button(root, R.id.error_close, R.string.customactivityoncrash_error_activity_error_details_close).setOnClickListener(new ViewActionListener(this, config, 0));
    button(root, R.id.error_details, R.string.customactivityoncrash_error_activity_error_details_title).setOnClickListener(new ClickDispatcher(this, 3));
    setContentView(root);
  }

  Button button(LinearLayout root, int id, int text) {
    Button button = new Button(this);
    button.setId(id);
    button.setText(text);
    root.addView(button);
    return button;
  }
}
