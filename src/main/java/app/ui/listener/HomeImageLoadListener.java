/*
 * Keeps the home logo's visibility in step with loading its image: the logo is shown once a
 * drawable is ready and removed when loading fails.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lvdou.android.tv.ui.activity.HomeActivity;

import image.ImageListener;

public final class HomeImageLoadListener implements ImageListener<Drawable> {
    public final HomeActivity activity;

    public HomeImageLoadListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onReady(Object obj) {
        this.activity.binding.logo.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onFailed() {
        // GONE rather than INVISIBLE, so the missing logo takes no room in the layout.
        this.activity.binding.logo.setVisibility(View.GONE);
        return false;
    }
}
