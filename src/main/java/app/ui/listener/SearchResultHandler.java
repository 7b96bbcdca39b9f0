/*
 * Handles the network response for search suggestions. If the search box is blank, the response is
 * closed and dropped. Otherwise the body is parsed into a list of strings and handed to a
 * SearchUpdateTask posted 200 ms later.
 */
package app.ui.listener;

import com.lvdou.android.tv.App;
import com.lvdou.android.tv.ui.activity.SearchActivity;
import com.lvdou.android.tv.ui.custom.CustomSearchView;

import callback.BaseCallback;
import model.SearchParser;
import tasks.SearchUpdateTask;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public final class SearchResultHandler extends BaseCallback {
    public final SearchActivity activity;

    public SearchResultHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        final SearchActivity searchActivity = this.activity;
        final CustomSearchView customSearchView = searchActivity.binding.searchView;
        // The box is checked when the response arrives, so results that return after the user
        // cleared the text are discarded.
        if (customSearchView.getText().toString().trim().isEmpty()) {
            // The body is never read on this path, so it is closed here to release the response.
            response.close();
            return;
        }
        final List<String> list = SearchParser.parse(response.body().string());
        App.postDelayed(new SearchUpdateTask(this, list, 20), 200L);
    }
}
