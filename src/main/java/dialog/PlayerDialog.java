/*
 * Shows a single-choice list of player names and leaves out the last one unless showAll is set.
 * Tapping an item only records its index in selection. The positive button's click goes to an
 * ActionClickListener holding this dialog. The constructor casts the host activity to Listener.
 */
package dialog;

import android.app.AlertDialog;
import com.leishen.tv.R;
import java.util.Arrays;
import app.listeners.ActionClickListener;
import callback.BaseCallback;
import component.HostActivity;

/** Picks the player (all when showAll); confirm hands the chosen index to the screen, a PlayerDialog.Listener. */
public final class PlayerDialog {
  static final String[] PLAYERS = {"系统播放器", "IJK播放器", "EXO播放器", "外部播放器"};
  public final HostActivity activity;
  public final Listener listener;
  public boolean showAll;
  /**
   * Subtracting 1 maps a stored option of 1 to list index 0.
   */
  public int selection = BaseCallback.getPlayerOption() - 1;
  public AlertDialog dialog;

  public PlayerDialog(HostActivity activity) {
    this.activity = activity;
    listener = (Listener) activity;
  }

  public void show() {
    String[] players = Arrays.copyOf(PLAYERS, showAll ? PLAYERS.length : PLAYERS.length - 1);
    dialog = new AlertDialog.Builder(activity).setTitle("播放器").setSingleChoiceItems(players, selection, (d, which) -> selection = which).setPositiveButton(R.string.dialog_positive, null).show();
    // Replacing the handler after show() means a confirm tap no longer closes the dialog by
    // itself.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 13));
  }

  public interface Listener {
    void onPlayerChosen(int player);
  }
}
