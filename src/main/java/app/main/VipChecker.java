/*
 * Reads a feature switch from the custom_config JSON that ConfigCallback saves, and returns false
 * by default. A value of "开启" turns a feature on. For custom_depot, "自动" turns it on only when the
 * loaded user's vip end time equals 88888888.
 */
package app.main;

import com.lvdou.android.tv.lvdou.bean.AdmUser;

import org.json.JSONException;
import org.json.JSONObject;

import storage.PrefStore;

public final class VipChecker {
    public final boolean isFeatureEnabled(String functionKey) {
        // 直接从 PrefStore 获取最新配置
        String config = PrefStore.getString("custom_config", "{}");
        boolean isEnabled = false; // 默认关闭
        
        try {
            // A missing config falls back to "{}" and returns false without parsing.
            if (config.equals("{}")) return false; // 空配置处理
            JSONObject jsonObj = new JSONObject(config); // 解析JSON
            // optString returns an empty string for an absent key, so absent keys stay off;
            // non-string values are compared as their text.
            String value = jsonObj.optString(functionKey); // 获取字段值
            if (value != null && !value.isEmpty()) { // 非空校验
                // For any other key, "自动" matches neither "开启" nor "关闭", so the feature stays off.
                if ("custom_depot".equals(functionKey) && "自动".equals(value)) { // 自动模式：按 VIP 判断
                    try { // VIP有效性校验
                        AdmUser.DataBean.UserinfoBean user = UserSession.loadUser();
                        if (user != null && user.getVipendtime() == 88888888L) {
                            isEnabled = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("开启".equals(value)) isEnabled = true; // 状态检查
                    if ("关闭".equals(value)) isEnabled = false;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged, and the method returns false.
            e.printStackTrace();
        }
        return isEnabled;
    }

    public static final class Holder {
        public static volatile VipChecker INSTANCE = new VipChecker();
    }
}
