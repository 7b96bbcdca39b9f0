/*
 * Builds settings screens in code. screen creates a scrollable vertical list and sets it as the
 * content, and row adds a focusable name–value line and returns the value TextView for later
 * updates. onCreate adds the 18 ROWS, routes clicks to three listener families by index, keeps
 * five value views in Binding and attaches six long-press listeners. refresh fills the source,
 * mode and backup texts and sets ready. The static helpers are shared with other setting screens
 * and with dialog.
 */
package com.lvdou.android.tv.ui.activity;

import android.app.*;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.lvdou.android.tv.db.AppDatabase;
import java.io.IOException;
import app.main.DataLoader;
import app.ui.listener.*;
import bean.VodSource;
import callback.BaseCallback;
import component.HostActivity;
import playback.PlaybackUtil;
import util.ToastUtil;

/** Settings screen: a row per setting action with its value, some with a long-press action. */
public class SettingActivity extends HostActivity {
  /**
   * onCreate addresses rows by position, so an entry's place decides its click listener, its
   * Binding slot and any long-press listener.
   */
  static final String[] ROWS = {"站点操作", "恢复备份", "首页模式", "搜索", "备份", "检查更新", "站点管理", "换源", "播放器",
      "自定义设置", "清除数据", "弹幕设置", "重置设置", "播放源", "播放器配置", "版本", "缓存", "播放设置"};
  public final Binding binding = new Binding();
  public boolean ready;
  public int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout list = screen(this);
    TextView[] v = new TextView[18];
    // Indices 0–5 go to SettingActionClickListener with the same index, 6–11 to
    // SettingClickListener with i−6, and 12–17 to SettingOptionClickListener with i−12. For
    // example, row 9 becomes SettingClickListener code 3.
    for (int i = 0; i < 18; i++)
      v[i] = row(list, ROWS[i], i < 6 ? new SettingActionClickListener(this, i)
          : i < 12 ? new SettingClickListener(this, i - 6) : new SettingOptionClickListener(this, i - 12));
    binding.modeText = v[2];
    binding.backupText = v[4];
    binding.sourceText = v[7];
    binding.versionText = v[15];
    binding.cacheText = v[16];
    // longs[i] pairs with rows[i]: row 1 gets backup code 0, row 4 backup code 1, row 10
    // ViewLongClickListener 0, row 12 reset 0, row 15 ViewLongClickListener 1 and row 16 reset 1.
    View.OnLongClickListener[] longs = {new SettingBackupLongClickListener(this, 0), new SettingBackupLongClickListener(this, 1),
        new ViewLongClickListener(this, 0), new SettingResetLongClickListener(this, 0), new ViewLongClickListener(this, 1), new SettingResetLongClickListener(this, 1)};
    int[] rows = {1, 4, 10, 12, 15, 16};
    // row returns only the value TextView, so the long-press listener is attached to its parent,
    // the focusable row.
    for (int i = 0; i < 6; i++) ((View) v[rows[i]].getParent()).setOnLongClickListener(longs[i]);
    new DataLoader().request(new SettingLoginCallback(this));
  }

  public int getCurrentIndex() { return BaseCallback.getHomeMode(); }

  public void backup() {
    try {
      // Only IOException is caught, and its message is appended to the failure toast.
      AppDatabase.get().backup();
      ToastUtil.show("备份成功");
    } catch (IOException e) {
      ToastUtil.show("备份失败: " + e.getMessage());
    }
  }

  public static void refresh(SettingActivity a) {
    // A source that is not found shows an empty text. The mode is shown one-based, so mode 0 reads
    // as mode 1.
    VodSource source = VodSource.find(PlaybackUtil.getCurrentId());
    a.binding.sourceText.setText(source == null ? "" : source.getName());
    a.binding.modeText.setText("模式 " + (a.getCurrentIndex() + 1));
    a.binding.backupText.setText(AppDatabase.getBackupText());
    a.ready = true;
  }

  public static LinearLayout list(Context c) {
    LinearLayout list = new LinearLayout(c);
    list.setOrientation(LinearLayout.VERTICAL);
    // The ScrollView becomes the list's parent; screen and dialog reach it through getParent to
    // use it as content or as the dialog view.
    new ScrollView(c).addView(list);
    return list;
  }

  public static LinearLayout screen(Activity activity) {
    LinearLayout list = list(activity);
    activity.setContentView((View) list.getParent());
    return list;
  }

  public static <V extends View> V focus(V v) {
    v.setPadding(32, 16, 32, 16);
    v.setFocusable(true);
    v.setBackgroundResource(android.R.drawable.list_selector_background);
    return v;
  }

  public static TextView row(LinearLayout list, String title, View.OnClickListener click) {
    LinearLayout row = focus(new LinearLayout(list.getContext()));
    TextView name = new TextView(list.getContext()), value = new TextView(list.getContext());
    name.setText(title);
    value.setPadding(32, 0, 0, 0);
    row.setOnClickListener(click);
    row.addView(name);
    row.addView(value);
    list.addView(row);
    return value;
  }

  public static AlertDialog dialog(LinearLayout list, String title, Object... buttons) {
    // buttons alternates a String title with its click listener. An odd length or a wrong type
    // breaks the index step or the casts. The list's parent ScrollView becomes the dialog's view.
    for (int i = 0; i < buttons.length; i += 2) row(list, (String) buttons[i], (View.OnClickListener) buttons[i + 1]);
    return new AlertDialog.Builder(list.getContext()).setTitle(title).setView((View) list.getParent()).create();
  }

  public static class Binding {
    public TextView modeText, backupText, sourceText, versionText, cacheText;
  }
}
