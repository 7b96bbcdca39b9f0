package request;

import com.lvdou.android.tv.App;

import java.io.IOException;

import http.HttpResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
* Callback for a plain-text request: a 2xx reply goes to onSuccess, anything else to onFailure,
* on the main thread.
*/
public abstract class TextCallback implements Callback {
  public abstract void onSuccess(HttpResult<String> resp);

  public abstract void onFailure(HttpResult<String> error);

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The body is read here, off the main thread, before posting; an OkHttp body can be read only
    // once.
    HttpResult<String> result = new HttpResult<>(response.code(), response.body().string());
    App.post(() -> {
      // Only a 2xx code counts as success; the body is passed along either way.
      if (response.isSuccessful()) onSuccess(result);
      else onFailure(result);
    });
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // Transport failures carry code -1 and the message, which becomes "null" when the exception
    // has none.
    App.post(() -> onFailure(new HttpResult<>(-1, String.valueOf(e.getMessage()))));
  }
}
