/*
 * Result event with no known entity: the primary id is -1 and the secondary id is null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;

public final class UnknownIdEvent extends EntityEvent {

    public UnknownIdEvent(int code) {
        super(code, -1L, null);
    }

}
