/*
 * Holds an immutable Wire protobuf message with a reminder text (tag 1) and an INT32 period in
 * seconds (tag 2). The Builder collects both values through chained setters or by copying an
 * existing message, and build() hands it to the package-private constructor. equals compares both
 * fields, and hashCode combines them and caches the result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMealReminder extends Message
{
    /**
     * Default values; build() does not apply them, so unset fields stay null.
     */
    public static final String DEFAULT_TEXT = "";
    public static final Integer DEFAULT_PERIOD_SECONDS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String text;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer period_seconds;

    CPBMealReminder(CPBMealReminder.Builder builder)
    {
        super(builder);
        this.text = builder.text;
        this.period_seconds = builder.period_seconds;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CPBMealReminder))
            return false;
        CPBMealReminder that = (CPBMealReminder)other;
        return (equals(this.text, that.text)) && (equals(this.period_seconds, that.period_seconds));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Example: text null and period_seconds 5 give 0 * 37 + 5 = 5. A result of 0 is never
            // treated as cached, so it is recomputed on each call.
            result = (this.text != null ? this.text.hashCode() : 0) * 37
                    + (this.period_seconds != null ? this.period_seconds.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealReminder>
{
    public String text;
    public Integer period_seconds;

    public Builder()
    {
    }

    /**
     * A null reminder yields a builder whose two fields are both null.
     */
    public Builder(CPBMealReminder reminder)
    {
        super(reminder);
        if (reminder == null)
            return;
        this.text = reminder.text;
        this.period_seconds = reminder.period_seconds;
    }

    public final CPBMealReminder.Builder text(String text)
    {
        this.text = text;
        return this;
    }

    public final CPBMealReminder.Builder period_seconds(Integer period_seconds)
    {
        this.period_seconds = period_seconds;
        return this;
    }

    @Override
    public final CPBMealReminder build()
    {
        // Builds a new message from the two current builder values.
        return new CPBMealReminder(this);
    }
}
}
