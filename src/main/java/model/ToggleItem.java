package model;

import bean.*;
import storage.PrefStore;

/** A play source as a collect site, checked and marked as kept in PrefStore. */
public class ToggleItem extends CollectItem {
  boolean checked, marked;

  public ToggleItem(VodSource source) {
    super(String.valueOf(source.getId()), source.getName());
    String state = PrefStore.getString("toggle_" + key, "10");
    checked = state.charAt(0) == '1';
    marked = state.charAt(1) == '1';
  }

  public boolean isChecked() { return checked; }

  public void setChecked(boolean checked) { this.checked = checked; }

  public boolean isMarked() { return marked; }

  public void setMarked(boolean marked) { this.marked = marked; }

  public void save() { PrefStore.putString("toggle_" + key, (checked ? "1" : "0") + (marked ? "1" : "0")); }
}
