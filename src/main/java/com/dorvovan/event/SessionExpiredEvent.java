package com.dorvovan.event;

import com.dorvovan.android.R;

/**
 * An event for an expired session, with the title and message to show
 */
public final class SessionExpiredEvent extends StatusEvent {

	private int messageResId = -1;
	/**
	 * The constructor always replaces the -1 message id; the title is fixed.
	 */
	private int titleResId =  R.string.session_expired_title;

	public Throwable cause;

	public SessionExpiredEvent(int code, Throwable cause) {
		super(code);
		this.messageResId = R.string.session_expired_msg;
		this.cause = cause;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getMessageResId() {
		return messageResId;
	}
}
