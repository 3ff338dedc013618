package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

    /**
     * Builder for CPBCookingTimeLine. Unset fields stay null in the built message.
     */
    public final class CPBCookingTimeLine$Builder extends Message$Builder<CPBCookingTimeLine>
    {
        public Long id;
        public CPBCookingTimeLineStatus status;
        public List<CPBCookingTimeLineStep> steps;
        
        public CPBCookingTimeLine$Builder() {
        }
        
        public CPBCookingTimeLine$Builder(CPBCookingTimeLine message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.status = message.status;
            // Copied into a new list so the builder's steps can be edited without touching the
            // source message's list.
            this.steps = CPBCookingTimeLine.copyOf(message.steps);
        }
        
        public final CPBCookingTimeLine$Builder id(Long id) {
            this.id = id;
            return this;
        }
        
        public final CPBCookingTimeLine$Builder status(CPBCookingTimeLineStatus status) {
            this.status = status;
            return this;
        }
        
        public final CPBCookingTimeLine$Builder steps(List<CPBCookingTimeLineStep> steps) {
            // Null elements are rejected here when the list is set, not later in build().
            this.steps = checkForNulls(steps);
            return this;
        }
        
        public final CPBCookingTimeLine build() {
            return new CPBCookingTimeLine(this);
        }
    }
