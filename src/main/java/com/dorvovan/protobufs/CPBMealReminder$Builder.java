package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBMealReminder$Builder extends Message$Builder<CPBMealReminder>
{
    public String text;
    public Integer period_seconds;

    public CPBMealReminder$Builder()
    {
    }

    /**
     * A null reminder leaves both fields null. super(reminder) still runs first.
     */
    public CPBMealReminder$Builder(CPBMealReminder reminder)
    {
        super(reminder);
        if (reminder == null)
            return;
        this.text = reminder.text;
        this.period_seconds = reminder.period_seconds;
    }

    public final CPBMealReminder$Builder text(String text)
    {
        this.text = text;
        return this;
    }

    /**
     * Any Integer is accepted, including null, zero or negative. Nothing here checks the range.
     */
    public final CPBMealReminder$Builder period_seconds(Integer period_seconds)
    {
        this.period_seconds = period_seconds;
        return this;
    }

    @Override
    public final CPBMealReminder build()
    {
        return new CPBMealReminder(this);
    }
}
