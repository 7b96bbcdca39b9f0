package model;

import bean.*;
import storage.PrefStore;

/** A play source as a collect site, checked and marked as kept in PrefStore. */
public class ToggleItem extends CollectItem {
  final boolean[] state;

  public ToggleItem(VodSource source) {
    super(source);
    // A source with no saved state starts checked and unmarked. Changes stay in memory until
    // save().
    state = PrefStore.get("toggle_" + source.getId(), new boolean[]{true, false});
  }

  public boolean isChecked() { return state[0]; }

  public void setChecked(boolean checked) { state[0] = checked; }

  public boolean isMarked() { return state[1]; }

  public void setMarked(boolean marked) { state[1] = marked; }

  public void save() { PrefStore.put("toggle_" + source.getId(), state); }
}
