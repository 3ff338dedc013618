/*
 * Callback that RecipeThumbnailsView uses to report a tapped dish thumbnail's position.
 */
package com.dorvovan.ui.control;

public interface OnThumbnailClickListener {
    void onThumbnailClick(int index);
}
