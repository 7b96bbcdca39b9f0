/*
 * An EditText subclass with only the context constructor and no behavior of its own.
 */
package com.lvdou.android.tv.ui.custom;

import android.content.Context;
import android.widget.EditText;

/** The app's text input. */
public class CustomEditText extends EditText {
  public CustomEditText(Context context) { super(context); }
}
