/*
 * Result event identified only by a resource id, with the secondary id null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;

public final class ResourceIdEvent extends EntityEvent {

    public ResourceIdEvent(int code, long resourceId) {
        super(code, resourceId, null);
    }

}
