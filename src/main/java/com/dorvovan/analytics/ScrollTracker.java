package com.dorvovan.analytics;

import android.widget.ScrollView;

import com.dorvovan.ui.control.ScrollListener;
import com.dorvovan.util.Analytics;

/**
 * Watches scrolling and reacts once the user has scrolled far enough in one direction.
 */
public final class ScrollTracker implements ScrollListener {
	
	private int upCount = 0;
	private int downCount = 0;
	/** keep tracking the scroll distance */
	private int upDistance;
	private int downDistance;
	ScreenProvider eventTracker;
	UiElement sessionTracker;
	
    public ScrollTracker(ScreenProvider eventTracker,
    		             UiElement sessionTracker) {
    	this.sessionTracker = sessionTracker;
    	this.eventTracker = eventTracker;
    }

	@Override
	public final void onScrollChanged(int x, int y, ScrollView view) {
		// called on every scroll step, so only act after enough steps in one direction
		if (y > 0) {
			downDistance += y;
			downCount++;
			upCount = 0;
			upDistance = 0;
		} else if (y < 0) {
			upDistance += -y;
			upCount++;
			downCount = 0;
			downDistance = 0;
		}
		// Needs more than 10 steps and more than 50 units one way: 11 steps of 5 fire, 10 steps of
		// 10 don't. Counters then restart from 0.
		if (downCount > 10 && downDistance > 50) {
			ScreenName direction = ScreenName.DIR_DOWN;
			Analytics.trackScroll(eventTracker, sessionTracker, direction);
			downCount = 0;
			downDistance = 0;
		} else if (upCount > 10 && upDistance > 50) {
			ScreenName direction = ScreenName.DIR_UP;
			Analytics.trackScroll(eventTracker, sessionTracker, direction);
			upCount = 0;
			upDistance = 0;
		}
	}
}
