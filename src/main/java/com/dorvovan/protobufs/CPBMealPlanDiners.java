package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Diners of a meal plan: household member ids, household visitor ids, and a count of visitors
 * without ids.
 */
public final class CPBMealPlanDiners extends Message
{
    public static final List<Long> DEFAULT_HOUSEHOLD_MEMBER_IDS = Collections.emptyList();
    public static final List<Long> DEFAULT_HOUSEHOLD_VISITOR_IDS = Collections.emptyList();
    public static final Integer DEFAULT_UNKNOWN_VISITOR_COUNT = Integer.valueOf(0);
    /**
     * Tags identify fields on the wire, so renumbering breaks peers. SINT64 is zigzag-encoded, so
     * negative ids stay compact.
     */
    @ProtoField(label = Message$Label.REPEATED, tag=1, type=Message$Datatype.SINT64)
    public final List<Long> household_member_ids;
    @ProtoField(label = Message$Label.REPEATED, tag=2, type=Message$Datatype.SINT64)
    public final List<Long> household_visitor_ids;
    @ProtoField(tag=3, type=Message$Datatype.UINT32)
    public final Integer unknown_visitor_count;

    CPBMealPlanDiners(CPBMealPlanDiners$Builder builder)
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
        // Cached in the inherited hashCode field. 0 means not yet computed, so a hash of 0 is
        // recomputed on every call.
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
            // With both lists empty and a count of 0: (1*37 + 1)*37 + 0 = 1406. A null list adds
            // 1, the same as an empty one.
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
}
