/*
 * Base event that adds optional primary and secondary Long ids to a status code. The
 * single-argument constructor leaves both null.
 */
package com.dorvovan.event;

public abstract class EntityEvent extends StatusEvent {

	public Long primaryId;
	public Long secondaryId;

	public EntityEvent(int code) {
		super(code);
	}

	public EntityEvent(int code, Long primaryId, Long secondaryId) {
		super(code);
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
	}

}
