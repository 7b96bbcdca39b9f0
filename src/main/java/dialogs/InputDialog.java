/*
 * Shows a link prompt at once, with the inflated dialog_input EditText as its view. Both button
 * handlers are then replaced by numbered listener objects holding this dialog, so neither button
 * closes it by default.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import com.leishen.tv.R;
import com.lvdou.android.tv.ui.activity.VideoActivity;
import app.listeners.*;

/** Asks for a link to play; confirm hands it to the video screen. */
public final class InputDialog {
  public final VideoActivity callback;
  public final Binding binding;
  public final AlertDialog dialog;

  public InputDialog(VideoActivity activity) {
    callback = activity;
    // Binding inflates through callback, so callback has to be set first; the builder below then
    // needs binding.input.
    binding = new Binding();
    dialog = new AlertDialog.Builder(activity).setTitle("播放链接").setView(binding.input).setPositiveButton(R.string.dialog_positive, null).setNegativeButton(R.string.dialog_negative, null).show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 15));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(this, 18));
  }

  public final class Binding {
    public final EditText input = (EditText) View.inflate(callback, R.layout.dialog_input, null);
  }
}
