/*
 * Dispatches clicks for the crash screen, dialogs and list presenters through one listener,
 * choosing behaviour from the action code set at construction. The target is the owner of the
 * callback and the argument is the bound item. Each branch casts both, so the code and the types
 * must agree. Branches mostly forward the item to a listener. The notice branch also records the
 * notice as read and shows it either in an embedded web view or in a message dialog.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.lvdou.android.tv.lvdou.bean.Adm;
import com.tencent.smtt.sdk.WebSettings;

import video.PlayerHolder;

import adapter.NoticeHolder;

import storage.PrefStore;

import dialog.AdWebViewClient;
import dialog.ChoiceDialog;
import dialog.MessageDialog;
import dialog.OptionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import presenter.DetailHolder;
import presenter.ListHolder;
import presenter.SeriesHolder;
import presenter.VideoControl;

import bean.PlayAction;
import bean.PlayEntry;
import bean.PlayEvent;
import bean.VodSource;

import app.main.UserSession;

import adapter.OptionHolder;

import browse.BrowseFragment;

import crash.CrashUtil;

import crashconfig.CrashConfig;

public final class ViewActionListener implements View.OnClickListener {

    /**
     * Codes 0 to 5 are explicit, and any other value forwards a play event to the player activity.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ViewActionListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                CrashConfig config = (CrashConfig) this.argument;
                Objects.requireNonNull(defaultErrorActivity);
                CrashUtil.CrashListener crashListener = config.listener;
                // A failing close listener is only logged, so the error screen still finishes and
                // the restart still runs.
                if (crashListener != null) {
                    try {
                        crashListener.onCloseAppFromErrorActivity();
                    } catch (Throwable th) {
                        Log.e("CustomActivityOnCrash", "An unknown error occurred while invoking the event listener's onCloseAppFromErrorActivity. Please check your implementation.", th);
                    }
                }
                defaultErrorActivity.finish();
                CrashUtil.restart();
                break;
            }
            case 1: {
                OptionHolder optionHolder = (OptionHolder) this.target;
                VodSource vodSource = (VodSource) this.argument;
                OptionDialog optionDialog = (OptionDialog) optionHolder.callback;
                // The source reaches the listener before the dialog is dismissed.
                optionDialog.listener.onSourceSelected(vodSource);
                optionDialog.dialog.dismiss();
                break;
            }
            case 2: {
                NoticeHolder noticeHolder = (NoticeHolder) this.target;
                Adm.DataBean.NoticeListBean noticeListBean = (Adm.DataBean.NoticeListBean) this.argument;
                ChoiceDialog choiceDialog = (ChoiceDialog) noticeHolder.callback;
                Objects.requireNonNull(choiceDialog);
                // Notice ids are stored as strings in the "read_messages" list. An id already
                // present is not added again, so repeated clicks leave the list unchanged.
                String messageId = String.valueOf(noticeListBean.getId());
                List readMessages = PrefStore.get("read_messages", new ArrayList());
                if (!readMessages.contains(messageId)) {
                    readMessages.add(messageId);
                    PrefStore.put("read_messages", readMessages);
                }
                String content = noticeListBean.getContent();
                // Content starting with "http" is treated as a page, and only the part before the
                // first "|" is loaded, so "httpA|label" loads "httpA".
                if (content.startsWith("http")) {
                    String url = content.split("\\|")[0];
                    choiceDialog.binding.webView.setVisibility(View.VISIBLE);
                    choiceDialog.binding.webView.setWebViewClient(new AdWebViewClient());
                    WebSettings settings = choiceDialog.binding.webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");
                    settings.setSupportZoom(true);
                    choiceDialog.binding.webView.setInitialScale(130);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // The user token cookie is set for the stored address before the page is
                    // loaded.
                    CookieManager cookieManager = CookieManager.getInstance();
                    String admUrl = PrefStore.get("adm_url", "");
                    cookieManager.setCookie(admUrl, "token=" + UserSession.getUserToken());
                    choiceDialog.binding.webView.loadUrl(url);
                } else {
                    // Other content is shown as text in a message dialog after the choice dialog
                    // is marked inactive.
                    choiceDialog.active = false;
                    MessageDialog.show(choiceDialog.activity, content);
                }
                break;
            }
            case 3: {
                ListHolder listHolder = (ListHolder) this.target;
                ListHolder.ListItem listItem = (ListHolder.ListItem) this.argument;
                // Only the wrapped value of the item is passed on, not the item itself.
                listHolder.listener.onItemClick(listItem.data.value);
                break;
            }
            case 4: {
                DetailHolder detailHolder = (DetailHolder) this.target;
                PlayEntry playEntry = (PlayEntry) this.argument;
                detailHolder.listener.onEntryClick(playEntry);
                break;
            }
            case 5: {
                // The holder's listener must be a BrowseFragment to receive the action.
                SeriesHolder seriesHolder = (SeriesHolder) this.target;
                PlayAction playAction = (PlayAction) this.argument;
                ((BrowseFragment) seriesHolder.listener).onActionClick(playAction);
                break;
            }
            default: {
                // The holder's listener must be a PlayerHolder, and the event goes to its
                // activity.
                VideoControl videoControl = (VideoControl) this.target;
                PlayEvent playEvent = (PlayEvent) this.argument;
                ((PlayerHolder) videoControl.listener).activity.onPlayEvent(playEvent);
                break;
            }
        }
    }
}
