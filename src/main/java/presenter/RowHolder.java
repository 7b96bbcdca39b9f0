/*
 * Shows each item as a button labelled with String.valueOf(item), and picks every row's click
 * listener from the code fixed at construction. Subclasses fill the public items list, which
 * getItemCount and onBind read directly.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
import app.listener.*;
import app.listeners.ItemClickListener;

/** Items as buttons; code below 0: ItemClickListener, below 10: NavigationClickListener, else ViewActionListener(code - 10). */
public abstract class RowHolder<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<T> items = new ArrayList<>();
  final int code;

  protected RowHolder(int code) {
    this.code = code;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent) {
    return new RecyclerView.ViewHolder(new Button(parent.getContext()));
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position) {
    T item = items.get(position);
    ((Button) holder.itemView).setText(String.valueOf(item));
    // For example, code 16 gives a ViewActionListener with 6, code 9 gives a
    // NavigationClickListener with 9, and a negative code gives an ItemClickListener with the row
    // position and 1.
    holder.itemView.setOnClickListener(code < 0 ? new ItemClickListener(this, position, 1) : code < 10 ? new NavigationClickListener(this, item, code) : new ViewActionListener(this, item, code - 10));
  }
}
