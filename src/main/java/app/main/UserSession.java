/*
 * Static helpers over PrefStore for the logged-in user. They save or clear the user JSON and token
 * together, read back the user info, and check whether a login is present. They also read the mark
 * code and token, and decide access from the site config's operation mode.
 */
package app.main;

import com.lvdou.android.tv.App;
import com.lvdou.android.tv.lvdou.bean.Adm;
import com.lvdou.android.tv.lvdou.bean.AdmUser;

import storage.PrefStore;

/**
 * 用户管理类，统一管理用户登录状态
 * 实现功能:
 * 1. 用户数据持久化
 */
public final class UserSession {
  /* 保存或清除用户数据 */
  public static void saveUser(AdmUser user) {
    if (user == null) {
      // A null user clears both keys, which makes isLoggedIn return false.
      PrefStore.remove("user_data");
      PrefStore.remove("user_token");
    } else {
      String jsonStr = App.instance.gson.toJson(user); // 保存完整JSON数据
      PrefStore.putString("user_data", jsonStr);
      // Requires data and userinfo to be non-null; if either is null, the exception comes after
      // user_data has already been written.
      PrefStore.putString("user_token", user.getData().getUserinfo().getToken()); // 保存令牌
    }
  }

  /* 加载本地的user信息 */
  public static AdmUser.DataBean.UserinfoBean loadUser() {
    String jsonStr = PrefStore.getString("user_data", "");
    // An empty or missing JSON string yields null without any parsing.
    AdmUser admUser = (jsonStr == null || jsonStr.length() == 0) ? null : AdmUser.objectFromData(jsonStr);
    // Only code 1 with non-null data counts as a stored user; every other case returns null.
    if (admUser != null && admUser.getCode() == 1 && admUser.getData() != null) {
      return admUser.getData().getUserinfo();
    }
    return null;
  }

  /**
   * 检查运营模式是否满足条件
   * @param mode 目标运营模式
   */
  public static boolean checkOperationMode(int mode) {
      Adm.DataBean.SiteConfigBean siteConfig = SiteConfigStore.getSiteConfig(); // 获取站点配置
      if (siteConfig == null) return false;
      // The operation mode must be numeric text; otherwise parseInt throws NumberFormatException.
      int operationmode = Integer.parseInt(siteConfig.getApp_config().getOperationmode());
      // Mode 3 always fails and mode 0 always passes. Any other mode passes only when it differs
      // from the argument: with operationmode 2, checkOperationMode(2) is false and
      // checkOperationMode(1) is true.
      if (operationmode == 3) return false;
      if (operationmode == 0) return true;
      return operationmode != mode;
  }

  /**
   * 判断用户是否处于登录状态
   * @return true - 已登录，false - 未登录
   */
  public static boolean isLoggedIn() {
        // Checks only that both keys are present, not that their values parse.
        return PrefStore.contains("user_data") && PrefStore.contains("user_token");
  }

  public static String getMarkCode() {
    return PrefStore.getString("mark_code", "");
  }

  public static String getUserToken() {
    // Returns "0000" when no token is stored.
    return PrefStore.getString("user_token", "0000");
  }
}
