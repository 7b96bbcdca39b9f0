/*
 * Process-wide holder for the current dialog, its presenter and its listener, reached through
 * Holder.INSTANCE; only dismissal is implemented here.
 */
package app.main;

import presenter.DialogPresenter;

/**
 * 对话框管理类，持有当前弹窗
 * 实现功能:
 * 1. 关闭对话框
 */
public final class DialogManager {
    public DialogPresenter presenter;
    public android.app.AlertDialog dialog;
    public DialogListener listener;

    /**
     * Does nothing when no dialog is set, and any exception thrown by dismiss is swallowed.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 对话框监听器接口
     */
    public interface DialogListener {

    }

    public static final class Holder {
        /**
         * Created when Holder is first loaded. dismissDialog does not clear the dialog field, so
         * the dismissed dialog stays referenced until it is replaced.
         */
        public static volatile DialogManager INSTANCE = new DialogManager();
    }
}
