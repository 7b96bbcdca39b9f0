/*
 * An EditText subclass with only the two-argument constructor, which is the one layout inflation
 * calls with the XML attributes.
 */
package com.lvdou.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The search screen's text box. */
public class CustomSearchView extends EditText {
  public CustomSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
