package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * How the server handled a state transition request sent by a client.
 */
public enum CPBStateTransitionResult implements ProtoEnum {
    /**
     * The server performed the requested transition
     */
    ACCEPTED(0),

    /**
     * The household was already in the requested state.
     */
    ALREADY_DONE(1),

    /**
     * The server rejected the requested transition.
     */
    REJECTED(2);

    /**
     * Wire number returned by getValue; renumbering a constant changes how stored values decode.
     */
    private final int value;

    private CPBStateTransitionResult(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
