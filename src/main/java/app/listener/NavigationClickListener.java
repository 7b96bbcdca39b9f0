/*
 * Routes clicks from many list holders and screens through one listener whose behaviour is picked
 * by an integer action code. The target is the object that owns the callback, either a holder or
 * the crash screen, and the argument is the item bound to the clicked view. Each branch casts both
 * to the types it expects, so a code paired with other types fails with a ClassCastException. Most
 * branches forward the item to the holder's listener or activity. The history branch also deletes
 * records, or opens a player, web page, live screen or collection screen based on the record key.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.lvdou.android.tv.ui.activity.CollectActivity;
import com.lvdou.android.tv.ui.activity.LiveActivity;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import com.lvdou.android.tv.ui.activity.WebActivity;

import adapter.OptionHolder;
import adapter.SelectHolder;
import adapter.ToggleHolder;

import dialog.OptionDialog;
import dialog.SelectDialog;
import dialog.ToggleDialog;

import java.util.Objects;

import presenter.BrowseHolder;
import presenter.LiveHolder;
import presenter.PlayEntryHolder;
import presenter.PlayRequestHolder;

import bean.CollectItem;
import bean.PlayHistory;
import bean.PlayRequest;
import bean.PlayUrl;
import bean.LiveItem;
import bean.VodSource;

import browse.BrowseFragment;

import playback.PlaybackUtil;

import util.ToastUtil;

import app.main.PlayAfterAuthCallback;

import component.HostActivity;

import crash.CrashUtil;

import crashconfig.CrashConfig;

import picker.SourceHolder;
import picker.UrlHolder;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: codes 0 through 8 are explicit, and every other value runs
     * the play-entry branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public NavigationClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Restarts the app using the crash configuration carried as the argument.
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                CrashConfig config = (CrashConfig) this.argument;
                Objects.requireNonNull(defaultErrorActivity);
                CrashUtil.restartApplication(defaultErrorActivity, config);
                break;
            }
            case 1: {
                // The holder's callback is cast to OptionDialog, which receives the chosen source.
                OptionHolder optionHolder = (OptionHolder) this.target;
                VodSource vodSource = (VodSource) this.argument;
                ((OptionDialog) optionHolder.callback).select(vodSource);
                break;
            }
            case 2: {
                SelectHolder selectHolder = (SelectHolder) this.target;
                option.Selection selection = (option.Selection) this.argument;
                SelectDialog selectDialog = (SelectDialog) selectHolder.callback;
                // The listener sees the selection before the dialog closes.
                selectDialog.listener.onOptionSelected(selection);
                selectDialog.dialog.dismiss();
                break;
            }
            case 3: {
                ToggleHolder toggleHolder = (ToggleHolder) this.target;
                CollectItem collectItem = (CollectItem) this.argument;
                ToggleDialog toggleDialog = (ToggleDialog) toggleHolder.callback;
                // As with selection, the chosen collect item is reported first and the dialog is
                // dismissed afterwards.
                toggleDialog.listener.onCollectSelected(collectItem);
                toggleDialog.dialog.dismiss();
                break;
            }
            case 4: {
                SourceHolder sourceHolder = (SourceHolder) this.target;
                PlayUrl playUrl = (PlayUrl) this.argument;
                sourceHolder.listener.onSelect(playUrl);
                break;
            }
            case 5: {
                UrlHolder urlHolder = (UrlHolder) this.target;
                PlayUrl playUrl = (PlayUrl) this.argument;
                urlHolder.listener.onSelect(playUrl);
                break;
            }
            case 6: {
                // The holder's listener must be a PlayerHolder, and the request goes to its
                // activity.
                PlayRequestHolder requestHolder = (PlayRequestHolder) this.target;
                PlayRequest playRequest = (PlayRequest) this.argument;
                ((video.PlayerHolder) requestHolder.listener).activity.onPlayRequest(playRequest);
                break;
            }
            case 7: {
                // The holder's listener is cast to LiveActivity, which handles the clicked item.
                LiveHolder liveHolder = (LiveHolder) this.target;
                LiveItem liveItem = (LiveItem) this.argument;
                ((LiveActivity) liveHolder.listener).onLiveItemClick(liveItem);
                break;
            }
            case 8:
                BrowseHolder browseHolder = (BrowseHolder) this.target;
                PlayHistory playHistory = (PlayHistory) this.argument;
                // In delete mode a click removes the history record from storage and from the
                // row's adapter instead of opening it.
                if (browseHolder.deleteMode) {
                    BrowseFragment browseFragment = (BrowseFragment) browseHolder.listener;
                    ArrayObjectAdapter historyAdapter = browseFragment.historyAdapter;
                    playHistory.delete();
                    historyAdapter.remove(playHistory);
                    // When the last entry is gone, the rows adapter is told the history row
                    // changed and the row is hidden.
                    if (browseFragment.historyAdapter.size() <= 0) {
                        browseFragment.rowsAdapter.notifyChanged(browseFragment.getHistoryPosition(), 1);
                        browseFragment.historyRow.visible = false;
                        return;
                    }
                    return;
                }

                BrowseFragment browseFragment2 = (BrowseFragment) browseHolder.listener;
                Objects.requireNonNull(browseFragment2);
                // Keys without "===" skip every branch below and open the collection screen with
                // the record name.
                String key = playHistory.getKey();
                if (key.contains("===")) {
                    String[] split = key.split("===");
                    // The checks run in order. A key starting with "live" opens the live screen,
                    // one starting with "web" opens a web page, and one holding "|" is a vod
                    // record. Any other key containing "===" does nothing.
                    if (key.startsWith("live")) {
                        LiveActivity.start(browseFragment2.getActivity());
                        break;
                    } else if (key.startsWith("web")) {
                        HostActivity activity = browseFragment2.getActivity();
                        // The text after the first "===" is the page address, sent with request
                        // code 1000 so the result returns to the host activity.
                        String url = split[1];
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivityForResult(intent, 1000);
                        break;
                    } else if (key.contains("|")) {
                        // Vod keys look like "x|id===url"; for "x|3===u" the source id is 3 and
                        // the full "x|3" is passed both after the auth callback and when
                        // starting directly.
                        String[] split2 = split[0].split("\\|");
                        VodSource source = VodSource.find(Integer.parseInt(split2[1]));
                        // If no source has that id, control leaves this chain and falls through to
                        // the collection screen below.
                        if (source != null) {
                            // Switching to a source other than the current one shows a toast and
                            // leaves opening the player to the callback given to the change call.
                            // The same source opens the player at once.
                            if (Integer.parseInt(split2[1]) != PlaybackUtil.getCurrentId()) {
                                ToastUtil.show(browseFragment2.getActivity());
                                PlaybackUtil.change(source, new PlayAfterAuthCallback(browseFragment2.getActivity(), split[0], split[1], playHistory.getName(), playHistory.getPic()));
                                return;
                            }
                            VideoActivity.start(browseFragment2.getActivity(), split[0], split[1], playHistory.getName(), playHistory.getPic());
                            return;
                        }
                    } else {
                        break;
                    }
                }
                CollectActivity.start(browseFragment2.getActivity(), playHistory.getName(), false);
                break;
            default: {
                PlayEntryHolder entryHolder = (PlayEntryHolder) this.target;
                PlayUrl playUrl = (PlayUrl) this.argument;
                // Any unmatched code lands here: the player activity is unlocked before the chosen
                // URL is played.
                VideoActivity videoActivity = ((video.PlayerHolder) entryHolder.listener).activity;
                videoActivity.locked = false;
                videoActivity.onPlayUrl(playUrl);
                break;
            }
        }
    }
}
