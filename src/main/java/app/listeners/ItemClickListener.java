package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.OptionAdapter;

public final class ItemClickListener implements View.OnClickListener {
   public final RecyclerView.e_2 holder;
   public final int mode;
   public final int position;

   public ItemClickListener(RecyclerView.e_2 holder, int position, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      OptionAdapter adapter;
      switch (this.mode) {
         case 0:
            androidx.media3.ui.b_2.d_2 adapterPlayer = (androidx.media3.ui.b_2.d_2)this.holder;
            int position = this.position;
            if (position != adapterPlayer.f) {
               androidx.media3.ui.b_2.b(adapterPlayer.this$0, adapterPlayer.e[position]);
            }

            adapterPlayer.this$0.k.dismiss();
            return;
         default:
            adapter = (OptionAdapter)this.holder;
            int postion = this.position;
            adapter.listener.onItemClick(postion);
      }
   }
}
