/*
 * Immutable Wire message for one meal step: its text, a user cost, a start offset and a duration
 * in seconds, and an optional nested reminder message. Values are set on the nested Builder, and
 * build() passes the Builder to the constructor, which copies all five fields unchanged. equals
 * compares the five fields. hashCode folds them with a multiplier of 37 in tag order and caches
 * the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMealInstruction extends Message {

    public static final String DEFAULT_TEXT = "";
    /**
     * The constructor applies none of these defaults, so an unset integer field is null rather
     * than 0.
     */
    public static final Integer DEFAULT_USER_COST = Integer.valueOf(0);
    public static final Integer DEFAULT_STARTING_OFFSET_SECONDS = Integer.valueOf(0);
    public static final Integer DEFAULT_DURATION_SECONDS = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String text;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer user_cost;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer starting_offset_seconds;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer duration_seconds;
    @ProtoField(tag = 5)
    public final CPBMealReminder reminder;

    CPBMealInstruction(CPBMealInstruction.Builder builder) {
        super(builder);
        this.text = builder.text;
        this.user_cost = builder.user_cost;
        this.starting_offset_seconds = builder.starting_offset_seconds;
        this.duration_seconds = builder.duration_seconds;
        this.reminder = builder.reminder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBMealInstruction)) {
            return false;
        }
        CPBMealInstruction o = (CPBMealInstruction) other;
        if (!equals(this.text, o.text) || !equals(this.user_cost, o.user_cost) || !equals(this.starting_offset_seconds, o.starting_offset_seconds) || !equals(this.duration_seconds, o.duration_seconds) || !equals(this.reminder, o.reminder)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // fieldHash is reused for each optional field in turn, so each value must be folded into
        // result before the variable is overwritten.
        int fieldHash;
        int textHash = this.text != null ? this.text.hashCode() : 0;
        if (this.user_cost != null) {
            fieldHash = this.user_cost.hashCode();
        } else {
            fieldHash = 0;
        }
        result = ((textHash * 37) + fieldHash) * 37;
        if (this.starting_offset_seconds != null) {
            fieldHash = this.starting_offset_seconds.hashCode();
        } else {
            fieldHash = 0;
        }
        // Example: text and reminder null, user_cost 5, starting_offset_seconds 10 and
        // duration_seconds 20 give (0+5)*37 = 185, then (185+10)*37+20 = 7235, then 7235*37+0 =
        // 267695.
        result = ((result + fieldHash) * 37) + (this.duration_seconds != null ? this.duration_seconds.hashCode() : 0);
        // The nested reminder contributes through its own hashCode, so any change in how that
        // message hashes changes this value too.
        result = (result * 37) + (this.reminder != null ? this.reminder.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<CPBMealInstruction> {
    public Integer duration_seconds;
    public CPBMealReminder reminder;
    public Integer starting_offset_seconds;
    public String text;
    public Integer user_cost;

    public Builder() {
    }

    /**
     * Copies all five fields from the given message and shares the nested reminder by reference. A
     * null message leaves the Builder empty.
     */
    public Builder(CPBMealInstruction message) {
        super(message);
        if (message != null) {
            this.text = message.text;
            this.user_cost = message.user_cost;
            this.starting_offset_seconds = message.starting_offset_seconds;
            this.duration_seconds = message.duration_seconds;
            this.reminder = message.reminder;
        }
    }

    public final CPBMealInstruction.Builder text(String text) {
        this.text = text;
        return this;
    }

    public final CPBMealInstruction.Builder user_cost(Integer user_cost) {
        this.user_cost = user_cost;
        return this;
    }

    public final CPBMealInstruction.Builder starting_offset_seconds(Integer starting_offset_seconds) {
        this.starting_offset_seconds = starting_offset_seconds;
        return this;
    }

    public final CPBMealInstruction.Builder duration_seconds(Integer duration_seconds) {
        this.duration_seconds = duration_seconds;
        return this;
    }

    public final CPBMealInstruction.Builder reminder(CPBMealReminder reminder) {
        this.reminder = reminder;
        return this;
    }

    public final CPBMealInstruction build() {
        return new CPBMealInstruction(this);
    }
}
}
