package tasks;

import java.util.List;

import app.ui.listener.SearchResultHandler;
import dialogs.ScanLoginDialog;

/**
* Hands a reply to the screen on the main thread, chosen by the action code: 20 shows search
* suggestions; any other code gives a ScanLoginDialog the token that arrived.
*/
public final class SearchUpdateTask implements Runnable {
  public final Object target;
  public final Object data;
  public final int action;

  public SearchUpdateTask(Object target, Object data, int action) {
    this.target = target;
    this.data = data;
    this.action = action;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    switch (action) {
      // Code 20 expects a SearchResultHandler target and a List<String> of suggestions.
      case 20:
        ((SearchResultHandler) target).activity.showSuggestions((List<String>) data);
        return;
      // Every other code treats target as a ScanLoginDialog and data as a String token; any other
      // types throw ClassCastException.
      default:
        ((ScanLoginDialog) target).onToken((String) data);
    }
  }
}
