/*
 * Base event type holding a public int status code set at construction.
 */
package com.dorvovan.event;

public class StatusEvent {

	public int code;

	public StatusEvent(int code) {
		this.code = code;
	}
}
