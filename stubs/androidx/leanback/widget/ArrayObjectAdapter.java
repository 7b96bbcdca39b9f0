// Stand-in for androidx.leanback.widget.ArrayObjectAdapter.
package androidx.leanback.widget;

import java.util.*;

/** Items; changes run the listener. */
public class ArrayObjectAdapter {
  final List<Object> items = new ArrayList<>();
  Runnable listener;

  public void setListener(Runnable onChange) {
    listener = onChange;
  }

  public void add(Object item) {
    items.add(item);
    notifyChanged(items.size() - 1, 1);
  }

  public Object get(int position) {
    return items.get(position);
  }

  /**
   * Leanback's remove returns whether it removed; this stub returns nothing.
   */
  public void remove(Object item) {
    int i = items.indexOf(item);
    if (items.remove(item)) notifyChanged(i, 1);
  }

  public int size() {
    return items.size();
  }

  public void notifyChanged(int start, int count) {
    if (listener != null) listener.run();
  }
}
