/*
 * Represents a cooking timeline as an immutable Wire message holding an id, an overall status and
 * an ordered list of step messages. A Builder collects the values, and build passes it to the
 * constructor. The constructor stores an immutable copy of the steps list, so later edits to the
 * builder's list do not reach the message. Unset id and status stay null rather than taking the
 * DEFAULT_ values.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCookingTimeLine extends Message
{
    public static final Long DEFAULT_ID = 0L;
    public static final CPBCookingTimeLineStatus DEFAULT_STATUS;
    public static final List<CPBCookingTimeLineStep> DEFAULT_STEPS;
    @ProtoField(tag=1, type=Message.Datatype.SINT64)
    public final Long id;
    @ProtoField(tag=2, type=Message.Datatype.ENUM)
    public final CPBCookingTimeLineStatus status;
    /**
     * Repeated field: each list element is encoded as its own entry, and the list order is kept.
     */
    @ProtoField(tag=3, label=Message.Label.REPEATED)
    public final List<CPBCookingTimeLineStep> steps;
    
    static {
        DEFAULT_STATUS = CPBCookingTimeLineStatus.UNKNOWN;
        DEFAULT_STEPS = Collections.emptyList();
    }
    
    CPBCookingTimeLine(CPBCookingTimeLine.Builder builder)
    {
        super(builder);
        this.id = builder.id;
        this.status = builder.status;
        // immutableCopyOf detaches the stored list from the builder's list, so the message cannot
        // be changed through either one.
        this.steps = immutableCopyOf(builder.steps);
    }
    
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CPBCookingTimeLine)) {
            return false;
        }
        CPBCookingTimeLine other = (CPBCookingTimeLine)o;
        return equals(this.id, other.id) && equals(this.status, other.status) && equals(this.steps, other.steps);
    }
    
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int idHash = 0;
            if (this.id != null) {
                idHash = this.id.hashCode();
            }
            // Enum constants hash by identity, so this part of the result, and the whole hash, can
            // differ from one JVM run to the next.
            int withStatus = idHash * 37 + (this.status != null ? this.status.hashCode() : 0);
            // A null steps list contributes 1 rather than 0, and java.util.List defines the hash
            // of an empty list as 1, so null and empty steps hash alike. With id 2L and null
            // status and steps, the result is (2*37+0)*37+1 = 2739.
            int withSteps = withStatus * 37 + (this.steps != null ? this.steps.hashCode() : 1);
            this.hashCode = withSteps;
            result = withSteps;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CPBCookingTimeLine>
    {
        public Long id;
        public CPBCookingTimeLineStatus status;
        public List<CPBCookingTimeLineStep> steps;
        
        public Builder() {
        }
        
        public Builder(CPBCookingTimeLine message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.status = message.status;
            // copyOf gives the builder its own list, so editing builder.steps leaves the source
            // message's list untouched.
            this.steps = CPBCookingTimeLine.copyOf(message.steps);
        }
        
        public final CPBCookingTimeLine.Builder id(Long id) {
            this.id = id;
            return this;
        }
        
        public final CPBCookingTimeLine.Builder status(CPBCookingTimeLineStatus status) {
            this.status = status;
            return this;
        }
        
        public final CPBCookingTimeLine.Builder steps(List<CPBCookingTimeLineStep> steps) {
            // checkForNulls rejects a list holding null elements at this call, so such a list
            // fails here rather than later during encoding.
            this.steps = checkForNulls(steps);
            return this;
        }
        
        /**
         * No field is required, so an empty builder gives a timeline with null id and status.
         */
        public final CPBCookingTimeLine build() {
            return new CPBCookingTimeLine(this);
        }
    }
}
