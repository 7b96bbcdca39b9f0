package utils;

import com.lvdou.android.tv.App;
import java.io.*;
import java.nio.file.Files;
import app.main.DataLoader;
import dialogs.X5Dialog;
import okhttp3.*;

/** Downloads a URL to a file on its own thread; the X5 dialog closes when done, or offers a retry. */
public final class Downloader extends Thread {
  public Downloader(String url, File dest, X5Dialog dialog) {
    // The download runs on this thread once start() is called.
    super(() -> download(url, dest, dialog));
  }

  static void download(String url, File dest, X5Dialog dialog) {
    try (Response response = DataLoader.client.newCall(new Request.Builder().url(url).build()).execute()) {
      if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
      // Files.copy fails if dest already exists; that failure lands in the catch like a network
      // error.
      Files.copy(response.body().byteStream(), dest.toPath());
      App.post(dialog::close);
    } catch (IOException e) {
      // A partial file is removed so a retry starts from nothing. Then the confirm button is
      // enabled again on the main thread.
      dest.delete();
      App.post(() -> {
        dialog.downloading = false;
        dialog.binding.confirm.setEnabled(true);
      });
    }
  }
}
