// Stand-in for Glide's load-into-view, fetching with okhttp.
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.lvdou.android.tv.App;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches in the background, shows on the main thread. */
public final class ImageLoader {
  static final OkHttpClient client = new OkHttpClient();

  public static void load(String url, ImageView view, ImageListener<Drawable> listener) {
    App.execute(() -> {
      Bitmap bitmap = null;
      try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
        byte[] b = r.body().bytes();
        if (r.isSuccessful()) bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
      } catch (Exception e) {
      }
      Bitmap result = bitmap;
      App.post(() -> {
        if (result == null) {
          if (!listener.onFailed()) view.setImageDrawable(null);
          return;
        }
        Drawable drawable = new BitmapDrawable(view.getResources(), result);
        view.setImageDrawable(drawable);
        listener.onReady(drawable);
      });
    });
  }
}
