package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the notices dialog; callback is that dialog. */
public final class NoticeHolder extends RecyclerView.ViewHolder {
  public final Object callback;

  public NoticeHolder(View itemView, Object callback) {
    super(itemView);
    this.callback = callback;
  }
}
