/*
 * A search box wired to a suggestion list. onCreate attaches a ClearTextDelegate, registers this
 * activity as the text watcher, then sets the Intent's "title". Every change with non-blank
 * trimmed text requests "/api/suggest" with "wd" set to that text, and showSuggestions replaces
 * the rows with one focusable TextView per word.
 */
package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import android.text.*;
import android.view.View;
import android.widget.*;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.custom.CustomSearchView;
import java.util.List;
import app.main.DataLoader;
import app.ui.listener.SearchResultHandler;
import component.HostActivity;
import textfield.ClearTextDelegate;

/** Search screen: typed text fetches suggestions; a clicked one fills the box. */
public class SearchActivity extends HostActivity implements TextWatcher {
  public Binding binding;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(R.layout.activity_search);
    binding = new Binding();
    new ClearTextDelegate(binding.searchView, binding.clear);
    // The watcher is added before setText, so a title passed in the Intent triggers a suggestion
    // request right away.
    binding.searchView.addTextChangedListener(this);
    binding.searchView.setText(getIntent().getStringExtra("title"));
  }

  public void showSuggestions(List<String> words) {
    // Old rows are removed first, so an empty word list leaves the panel empty.
    binding.list.removeAllViews();
    for (String word : words) {
      TextView row = new TextView(this);
      row.setText(word);
      row.setFocusable(true);
      // Choosing a word sets it as the text, which runs afterTextChanged again and fetches
      // suggestions for that word.
      row.setOnClickListener(v -> binding.searchView.setText(word));
      binding.list.addView(row);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    String text = s.toString().trim();
    // Text that is only whitespace counts as empty: it clears the rows and makes no request.
    if (text.isEmpty()) binding.list.removeAllViews();
    else new DataLoader().get("/api/suggest", new SearchResultHandler(this), "wd", text);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int a, int b, int c) {}

  @Override
  public void onTextChanged(CharSequence s, int a, int b, int c) {}

  public class Binding {
    public final CustomSearchView searchView = findViewById(R.id.searchView);
    public final View clear = findViewById(R.id.clear);
    public final LinearLayout list = findViewById(R.id.list);
  }
}
