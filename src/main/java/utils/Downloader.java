package utils;

import com.lvdou.android.tv.App;

import java.io.*;

import dialogs.X5Dialog;
import okhttp3.*;

/** Downloads a URL to a file on its own thread; the X5 dialog shows progress, closes when done, offers a retry on failure. */
public final class Downloader extends Thread {
  final String url;
  final File dest;
  final X5Dialog dialog;

  public Downloader(String url, File dest, X5Dialog dialog) {
    this.url = url;
    this.dest = dest;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
      if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
      long size = response.body().contentLength(), done = 0;
      dest.getParentFile().mkdirs();
      try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(dest)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; done += n) {
          out.write(buffer, 0, n);
          report((done + n) * 100 / size + "%", false);
        }
      }
      App.post(dialog::close);
    } catch (Exception e) {
      dest.delete();
      report(String.valueOf(e.getMessage()), true);
    }
  }

  void report(String text, boolean failed) {
    App.post(() -> {
      dialog.binding.confirm.setText(text);
      dialog.binding.confirm.setEnabled(failed);
      dialog.downloading = !failed;
    });
  }
}
