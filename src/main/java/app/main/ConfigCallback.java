/*
 * Receives the result of a text HTTP request. On success it stores the body in PrefStore under
 * custom_config, where VipChecker reads it, and then reports success to the wrapped BaseCallback.
 * On failure it passes the response body on as the error message.
 */
package app.main;

import android.util.Log;

import callback.BaseCallback;
import http.HttpResult;
import request.TextCallback;
import storage.PrefStore;

/**
 * 配置请求回调：保存配置并通知监听器
 */
public final class ConfigCallback extends TextCallback {
    public final BaseCallback listener;
    
    public ConfigCallback(BaseCallback callback) { listener = callback;}

    @Override
    public final void onSuccess(HttpResult<String> resp) {
        String data = resp.body; // 数据
        Log.d("EventBus", "配置请求成功: " + data);
        // Saving happens before onAuthSuccess, so the listener already sees the new config when it
        // is called.
        PrefStore.putString("custom_config", data); // 保存到本地
        listener.onAuthSuccess();
    }

    @Override
    public final void onFailure(HttpResult<String> error) {
        Log.d("EventBus", "配置请求失败: " + error.body);
        listener.onAuthFailed(error.body);
    }
}
