// Stand-in for Material's clear-text icon delegate.
package textfield;

import android.text.*;
import android.view.View;
import android.widget.EditText;
import app.listeners.ActionClickListener;

/** Clear icon, shown while there is text. */
public final class ClearTextDelegate implements TextWatcher {
  public final EditText editText;
  final View icon;

  public ClearTextDelegate(EditText editText, View clearIcon) {
    this.editText = editText;
    icon = clearIcon;
    icon.setOnClickListener(new ActionClickListener(this, 2));
    editText.addTextChangedListener(this);
    updateState();
  }

  public void updateState() {
    // Focus is ignored here; Material shows the clear icon only while the field has focus and
    // holds text.
    icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
  }

  public void afterTextChanged(Editable s) {
    updateState();
  }

  public void beforeTextChanged(CharSequence s, int a, int b, int c) {}

  public void onTextChanged(CharSequence s, int a, int b, int c) {}
}
