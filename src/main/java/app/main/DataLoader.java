/*
 * Sends the app's backend calls on one shared OkHttp client, building each URL from ApiConfig's
 * base address plus a path. GETs carry query pairs and POSTs carry a single form field. Every call
 * is enqueued, so results arrive asynchronously in the callback. logout wraps its callback so that
 * only the reply's msg is passed on.
 */
package app.main;

import com.lvdou.android.tv.lvdou.bean.Adm;

import api.ApiConfig;
import callback.BaseCallback;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
* The app's requests to its backend (see ApiConfig); replies arrive in the given callback.
*/
public final class DataLoader {
  public static final OkHttpClient client = new OkHttpClient();

  public void get(String path, Callback callback, String... query) {
    HttpUrl.Builder url = HttpUrl.get(ApiConfig.Holder.INSTANCE.getUrl(path)).newBuilder();
    // query is read as name/value pairs, so ("token", t) adds ?token=t; an odd count indexes past
    // the end and throws.
    for (int i = 0; i < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
    client.newCall(new Request.Builder().url(url.build()).build()).enqueue(callback);
  }

  void post(String path, String name, String value, Callback callback) {
    RequestBody body = new FormBody.Builder().add(name, value).build();
    client.newCall(new Request.Builder().url(ApiConfig.Holder.INSTANCE.getUrl(path)).post(body).build()).enqueue(callback);
  }

  public void load(String credentials, BaseCallback callback) {
    post("/api/user/login", "credentials", credentials, callback);
  }

  public void load(BaseCallback callback) {
    get("/api/home", callback);
  }

  public void request(BaseCallback callback) {
    get("/api/user/index", callback, "token", UserSession.getUserToken());
  }

  public void logout(BaseCallback callback) {
    post("/api/user/logout", "token", UserSession.getUserToken(), new BaseCallback() {
      @Override
      public void onSuccess(String body) {
        // The wrapper runs only when the reply's code is 1, so the msg here is the success
        // message.
        callback.onSuccess(Adm.objectFromData(body).getMsg());
      }

      @Override
      public void onError(String message) {
        callback.onError(message);
      }
    });
  }

  public void config(int sourceId, Callback callback) {
    get("/api/config", callback, "source", String.valueOf(sourceId));
  }
}
