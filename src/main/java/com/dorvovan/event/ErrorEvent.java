package com.dorvovan.event;

import com.dorvovan.android.R;

public final class ErrorEvent extends StatusEvent {

	/** The reason for this error */
	public int reason;

	/** A detailed explanation of the reason, or -1 if not set */
	public int detail = -1;

	/** The Throwable that caused this error, or null */
	public Throwable cause;

	/**
	 * Leaves reason at 0 and detail at -1, so isDetailUnset() is true.
	 */
	public ErrorEvent(int code) {
		super(code);
	}

	public ErrorEvent(int code, int reason, int detail) {
		super(code);
		this.reason = reason;
		this.detail = detail;
	}

	public ErrorEvent(int code, int reason, int detail, Throwable cause)
	{
		super(code);
		this.reason = reason;
		this.detail = detail;
		this.cause = cause;
	}

	/** Test whether no detail has been set for this error */
	public boolean isDetailUnset() {
		return detail == -1;
	}

	public boolean isObjectVersionError() {

		// Compares detail to a string resource id, so detail holds resource ids here.
		return (detail == R.string.object_version_error_msg);
	}
}
