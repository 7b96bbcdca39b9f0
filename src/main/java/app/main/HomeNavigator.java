/*
 * Routes a home-screen entry to a screen based on its parameter string, but only after a PrefStore
 * gate passes. Parameters containing "===" open live, a web page or video playback, and those
 * without a "|" open nothing. Parameters without "===", and video entries whose source is not
 * found, go to the collection page. Video starts at once when the source id matches the current
 * one. Otherwise the source is switched first, and PlayAfterAuthCallback opens the video.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;

import com.lvdou.android.tv.lvdou.bean.Adm;
import com.lvdou.android.tv.ui.activity.CollectActivity;
import com.lvdou.android.tv.ui.activity.LiveActivity;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import com.lvdou.android.tv.ui.activity.WebActivity;

import bean.VodSource;
import playback.PlaybackUtil;
import storage.PrefStore;
import util.ToastUtil;

/**
 * 首页模块管理, 集中管理模块内部跳转逻辑
 */
public final class HomeNavigator {
    /**
     * 处理不同类型的跳转逻辑
     * @param activity 当前 Activity
     * @param homeConfig 跳转的数据
     */
    public static void openHomeItem(Activity activity, Adm.DataBean.HomeConfigBean homeConfig) {
        // Nothing opens while app_e reads "false", and a missing key also reads "false".
        String appStatus = PrefStore.getString("app_e","false");
        if (appStatus.equals("false")) return;
        String title = homeConfig.getTitle(); // 获取标题
        String parameter = homeConfig.getParameter();
        // Example: "abc|12===xyz" splits into parts[0]="abc|12" and parts[1]="xyz".
        if (parameter.contains("===")) {
            String coverImage = homeConfig.getCoverimage(); // 获取封面图
            String[] parts = parameter.split("==="); // 分割参数
            // The prefix test runs on the whole parameter, so the live branch never reads the
            // split parts.
            if (parameter.startsWith("live")) {
                LiveActivity.start(activity);
                return;
            }
            if (parameter.startsWith("web")) {
                // Requires text after "===". For "web===", split drops the trailing empty piece
                // and leaves only parts[0].
                String url = parts[1];
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", url);
                activity.startActivityForResult(intent, 1000);
                return;
            }
            // Entries that contain "===" but no "|" end here without opening anything.
            if (!parameter.contains("|")) {
                return;
            }
            // 视频播放逻辑
            String[] sourceParts = parts[0].split("\\|");
            // With parts[0]="abc|12", sourceParts[1] is "12" and the id is 12; non-numeric text
            // throws NumberFormatException.
            int playSourceId = Integer.parseInt(sourceParts[1]); // 解析播放源ID
            VodSource playSource = VodSource.find(playSourceId); // 获取播放源
            if (playSource != null) {
                // If this is the same id as the current playback source, the video plays directly
                // without switching.
                if (Integer.parseInt(sourceParts[1]) == PlaybackUtil.getCurrentId()) {
                    VideoActivity.start(activity, parts[0], parts[1], title, coverImage);
                } else { // 先切换播放源，完成后再播放
                    ToastUtil.showLoading(activity);
                    // The loading indicator shown above stays up until this callback dismisses it,
                    // on either success or failure.
                    PlayAfterAuthCallback authCallback = new PlayAfterAuthCallback(activity, parts[0], parts[1], title, coverImage);
                    PlaybackUtil.change(playSource, authCallback);
                }
                return;
            }
        }
        // Reached for parameters without "===" and for video entries whose source id is not found.
        CollectActivity.start(activity, title, false); // 集合页跳转
    }
}
