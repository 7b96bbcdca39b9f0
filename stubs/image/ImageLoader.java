// Stand-in for Glide's load-into-view.
package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.lvdou.android.tv.App;
import java.io.InputStream;
import java.net.URL;

/** Fetches in the background, shows on the main thread. */
public final class ImageLoader {
  public static void load(String url, ImageView view, ImageListener<Drawable> listener) {
    // Unlike Glide, nothing is cached or resized, so each call fetches the url again.
    App.execute(() -> {
      Drawable drawable = null;
      try (InputStream in = new URL(url).openStream()) {
        drawable = Drawable.createFromStream(in, url);
      } catch (Exception e) {
      }
      Drawable result = drawable;
      App.post(() -> {
        if (result != null) {
          view.setImageDrawable(result);
          listener.onReady(result);
        } else if (!listener.onFailed()) view.setImageDrawable(null);
      });
    });
  }
}
