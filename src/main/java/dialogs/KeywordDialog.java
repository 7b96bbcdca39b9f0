/*
 * Shows a search prompt at once, with the inflated dialog_keyword TextInputEditText as its view.
 * The positive button's handler is replaced by a ClickDispatcher holding this dialog, and
 * dismiss() closes it.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import app.listeners.ClickDispatcher;

/** Asks for a search keyword; confirm hands it to the video screen. */
public final class KeywordDialog {
  public final VideoActivity listener;
  public final Binding binding;
  final AlertDialog dialog;

  public KeywordDialog(VideoActivity activity) {
    listener = activity;
    // Binding inflates through listener, so listener has to be assigned before it.
    binding = new Binding();
    dialog = new AlertDialog.Builder(activity).setTitle("搜索").setView(binding.keywordInput).setPositiveButton(R.string.dialog_positive, null).show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, 13));
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public final class Binding {
    public final TextInputEditText keywordInput = (TextInputEditText) View.inflate(listener, R.layout.dialog_keyword, null);
  }
}
