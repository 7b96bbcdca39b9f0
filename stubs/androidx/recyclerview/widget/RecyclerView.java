// Stand-in for androidx RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;
import java.util.*;

/** A vertical list, a child per item (e_2: b() count); L() a holder's position or -1. */
public class RecyclerView extends LinearLayout {
  e_2 adapter;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setAdapter(e_2 adapter) {
    removeAllViews();
    this.adapter = adapter;
    adapter.view = this;
    adapter.holders.clear();
    adapter.notifyDataSetChanged();
  }

  public e_2 getAdapter() {
    return adapter;
  }

  public int L(ViewHolder holder) {
    return indexOfChild(holder.itemView);
  }

  public abstract static class e_2<VH extends ViewHolder> {
    RecyclerView view;
    final List<VH> holders = new ArrayList<>();

    public abstract int b();

    public abstract VH onCreate(ViewGroup parent);

    public abstract void onBind(VH holder, int position);

    public void notifyDataSetChanged() {
      if (view == null) return;
      while (holders.size() > b()) view.removeView(holders.remove(holders.size() - 1).itemView);
      while (holders.size() < b()) {
        holders.add(onCreate(view));
        view.addView(holders.get(holders.size() - 1).itemView);
      }
      for (int i = 0; i < holders.size(); i++) onBind(holders.get(i), i);
    }

    public void notifyItemChanged(int position) {
      onBind(holders.get(position), position);
    }
  }

  public static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
