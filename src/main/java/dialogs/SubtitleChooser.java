package dialogs;

import chooser.FileChooser;
import helper.PlayerUtil;

/** Loads the subtitle file picked in the chooser into the player helper, then closes the options. */
public final class SubtitleChooser {
  public PlayerUtil helper;
  public OptionsDialog dialog;
  public FileChooser chooser;

  public void onChosen(String path) {
    // The subtitle is set before the options dialog closes.
    helper.setSubtitle(path);
    dialog.dismiss();
  }
}
