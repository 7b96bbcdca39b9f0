package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import com.leishen.tv.R;
import app.listeners.*;

/** The app's own crash screen (the crash library's ERROR action): details and restart. */
public class CrashActivity extends component.HostActivity {
  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_crash);
    findViewById(R.id.details).setOnClickListener(new ActionClickListener(this, 6));
    findViewById(R.id.restart).setOnClickListener(new ClickDispatcher(this, 7));
  }

  /**
   * Index 0 disables the details button; any other value disables the restart button.
   */
  public void disableButton(int index) {
    findViewById(index == 0 ? R.id.details : R.id.restart).setEnabled(false);
  }
}
