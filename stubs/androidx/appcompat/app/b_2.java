// Stand-in for androidx.appcompat AlertDialog (b_2) and Builder (a_2).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

/** Builder a_2: d title, a.g message, c "copy" button, e() shows. */
public class b_2 extends AlertDialog {
  b_2(Context context, int theme) {
    super(context, theme);
  }

  public static class a_2 {
    public final P a = new P();
    final b_2 dialog;

    public a_2(Context context) {
      this(context, 0);
    }

    public a_2(Context context, int theme) {
      dialog = new b_2(context, theme);
    }

    public a_2 d(int title) {
      dialog.setTitle(title);
      return this;
    }

    public a_2 setPositiveButton(int text, OnClickListener listener) {
      return button(BUTTON_POSITIVE, text, listener);
    }

    public a_2 setNegativeButton(int text, OnClickListener listener) {
      return button(BUTTON_NEGATIVE, text, listener);
    }

    public a_2 c(OnClickListener listener) {
      return button(BUTTON_NEUTRAL, android.R.string.copy, listener);
    }

    a_2 button(int which, int text, OnClickListener listener) {
      dialog.setButton(which, dialog.getContext().getText(text), listener);
      return this;
    }

    public b_2 e() {
      dialog.setMessage(a.g);
      dialog.show();
      return dialog;
    }

    public static class P {
      public String g;
    }
  }
}
