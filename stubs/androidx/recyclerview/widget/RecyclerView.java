// Stand-in for androidx RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;
import java.util.*;

/** A vertical list, a child per item (Adapter: getItemCount()); a holder's position or -1. */
public class RecyclerView extends LinearLayout {
  Adapter adapter;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setAdapter(Adapter adapter) {
    removeAllViews();
    this.adapter = adapter;
    adapter.view = this;
    adapter.holders.clear();
    adapter.notifyDataSetChanged();
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public int getAdapterPositionInRecyclerView(ViewHolder holder) {
    return indexOfChild(holder.itemView);
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    RecyclerView view;
    final List<VH> holders = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreate(ViewGroup parent);

    public abstract void onBind(VH holder, int position);

    /**
     * Creates, removes and binds every holder at once, whereas AndroidX RecyclerView binds only
     * visible items, later, during layout.
     */
    public void notifyDataSetChanged() {
      if (view == null) return;
      while (holders.size() > getItemCount()) view.removeView(holders.remove(holders.size() - 1).itemView);
      while (holders.size() < getItemCount()) {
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
