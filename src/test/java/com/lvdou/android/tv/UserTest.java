/*
 * Drives the user screen against the test server, covering password login, scan login where a
 * phone MQTT client publishes a token, the menu rows, session refresh and logout, payment, and the
 * operation-mode and feature-flag checks. Each test builds its state through the helpers below
 * before it asserts on toasts, messages and the session.
 */
package com.lvdou.android.tv;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import com.leishen.tv.R;
import com.lvdou.android.tv.lvdou.bean.AdmUser;
import com.lvdou.android.tv.ui.activity.*;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import app.main.*;
import app.ui.listener.*;
import billing.Billing;
import java.net.URL;
import storage.PrefStore;

/** Jobs 8-13 (user screen) and their rules. */
public class UserTest extends TestBase {
  UserActivity a;

  /**
   * Logs in over HTTP with the fixed password 123456 and saves the user, so the session holds a
   * token the server knows; %7C is the encoded bar at which the server splits the credentials.
   */
  String login(String name, long vip) throws Exception {
    server.addAccount(name, "123456", vip);
    var reply = new URL(server.url() + "/api/user/login?credentials=" + name + "%7C123456").openStream().readAllBytes();
    UserSession.saveUser(AdmUser.objectFromData(new String(reply)));
    return UserSession.getUserToken();
  }

  void click(int row) {
    if (a == null) a = start(UserActivity.class, null);
    click(child(a.findViewById(R.id.rows), row));
    idle(0);
  }

  @Test
  public void accountLogin() throws Exception {
    server.addAccount("alice", "secret", 0);
    click(0);
    var d = latestDialog();
    // The inputs alic and secre are under six characters, and the same toast is asserted after
    // each of the three submits.
    for (String[] input : new String[][] {{"alic", "secret"}, {"alice", "secre"}, {"alice", "secret"}}) {
      ((EditText) d.findViewById(R.id.account)).setText(input[0]);
      ((EditText) d.findViewById(R.id.password)).setText(input[1]);
      click(d.findViewById(R.id.login));
      Thread.sleep(300);
      idle(0);
      assertEquals("账号/密码不能小于6位", toast());
    }
    assertEquals("alice", text(a.binding.login));
    click(0);
    assertEquals("您已登录,长按可退出登录", toast());
  }

  @Test
  public void scanLogin() throws Exception {
    // Gets a token the server issued, then clears the saved user so the screen opens logged out.
    var token = login("bob", 0);
    UserSession.saveUser(null);
    startBroker();
    click(0);
    click(latestDialog().findViewById(R.id.scan));
    var phone = new MqttClient(brokerUrl, "phone", new MemoryPersistence());
    phone.connect();
    // The topic is the second space-separated word of the latest message, and the retained QoS 1
    // message still reaches a subscriber that connects later.
    phone.publish(message().split(" ")[1], token.getBytes(), 1, true);
    phone.disconnect();
    waitFor(() -> text(a.binding.login).equals("bob"));
    assertEquals(token, UserSession.getUserToken());
    assertEquals("登录成功", message());
  }

  @Test
  public void rows() throws Exception {
    click(3);
    click(6);
    started(KeepActivity.class, next(a));
    started(SettingNavActivity.class, next(a));
    server.setVersion(0, 0, "");
    click(4);
    waitFor(() -> "已是最新版本".equals(toast()));
    // Only {about:'hi'} ends with '} and yields hi; {} and the unclosed { must both give the
    // failure message.
    for (String config : new String[] {"{}", "{", "{about:'hi'}"}) {
      PrefStore.putString("custom_config", config);
      click(7);
      assertEquals(config.endsWith("'}") ? "hi" : "获取失败", message());
    }
  }

  @Test
  public void refreshAndLogout() throws Exception {
    var token = login("carol", 1);
    // Re-registering with end time 2 means only a refresh on opening the screen can change the
    // stored value of 1.
    server.addAccount("carol", "123456", 2);
    a = start(UserActivity.class, null);
    waitFor(() -> UserSession.loadUser().getVipendtime() == 2);
    for (String reply : new String[] {"{'code':0}", "bad", "{'code':1}"}) new UserLoginCallback(a).onSuccess(reply);
    assertEquals(2, UserSession.loadUser().getVipendtime());
    // An unknown token gets the please-log-in reply, and the local session must stay logged in
    // until the real token is put back.
    PrefStore.putString("user_token", "bad");
    a.binding.login.performLongClick();
    waitFor(() -> "请先登录".equals(toast()));
    assertTrue(UserSession.isLoggedIn());
    PrefStore.putString("user_token", token);
    a.binding.login.performLongClick();
    waitFor(() -> !UserSession.isLoggedIn());
    assertEquals("退出成功", toast());
    assertEquals("点击登录", text(a.binding.login));
  }

  @Test
  public void payment() throws Exception {
    login("dave", 1);
    mode("0");
    // Round one expects the unpaid toast and round two, after setPaid(true), the success toast;
    // round three cancels and skips the toast check, and every round the dialog must close.
    for (String paid : new String[] {"未支付", "支付成功", null}) {
      click(1);
      click(alert().getButton(BUTTON_POSITIVE));
      idle(0);
      var pay = DialogManager.Holder.INSTANCE.dialog;
      click(pay.getButton(paid == null ? BUTTON_NEGATIVE : BUTTON_POSITIVE));
      assertFalse(pay.isShowing());
      if (paid != null) assertEquals(paid, toast());
      Billing.setPaid(true);
    }
    Billing.setPaid(false);
  }

  boolean mode(String mode) {
    SiteConfigStore.save("{data:{site_config:{app_config:{operationmode:'" + mode + "'}}}}");
    return UserSession.checkOperationMode(1);
  }

  boolean flag(String config) {
    PrefStore.putString("custom_config", config);
    return VipChecker.Holder.INSTANCE.isFeatureEnabled("custom_depot");
  }

  @Test
  public void featureFlagsAndOperationMode() throws Exception {
    // Without a saved site config the check fails; modes 0 and 2 pass, and 1 and 3 fail.
    assertFalse(UserSession.checkOperationMode(1));
    assertFalse(mode("3"));
    assertTrue(mode("0"));
    assertFalse(mode("1"));
    assertTrue(mode("2"));
    assertFalse(flag("{}"));
    assertTrue(flag("{custom_depot:'开启'}"));
    assertFalse(flag("{custom_depot:'关闭'}"));
    assertFalse(flag("{custom_depot:'开启'"));
    // The auto setting stays off until a user with VIP end time 88888888 logs in.
    assertFalse(flag("{custom_depot:'自动'}"));
    login("erin", 88888888);
    assertTrue(flag("{custom_depot:'自动'}"));
  }
}
