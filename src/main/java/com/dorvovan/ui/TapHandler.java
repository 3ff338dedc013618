package com.dorvovan.ui;

/**
 * Handler for user taps on the map (outside active instructions)
 */
public abstract class TapHandler {

	/**
	 * Handle a user tap on a map.
	 * @return <code>true</code> to consume the event,
	 * 			<code>false</code> to continue to other handlers
	 */
    public abstract boolean onTap();
}
