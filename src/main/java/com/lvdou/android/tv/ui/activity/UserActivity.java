/*
 * Wires the first eight row views of the user screen: children 0–3 go to UserActivityClickListener
 * and 4–7 to UserAboutClickListener, each with codes 0–3. Every onStart redraws the login name and
 * the kept row, and requests a login refresh when a session exists. openUserPanel falls back to
 * the login dialog when no user is stored, and a long press on the login text logs out.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.*;
import android.widget.TextView;
import com.leishen.tv.R;
import com.lvdou.android.tv.lvdou.bean.AdmUser;
import app.main.*;
import app.ui.listener.*;
import component.HostActivity;
import dialogs.LoginDialog;
import presenter.DialogPresenter;

/** The user screen: login, user panel, settings, update, kept items and about rows. */
public class UserActivity extends HostActivity {
  public Binding binding;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_user);
    binding = new Binding();
    ViewGroup rows = findViewById(R.id.rows);
    // rows must have at least eight children, and child i and child i+4 receive the same code i.
    for (int i = 0; i < 4; i++) {
      rows.getChildAt(i).setOnClickListener(new UserActivityClickListener(this, i));
      rows.getChildAt(i + 4).setOnClickListener(new UserAboutClickListener(this, i));
    }
    binding.login.setOnLongClickListener(v -> {
      new DataLoader().logout(new UserLogoutCallback(this));
      return true;
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    refreshUser(this);
    if (UserSession.isLoggedIn()) new DataLoader().request(new UserLoginCallback(this));
  }

  public void showLogin() {
    new LoginDialog(this);
  }

  public void openUserPanel() {
    AdmUser.DataBean.UserinfoBean user = UserSession.loadUser();
    if (user == null) {
      showLogin();
      return;
    }
    AlertDialog.Builder panel = new AlertDialog.Builder(this).setTitle("个人中心")
        .setMessage("账号: " + user.getUsername() + "\n会员到期: " + DateFormat.format("yyyy-MM-dd", user.getVipendtime() * 1000));
    // The pay button is added only when operation mode 1 is active.
    if (UserSession.checkOperationMode(1)) panel.setPositiveButton(R.string.pay_title, (d, w) -> new DialogPresenter().show(this));
    panel.show();
  }

  public static void refreshUser(UserActivity activity) {
    AdmUser.DataBean.UserinfoBean user = UserSession.loadUser();
    activity.binding.login.setText(user == null ? "点击登录" : user.getUsername());
    // The kept row is GONE unless the "keep" feature is enabled.
    activity.binding.keep.setVisibility(VipChecker.Holder.INSTANCE.isFeatureEnabled("keep") ? View.VISIBLE : View.GONE);
  }

  public final class Binding {
    public final TextView login = findViewById(R.id.login), keep = findViewById(R.id.keep);
  }
}
