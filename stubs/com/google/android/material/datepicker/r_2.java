// Stand-in for Material's MaterialDatePicker (r_2).
package com.google.android.material.datepicker;

import android.app.*;
import android.view.View;
import android.widget.*;
import com.leishen.tv.R;
import app.listeners.ClickDispatcher;

/** Y0 toggles N0: calendar (0) or text (1) input; a1 confirms a day; B0().h() once picked. */
public class r_2 {
  public Button a1;
  public CheckedTextView Y0;
  public int N0;
  Long day;
  CalendarView calendar;
  EditText text;

  public r_2 B0() {
    return this;
  }

  public boolean h() {
    return day != null;
  }

  public void H0(CheckedTextView toggle) {
    toggle.setText(N0 == 1 ? R.string.lib_date_to_calendar : R.string.lib_date_to_text);
  }

  public void F0() {
    calendar.setVisibility(N0 == 0 ? View.VISIBLE : View.GONE);
    text.setVisibility(N0 == 1 ? View.VISIBLE : View.GONE);
  }

  public void show(Activity activity) {
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(Y0 = new CheckedTextView(activity));
    root.addView(calendar = new CalendarView(activity));
    root.addView(text = new EditText(activity));
    calendar.setOnDateChangeListener((v, y, m, d) -> {
      day = v.getDate();
      a1.setEnabled(true);
    });
    Y0.setOnClickListener(new ClickDispatcher(this, 4));
    H0(Y0);
    F0();
    a1 = new AlertDialog.Builder(activity).setView(root).setPositiveButton(android.R.string.ok, null).show().getButton(AlertDialog.BUTTON_POSITIVE);
    a1.setEnabled(h());
  }
}
