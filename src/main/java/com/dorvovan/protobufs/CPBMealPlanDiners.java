/*
 * Describes who eats a planned meal as a Wire protobuf message with two repeated sint64 id lists,
 * one for household members and one for household visitors, plus an optional uint32 count of
 * unknown visitors. Callers fill a Builder through its chained setters, or by copying an existing
 * message, and then call build(). build() hands the builder to the constructor, which moves its
 * fields into final fields. equals compares all three fields, and hashCode combines them once and
 * caches the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealPlanDiners extends Message
{
    /**
     * The constructor never reads these defaults, so an unknown_visitor_count left unset on the
     * builder is null on the message, not 0.
     */
    public static final List<Long> DEFAULT_HOUSEHOLD_MEMBER_IDS = Collections.emptyList();
    public static final List<Long> DEFAULT_HOUSEHOLD_VISITOR_IDS = Collections.emptyList();
    public static final Integer DEFAULT_UNKNOWN_VISITOR_COUNT = Integer.valueOf(0);
    /**
     * Tags 1 to 3 are the protobuf field numbers, and changing one breaks compatibility with data
     * already encoded.
     */
    @ProtoField(label = Message.Label.REPEATED, tag=1, type=Message.Datatype.SINT64)
    public final List<Long> household_member_ids;
    @ProtoField(label = Message.Label.REPEATED, tag=2, type=Message.Datatype.SINT64)
    public final List<Long> household_visitor_ids;
    @ProtoField(tag=3, type=Message.Datatype.UINT32)
    public final Integer unknown_visitor_count;

    CPBMealPlanDiners(CPBMealPlanDiners.Builder builder)
    {
        super(builder);
        this.household_member_ids = Message.<Long>immutableCopyOf(builder.household_member_ids);
        this.household_visitor_ids = Message.<Long>immutableCopyOf(builder.household_visitor_ids);
        this.unknown_visitor_count = builder.unknown_visitor_count;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof CPBMealPlanDiners))
        {
            return false;
        }
        CPBMealPlanDiners o2 = (CPBMealPlanDiners)o;
        return (equals(this.household_member_ids, o2.household_member_ids)) && (equals(this.household_visitor_ids, o2.household_visitor_ids)) && (equals(this.unknown_visitor_count, o2.unknown_visitor_count));
    }

    @Override
    public final int hashCode()
    {
        // Zero means the hash has not been computed yet, so a message whose fields hash to exactly
        // 0 is rehashed on every call.
        int result = this.hashCode;
        if (result == 0)
        {
            int i;
            int i2;
            if (this.household_member_ids != null)
            {
                i = this.household_member_ids.hashCode();
            }
            else
            {
                // A null list adds 1 and a null count adds 0, so with every field null the result
                // is ((1*37)+1)*37 + 0 = 1406.
                i = 1;
            }
            i *= 37;
            if (this.household_visitor_ids != null)
            {
                i2 = this.household_visitor_ids.hashCode();
            }
            else
            {
                i2 = 1;
            }
            // The result is (members*37 + visitors)*37 + count.
            result = (i + i2) * 37;
            if (this.unknown_visitor_count != null) {
                i2 = this.unknown_visitor_count.hashCode();
            } else {
                i2 = 0;
            }
            result += i2;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealPlanDiners>
{
    public List<Long> household_member_ids;
    public List<Long> household_visitor_ids;
    public Integer unknown_visitor_count;

    public Builder() {}

    /**
     * Copies an existing message for editing, and with null it leaves every field null.
     */
    public Builder(CPBMealPlanDiners message)
    {
        super(message);
        if (message == null) {
            return;
        }
        // The lists are taken through copyOf, while the count is assigned as it is.
        this.household_member_ids = CPBMealPlanDiners.copyOf(message.household_member_ids);
        this.household_visitor_ids = CPBMealPlanDiners.copyOf(message.household_visitor_ids);
        this.unknown_visitor_count = message.unknown_visitor_count;
    }

    /**
     * Replaces the whole list rather than appending to it, after passing it through checkForNulls.
     */
    public final CPBMealPlanDiners.Builder household_member_ids(List<Long> household_member_ids)
    {
        this.household_member_ids = checkForNulls(household_member_ids);
        return this;
    }

    public final CPBMealPlanDiners.Builder household_visitor_ids(List<Long> household_visitor_ids)
    {
        this.household_visitor_ids = checkForNulls(household_visitor_ids);
        return this;
    }

    public final CPBMealPlanDiners.Builder unknown_visitor_count(Integer unknown_visitor_count)
    {
        this.unknown_visitor_count = unknown_visitor_count;
        return this;
    }

    @Override
    public final CPBMealPlanDiners build()
    {
        return new CPBMealPlanDiners(this);
    }
}
}
