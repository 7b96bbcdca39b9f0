/*
 * Finishes a playback request that waited for a source switch. On success it opens the video with
 * the stored id, url, title and cover, resets and syncs CastManager, and hides the loading
 * indicator. On failure it shows the error and hides the indicator.
 */
package app.main;

import android.app.Activity;

import com.lvdou.android.tv.ui.activity.VideoActivity;

import callback.BaseCallback;
import cast.CastManager;
import util.ToastUtil;

/**
 * 回调：成功后播放视频，失败时提示错误
 */
public final class PlayAfterAuthCallback extends BaseCallback {
    public final Activity activity; // 通过构造函数传入 Activity
    public final String vodId;
    public final String vodUrl;
    public final String vodTitle;
    public final String coverImage;

    public PlayAfterAuthCallback(
        Activity activity,
        String vodId,
        String vodUrl,
        String vodTitle,
        String coverImage
    ) {
        this.activity = activity;
        this.vodId = vodId;
        this.vodUrl = vodUrl;
        this.vodTitle = vodTitle;
        this.coverImage = coverImage;
    }

    @Override
    public final void onAuthSuccess() {
        // All values are fixed at construction, so the video that opens is the one chosen at click
        // time, however late the switch completes.
        VideoActivity.start(activity, vodId, vodUrl, vodTitle, coverImage);
        CastManager.reset();
        CastManager.sync();
        ToastUtil.dismiss();
    }

    @Override
    public final void onAuthFailed(String errorMessage) {
        ToastUtil.show(errorMessage);
        // Dismiss runs on both paths, closing the loading indicator shown before the switch began.
        ToastUtil.dismiss();
    }
}
