/*
 * Handles a tap on a cook screen thumbnail: it logs and tracks the click, then turns the
 * fragment's dish pager to the tapped position.
 */
package com.dorvovan.ui;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.control.OnThumbnailClickListener;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookThumbnailClickListener implements OnThumbnailClickListener {
	
	final CookFragment fragment;
	
	CookThumbnailClickListener(CookFragment f) {
		fragment = f;
	}

	@Override
	public final void onThumbnailClick(int position) {
		Logger.info("CookFragment", "Thumbnail click #", position);
		// No recipe is passed, so only the position identifies the thumbnail.
		Analytics.trackClick(fragment, UiElement.COOK_THUMBNAIL, (CBMealRecipe) null, position);
		fragment.dishPager.setCurrentItem(position);
	}
}
