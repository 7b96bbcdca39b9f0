package com.lvdou.android.tv;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.view.ViewGroup;
import android.widget.EditText;
import com.leishen.tv.R;
import com.lvdou.android.tv.lvdou.bean.AdmUser;
import com.lvdou.android.tv.ui.activity.*;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import app.main.*;
import app.ui.listener.*;
import billing.Billing;
import java.net.URL;
import storage.PrefStore;

/** Jobs 8-13 (user screen) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends TestBase {
  UserActivity a;

  String login(String name, long vip) throws Exception {
    server.addAccount(name, "123456", vip);
    URL url = new URL(server.url() + "/api/user/login?credentials=" + name + "%7C123456");
    UserSession.saveUser(AdmUser.objectFromData(new String(url.openStream().readAllBytes())));
    return UserSession.getUserToken();
  }

  void click(int row) throws Exception {
    if (a == null) a = Robolectric.buildActivity(UserActivity.class).setup().get();
    ((ViewGroup) a.findViewById(R.id.rows)).getChildAt(row).performClick();
    waitFor(() -> true);
  }

  String message() {
    return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void accountLogin() throws Exception {
    server.addAccount("alice", "secret", 0);
    click(0);
    Dialog d = ShadowDialog.getLatestDialog();
    for (String[] input : new String[][] {{"alic", "secret"}, {"alice", "secre"}, {"alice", "secret"}}) {
      ((EditText) d.findViewById(R.id.account)).setText(input[0]);
      ((EditText) d.findViewById(R.id.password)).setText(input[1]);
      d.findViewById(R.id.login).performClick();
      Thread.sleep(300);
      waitFor(() -> true);
      assertEquals("账号/密码不能小于6位", getTextOfLatestToast());
    }
    assertEquals("alice", a.binding.login.getText().toString());
    click(0);
    assertEquals("您已登录,长按可退出登录", getTextOfLatestToast());
  }

  @Test
  public void scanLogin() throws Exception {
    String token = login("bob", 0);
    UserSession.saveUser(null);
    startBroker();
    click(0);
    ShadowDialog.getLatestDialog().findViewById(R.id.scan).performClick();
    MqttClient phone = new MqttClient(brokerUrl, "phone", new MemoryPersistence());
    phone.connect();
    phone.publish(message().split(" ")[1], token.getBytes(), 1, true);
    phone.disconnect();
    waitFor(() -> a.binding.login.getText().toString().equals("bob"));
    assertEquals(token, UserSession.getUserToken());
    assertEquals("登录成功", message());
  }

  @Test
  public void rows() throws Exception {
    click(3);
    click(6);
    for (Class<?> screen : new Class<?>[] {KeepActivity.class, SettingNavActivity.class})
      assertEquals(screen.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    server.setVersion(0, 0, "");
    click(4);
    waitFor(() -> "已是最新版本".equals(getTextOfLatestToast()));
    for (String config : new String[] {"{}", "{", "{'about':'hi'}"}) {
      PrefStore.putString("custom_config", config);
      click(7);
      assertEquals(config.endsWith("'}") ? "hi" : "获取失败", message());
    }
  }

  @Test
  public void refreshAndLogout() throws Exception {
    String token = login("carol", 1);
    server.addAccount("carol", "123456", 2);
    a = Robolectric.buildActivity(UserActivity.class).setup().get();
    waitFor(() -> UserSession.loadUser().getVipendtime() == 2);
    for (String reply : new String[] {"{'code':0}", "bad", "{'code':1}"}) new UserLoginCallback(a).onSuccess(reply);
    assertEquals(2, UserSession.loadUser().getVipendtime());
    PrefStore.putString("user_token", "bad");
    a.binding.login.performLongClick();
    waitFor(() -> "请先登录".equals(getTextOfLatestToast()));
    assertTrue(UserSession.isLoggedIn());
    PrefStore.putString("user_token", token);
    a.binding.login.performLongClick();
    waitFor(() -> !UserSession.isLoggedIn());
    assertEquals("退出成功", getTextOfLatestToast());
    assertEquals("点击登录", a.binding.login.getText().toString());
  }

  @Test
  public void payment() throws Exception {
    login("dave", 1);
    mode("0");
    for (String toast : new String[] {"未支付", "支付成功", null}) {
      click(1);
      ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
      waitFor(() -> true);
      AlertDialog pay = DialogManager.Holder.INSTANCE.dialog;
      pay.getButton(toast == null ? BUTTON_NEGATIVE : BUTTON_POSITIVE).performClick();
      assertFalse(pay.isShowing());
      if (toast != null) assertEquals(toast, getTextOfLatestToast());
      Billing.setPaid(true);
    }
    Billing.setPaid(false);
  }

  boolean mode(String mode) {
    SiteConfigStore.save("{'data':{'site_config':{'app_config':{'operationmode':'" + mode + "'}}}}");
    return UserSession.checkOperationMode(1);
  }

  boolean flag(String config) {
    PrefStore.putString("custom_config", config);
    return VipChecker.Holder.INSTANCE.isFeatureEnabled("custom_depot");
  }

  @Test
  public void featureFlagsAndOperationMode() throws Exception {
    assertFalse(UserSession.checkOperationMode(1));
    assertFalse(mode("3"));
    assertTrue(mode("0"));
    assertFalse(mode("1"));
    assertTrue(mode("2"));
    assertFalse(flag("{}"));
    assertTrue(flag("{'custom_depot':'开启'}"));
    assertFalse(flag("{'custom_depot':'关闭'}"));
    assertFalse(flag("{'custom_depot':'开启'"));
    assertFalse(flag("{'custom_depot':'自动'}"));
    login("erin", 88888888);
    assertTrue(flag("{'custom_depot':'自动'}"));
  }
}
