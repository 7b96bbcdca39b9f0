// Stand-in for Material's MaterialDatePicker.
package com.google.android.material.datepicker;

import android.app.*;
import android.view.View;
import android.widget.*;
import com.leishen.tv.R;
import app.listeners.ClickDispatcher;

/** The header toggle switches the input mode: calendar (0) or text (1); confirm once a day is picked. */
public class MaterialDatePicker {
  public Button confirmButton;
  public CheckedTextView headerToggleButton;
  public int inputMode;
  Long day;
  CalendarView calendar;
  EditText text;

  /**
   * This returns the picker itself, where Material returns a separate DateSelector object.
   */
  public MaterialDatePicker getDateSelector() {
    return this;
  }

  public boolean isSelectionComplete() {
    return day != null;
  }

  public void updateToggleContentDescription(CheckedTextView toggle) {
    toggle.setText(inputMode == 1 ? R.string.lib_date_to_calendar : R.string.lib_date_to_text);
  }

  public void startPickerFragment() {
    calendar.setVisibility(inputMode == 0 ? View.VISIBLE : View.GONE);
    text.setVisibility(inputMode == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * This shows a plain AlertDialog on an Activity, where Material's picker is a DialogFragment
   * shown through a FragmentManager.
   */
  public void show(Activity activity) {
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(headerToggleButton = new CheckedTextView(activity));
    root.addView(calendar = new CalendarView(activity));
    root.addView(text = new EditText(activity));
    calendar.setOnDateChangeListener((v, y, m, d) -> {
      day = v.getDate();
      confirmButton.setEnabled(true);
    });
    headerToggleButton.setOnClickListener(new ClickDispatcher(this, 4));
    updateToggleContentDescription(headerToggleButton);
    startPickerFragment();
    confirmButton = new AlertDialog.Builder(activity).setView(root).setPositiveButton(android.R.string.ok, null).show().getButton(AlertDialog.BUTTON_POSITIVE);
    confirmButton.setEnabled(isSelectionComplete());
  }
}
