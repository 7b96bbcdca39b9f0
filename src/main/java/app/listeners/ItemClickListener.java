/*
 * Handles a tap on one adapter row: the constructor captures the adapter, the row position and a
 * mode. Mode 0 applies a playback speed from media3's speed list, and any other mode forwards the
 * position to an OptionAdapter's item listener.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.OptionAdapter;

public final class ItemClickListener implements View.OnClickListener {
   public final RecyclerView.Adapter holder;
   public final int mode;
   public final int position;

   public ItemClickListener(RecyclerView.Adapter holder, int position, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      OptionAdapter adapter;
      switch (this.mode) {
         case 0:
            androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter adapterPlayer = (androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter)this.holder;
            int position = this.position;
            // A new speed is applied only when the tapped row differs from the selected one; the
            // position indexes playbackSpeeds directly, and the window closes in both cases.
            if (position != adapterPlayer.selectedIndex) {
               androidx.media3.ui.PlayerControlView.setPlaybackSpeed(adapterPlayer.controlView, adapterPlayer.playbackSpeeds[position]);
            }

            adapterPlayer.controlView.settingsWindow.dismiss();
            return;
         default:
            adapter = (OptionAdapter)this.holder;
            // Any non-zero mode requires the adapter to be an OptionAdapter.
            adapter.listener.onItemClick(this.position);
      }
   }
}
