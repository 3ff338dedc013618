/*
 * Result event reporting the state of an access request. Its primary id is fixed to -1 and its
 * secondary id to null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.protobufs.CPBAccessRequest;

public final class AccessRequestEvent extends EntityEvent {

    /** Access request state */
    public CPBAccessRequest.State state = CPBAccessRequest.State.UNDEFINED;

    public AccessRequestEvent(int code, CPBAccessRequest.State state) {
        super(code, -1L, null);
        this.state = state;
    }

}
