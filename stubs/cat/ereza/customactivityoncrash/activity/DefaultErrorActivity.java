// Stand-in for the crash-screen library's DefaultErrorActivity.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;
import com.leishen.tv.R;
import app.listener.*;
import app.listeners.ClickDispatcher;

/** The library's error screen: restart, close and error details. */
public class DefaultErrorActivity extends Activity implements base.Host {
  public static int N;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.customactivityoncrash_default_error_activity);
    Object config = crash.CrashUtil.getConfig(getIntent());
    findViewById(R.id.error_restart).setOnClickListener(new NavigationClickListener(this, config, 0));
    findViewById(R.id.error_close).setOnClickListener(new ViewActionListener(this, config, 0));
    findViewById(R.id.error_details).setOnClickListener(new ClickDispatcher(this, 3));
  }
}
