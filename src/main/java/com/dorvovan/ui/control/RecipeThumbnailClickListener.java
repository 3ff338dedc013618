/*
 * Reports a fixed thumbnail position to the owning view's clickCallback. The callback is read at
 * click time, not when the listener is created.
 */
package com.dorvovan.ui.control;

import android.view.View;

final class RecipeThumbnailClickListener implements View.OnClickListener {
    final RecipeThumbnailsView thumbnailsView;
    final int position;

    RecipeThumbnailClickListener(RecipeThumbnailsView thumbnailsView, int position) {
        this.thumbnailsView = thumbnailsView;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.thumbnailsView.clickCallback.onThumbnailClick(this.position);
    }
}
