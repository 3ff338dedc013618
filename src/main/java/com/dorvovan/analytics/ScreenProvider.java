/*
 * Lets a screen report which ScreenName it is to listeners such as ScrollDirectionListener.
 */
package com.dorvovan.analytics;

public interface ScreenProvider {

	ScreenName getScreen();	
}
