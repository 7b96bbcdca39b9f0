package app.ui.listener;

import com.lvdou.android.tv.ui.activity.VideoActivity;

import app.main.SiteConfigStore;
import callback.BaseCallback;

/** Reply of VideoActivity's home data reload: stores the data and refreshes the sources list. */
public final class VideoDataCallback extends BaseCallback {
  public final VideoActivity activity;

  public VideoDataCallback(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String body) {
    SiteConfigStore.save(body);
    activity.refresh(false);
  }
}
