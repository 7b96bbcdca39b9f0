package callbacks;

import java.io.File;

import chooser.FileChooser;
import dialog.ConfirmDialog;
import dialogs.SubtitleChooser;
import permission.PermissionRequest;
import util.ToastUtil;

/**
* Result callback chosen by the action code: 8 runs a ConfirmDialog's action once storage
* permission is granted; 10 hands the file picked in a FileChooser to a SubtitleChooser.
*/
public final class ActionCallback implements PermissionRequest.Callback, FileChooser.Listener {
  public final Object target;
  public final int action;

  public ActionCallback(Object target, int action) {
    this.target = target;
    this.action = action;
  }

  @Override
  public void onResult(boolean granted) {
    // The cast assumes action 8 with a ConfirmDialog target; action is never read.
    if (granted) ((ConfirmDialog) target).confirm();
    else ToastUtil.show("没有存储权限");
  }

  @Override
  public void onChosen(String path, File file) {
    ((SubtitleChooser) target).onChosen(path);
  }
}
