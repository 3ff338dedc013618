package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters chain and store values unchecked. build() accepts any mix of nulls, and negative seconds
 * or cost pass through unchanged.
 */
public final class CPBMealInstruction$Builder extends Message$Builder<CPBMealInstruction> {
    public Integer duration_seconds;
    public CPBMealReminder reminder;
    public Integer starting_offset_seconds;
    public String text;
    public Integer user_cost;

    public CPBMealInstruction$Builder() {
    }

    /**
     * A null message leaves all five fields unset. Otherwise the reminder message is shared with
     * the source rather than rebuilt.
     */
    public CPBMealInstruction$Builder(CPBMealInstruction message) {
        super(message);
        if (message != null) {
            this.text = message.text;
            this.user_cost = message.user_cost;
            this.starting_offset_seconds = message.starting_offset_seconds;
            this.duration_seconds = message.duration_seconds;
            this.reminder = message.reminder;
        }
    }

    public final CPBMealInstruction$Builder text(String text) {
        this.text = text;
        return this;
    }

    public final CPBMealInstruction$Builder user_cost(Integer user_cost) {
        this.user_cost = user_cost;
        return this;
    }

    public final CPBMealInstruction$Builder starting_offset_seconds(Integer starting_offset_seconds) {
        this.starting_offset_seconds = starting_offset_seconds;
        return this;
    }

    public final CPBMealInstruction$Builder duration_seconds(Integer duration_seconds) {
        this.duration_seconds = duration_seconds;
        return this;
    }

    public final CPBMealInstruction$Builder reminder(CPBMealReminder reminder) {
        this.reminder = reminder;
        return this;
    }

    public final CPBMealInstruction build() {
        return new CPBMealInstruction(this);
    }
}
