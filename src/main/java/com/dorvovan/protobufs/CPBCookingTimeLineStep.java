/*
 * Describes one step of a cooking timeline as an immutable Wire message. It carries ids, a status,
 * start and end timestamps, flags saying which playback controls are allowed along with min and
 * max times for each, a position, the recipe instruction it refers to and a span in seconds. A
 * Builder gathers the 22 values through its public fields or chained setters, and build hands it
 * to the constructor, which copies each value into the final field of the same name. Unset fields
 * stay null rather than taking the DEFAULT_ values. equals compares all 22 fields, and hashCode
 * folds them into a value cached on first use.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCookingTimeLineStep extends Message
{
    /**
     * Declared blank here and assigned once each in the static block below. The constructor never
     * copies them into instance fields, so a reader seeing null must substitute the matching
     * default itself.
     */
    public static final Long DEFAULT_ID;
    public static final Long DEFAULT_COOKING_TIME_LINE_PARENT_ID;
    public static final CPBCookingTimeLineStatus DEFAULT_STATUS;
    public static final Boolean DEFAULT_IS_CURRENT_STEP;
    public static final Boolean DEFAULT_CAN_SKIP_FORWARD;
    public static final Integer DEFAULT_MIN_SKIP_TIME;
    public static final Integer DEFAULT_MAX_SKIP_TIME;
    public static final Boolean DEFAULT_CAN_REWIND;
    public static final Integer DEFAULT_MIN_FAST_FORWARD_TIME;
    public static final Integer DEFAULT_MAX_FAST_FORWARD_TIME;
    public static final Boolean DEFAULT_CAN_PAUSE;
    public static final Integer DEFAULT_MIN_PAUSE_TIME;
    public static final Integer DEFAULT_MAX_PAUSE_TIME;
    public static final Boolean DEFAULT_CAN_RESTART_STEP;
    public static final Boolean DEFAULT_CAN_RESTART_RECIPE;
    public static final Integer DEFAULT_ORDER;
    public static final Long DEFAULT_RECIPE_ID;
    public static final Long DEFAULT_RECIPE_INSTRUCTION_ID;
    public static final CPBRecipeInstructionState DEFAULT_INSTRUCTION_STATUS;
    public static final Integer DEFAULT_TIME_SPAN_SECONDS;
    /**
     * Tags run from 1 to 22 in field order. Renumbering one breaks decoding of bytes written under
     * the old tag, and the four SINT64 ids use zigzag encoding.
     */
    @ProtoField(tag=1, type=Message.Datatype.SINT64)
    public final Long id;
    @ProtoField(tag=2, type=Message.Datatype.SINT64)
    public final Long cooking_time_line_parent_id;
    @ProtoField(tag=3, type=Message.Datatype.ENUM)
    public final CPBCookingTimeLineStatus status;
    /**
     * No datatype is given because the field is a nested CPBDateTimeUtc message, encoded inside
     * this one under tag 4. The end time under tag 5 works the same way.
     */
    @ProtoField(tag=4)
    public final CPBDateTimeUtc start_cooking_time_utc;
    @ProtoField(tag=5)
    public final CPBDateTimeUtc end_cooking_time_utc;
    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public final Boolean is_current_step;
    @ProtoField(tag=7, type=Message.Datatype.BOOL)
    public final Boolean can_skip_forward;
    /**
     * A UINT32 value is held in a signed Integer, so an encoded value above Integer.MAX_VALUE
     * reads back as negative. The same applies to every UINT32 field here.
     */
    @ProtoField(tag=8, type=Message.Datatype.UINT32)
    public final Integer min_skip_time;
    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer max_skip_time;
    @ProtoField(tag=10, type=Message.Datatype.BOOL)
    public final Boolean can_rewind;
    @ProtoField(tag=11, type=Message.Datatype.UINT32)
    public final Integer min_fast_forward_time;
    @ProtoField(tag=12, type=Message.Datatype.UINT32)
    public final Integer max_fast_forward_time;
    @ProtoField(tag=13, type=Message.Datatype.BOOL)
    public final Boolean can_pause;
    @ProtoField(tag=14, type=Message.Datatype.UINT32)
    public final Integer min_pause_time;
    @ProtoField(tag=15, type=Message.Datatype.UINT32)
    public final Integer max_pause_time;
    @ProtoField(tag=16, type=Message.Datatype.BOOL)
    public final Boolean can_restart_step;
    @ProtoField(tag=17, type=Message.Datatype.BOOL)
    public final Boolean can_restart_recipe;
    @ProtoField(tag=18, type=Message.Datatype.UINT32)
    public final Integer order;
    @ProtoField(tag=19, type=Message.Datatype.SINT64)
    public final Long recipe_id;
    @ProtoField(tag=20, type=Message.Datatype.SINT64)
    public final Long recipe_instruction_id;
    /**
     * Uses a different enum type from status, so the two fields take separate value sets and
     * separate defaults.
     */
    @ProtoField(tag=21, type=Message.Datatype.ENUM)
    public final CPBRecipeInstructionState instruction_status;
    @ProtoField(tag=22, type=Message.Datatype.UINT32)
    public final Integer time_span_seconds;
    
    static {
        // Ids and all time limits default to 0, every flag to false, status to UNKNOWN and
        // instruction_status to FREE.
        DEFAULT_ID =  0L;
        DEFAULT_COOKING_TIME_LINE_PARENT_ID = 0L;
        DEFAULT_STATUS = CPBCookingTimeLineStatus.UNKNOWN;
        DEFAULT_IS_CURRENT_STEP = false;
        DEFAULT_CAN_SKIP_FORWARD = false;
        DEFAULT_MIN_SKIP_TIME = 0;
        DEFAULT_MAX_SKIP_TIME = 0;
        DEFAULT_CAN_REWIND = false;
        DEFAULT_MIN_FAST_FORWARD_TIME = 0;
        DEFAULT_MAX_FAST_FORWARD_TIME = 0;
        DEFAULT_CAN_PAUSE = false;
        DEFAULT_MIN_PAUSE_TIME = 0;
        DEFAULT_MAX_PAUSE_TIME = 0;
        DEFAULT_CAN_RESTART_STEP = false;
        DEFAULT_CAN_RESTART_RECIPE = false;
        DEFAULT_ORDER = 0;
        DEFAULT_RECIPE_ID = 0L;
        DEFAULT_RECIPE_INSTRUCTION_ID = 0L;
        DEFAULT_INSTRUCTION_STATUS = CPBRecipeInstructionState.FREE;
        DEFAULT_TIME_SPAN_SECONDS = 0;
    }
    
    /**
     * Copies all 22 builder fields as they stand, with no defaults and no cross-field checks, so a
     * step can be built with only some of its fields set.
     */
    CPBCookingTimeLineStep(CPBCookingTimeLineStep.Builder builder)
    {
        super(builder);
        this.id = builder.id;
        this.cooking_time_line_parent_id = builder.cooking_time_line_parent_id;
        this.status = builder.status;
        // The timestamp messages are shared by reference with the builder rather than copied.
        this.start_cooking_time_utc = builder.start_cooking_time_utc;
        this.end_cooking_time_utc = builder.end_cooking_time_utc;
        this.is_current_step = builder.is_current_step;
        this.can_skip_forward = builder.can_skip_forward;
        this.min_skip_time = builder.min_skip_time;
        this.max_skip_time = builder.max_skip_time;
        this.can_rewind = builder.can_rewind;
        this.min_fast_forward_time = builder.min_fast_forward_time;
        this.max_fast_forward_time = builder.max_fast_forward_time;
        this.can_pause = builder.can_pause;
        this.min_pause_time = builder.min_pause_time;
        this.max_pause_time = builder.max_pause_time;
        this.can_restart_step = builder.can_restart_step;
        this.can_restart_recipe = builder.can_restart_recipe;
        this.order = builder.order;
        this.recipe_id = builder.recipe_id;
        this.recipe_instruction_id = builder.recipe_instruction_id;
        this.instruction_status = builder.instruction_status;
        this.time_span_seconds = builder.time_span_seconds;
    }
    
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CPBCookingTimeLineStep)) {
            return false;
        }
        CPBCookingTimeLineStep other = (CPBCookingTimeLineStep)o;
        // Compares all 22 fields through the two-argument equals inherited from Message and stops
        // at the first mismatch. A field left null does not match the same field set to its
        // default. For example, can_pause null and can_pause false make two steps unequal.
        return equals(this.id, other.id) && equals(this.cooking_time_line_parent_id, other.cooking_time_line_parent_id) && equals(this.status, other.status) && equals(this.start_cooking_time_utc, other.start_cooking_time_utc) && equals(this.end_cooking_time_utc, other.end_cooking_time_utc) && equals(this.is_current_step, other.is_current_step) && equals(this.can_skip_forward, other.can_skip_forward) && equals(this.min_skip_time, other.min_skip_time) && equals(this.max_skip_time, other.max_skip_time) && equals(this.can_rewind, other.can_rewind) && equals(this.min_fast_forward_time, other.min_fast_forward_time) && equals(this.max_fast_forward_time, other.max_fast_forward_time) && equals(this.can_pause, other.can_pause) && equals(this.min_pause_time, other.min_pause_time) && equals(this.max_pause_time, other.max_pause_time) && equals(this.can_restart_step, other.can_restart_step) && equals(this.can_restart_recipe, other.can_restart_recipe) && equals(this.order, other.order) && equals(this.recipe_id, other.recipe_id) && equals(this.recipe_instruction_id, other.recipe_instruction_id) && equals(this.instruction_status, other.instruction_status) && equals(this.time_span_seconds, other.time_span_seconds);
    }
    
    public int hashCode()
    {
        // A cached zero means not yet computed, so a step whose fields fold to zero is recomputed
        // on every call.
        int result = this.hashCode;
        if (result == 0)
        {
            int idHash;
            if (this.id != null) {
                // Long hashes as the XOR of its high and low 32 bits, so a small non-negative id
                // hashes to itself.
                idHash = this.id.hashCode();
            }
            else {
                idHash = 0;
            }
            // Starts the fold: each later stage adds one field's hash to the running value and
            // then multiplies by 37, the same as the running value times 37 plus the field,
            // repeated for every field.
            final int afterId = idHash * 37;
            int parentIdHash;
            if (this.cooking_time_line_parent_id != null) {
                parentIdHash = this.cooking_time_line_parent_id.hashCode();
            }
            else {
                parentIdHash = 0;
            }
            // Int arithmetic wraps on overflow, so after a few fields the running value can turn
            // negative. That still yields a valid hash.
            final int afterParentId = (afterId + parentIdHash) * 37;
            int statusHash;
            if (this.status != null) {
                // Enum constants hash by identity, so status and instruction_status make the
                // result vary between JVM runs. Such hashes should not be stored or compared
                // across processes.
                statusHash = this.status.hashCode();
            }
            else {
                statusHash = 0;
            }
            final int afterStatus = (afterParentId + statusHash) * 37;
            int startTimeHash;
            if (this.start_cooking_time_utc != null) {
                // Takes the nested timestamp message's own hashCode, so two steps hash alike only
                // if their timestamps do too.
                startTimeHash = this.start_cooking_time_utc.hashCode();
            }
            else {
                startTimeHash = 0;
            }
            final int afterStartTime = (afterStatus + startTimeHash) * 37;
            int endTimeHash;
            if (this.end_cooking_time_utc != null) {
                endTimeHash = this.end_cooking_time_utc.hashCode();
            }
            else {
                endTimeHash = 0;
            }
            final int afterEndTime = (afterStartTime + endTimeHash) * 37;
            int currentStepHash;
            if (this.is_current_step != null) {
                // Boolean hashes true to 1231 and false to 1237, while null counts as 0, so an
                // unset flag and a flag set to false hash differently. The same holds for every
                // Boolean field below.
                currentStepHash = this.is_current_step.hashCode();
            }
            else {
                currentStepHash = 0;
            }
            final int afterCurrentStep = (afterEndTime + currentStepHash) * 37;
            int canSkipForwardHash;
            if (this.can_skip_forward != null) {
                canSkipForwardHash = this.can_skip_forward.hashCode();
            }
            else {
                canSkipForwardHash = 0;
            }
            final int afterCanSkipForward = (afterCurrentStep + canSkipForwardHash) * 37;
            int minSkipHash;
            if (this.min_skip_time != null) {
                // Integer hashes to its own value, so for the time limits the raw number goes
                // straight into the fold.
                minSkipHash = this.min_skip_time.hashCode();
            }
            else {
                minSkipHash = 0;
            }
            final int afterMinSkip = (afterCanSkipForward + minSkipHash) * 37;
            int maxSkipHash;
            if (this.max_skip_time != null) {
                maxSkipHash = this.max_skip_time.hashCode();
            }
            else {
                maxSkipHash = 0;
            }
            final int afterMaxSkip = (afterMinSkip + maxSkipHash) * 37;
            int canRewindHash;
            if (this.can_rewind != null) {
                canRewindHash = this.can_rewind.hashCode();
            }
            else {
                canRewindHash = 0;
            }
            final int afterCanRewind = (afterMaxSkip + canRewindHash) * 37;
            int minFastForwardHash;
            if (this.min_fast_forward_time != null) {
                minFastForwardHash = this.min_fast_forward_time.hashCode();
            }
            else {
                minFastForwardHash = 0;
            }
            final int afterMinFastForward = (afterCanRewind + minFastForwardHash) * 37;
            int maxFastForwardHash;
            if (this.max_fast_forward_time != null) {
                maxFastForwardHash = this.max_fast_forward_time.hashCode();
            }
            else {
                maxFastForwardHash = 0;
            }
            final int afterMaxFastForward = (afterMinFastForward + maxFastForwardHash) * 37;
            int canPauseHash;
            if (this.can_pause != null) {
                canPauseHash = this.can_pause.hashCode();
            }
            else {
                canPauseHash = 0;
            }
            final int afterCanPause = (afterMaxFastForward + canPauseHash) * 37;
            int minPauseHash;
            if (this.min_pause_time != null) {
                minPauseHash = this.min_pause_time.hashCode();
            }
            else {
                minPauseHash = 0;
            }
            final int afterMinPause = (afterCanPause + minPauseHash) * 37;
            int maxPauseHash;
            if (this.max_pause_time != null) {
                maxPauseHash = this.max_pause_time.hashCode();
            }
            else {
                maxPauseHash = 0;
            }
            final int afterMaxPause = (afterMinPause + maxPauseHash) * 37;
            int canRestartStepHash;
            if (this.can_restart_step != null) {
                canRestartStepHash = this.can_restart_step.hashCode();
            }
            else {
                canRestartStepHash = 0;
            }
            final int afterCanRestartStep = (afterMaxPause + canRestartStepHash) * 37;
            int canRestartRecipeHash;
            if (this.can_restart_recipe != null) {
                canRestartRecipeHash = this.can_restart_recipe.hashCode();
            }
            else {
                canRestartRecipeHash = 0;
            }
            final int afterCanRestartRecipe = (afterCanRestartStep + canRestartRecipeHash) * 37;
            int orderHash;
            if (this.order != null) {
                orderHash = this.order.hashCode();
            }
            else {
                orderHash = 0;
            }
            // Worked example: with only order set to 2 and every other field null, the value here
            // is 74. The three remaining multiplies give 2738, 101306 and 3748322, and the null
            // time_span_seconds then adds 0.
            final int afterOrder = (afterCanRestartRecipe + orderHash) * 37;
            int recipeIdHash;
            if (this.recipe_id != null) {
                recipeIdHash = this.recipe_id.hashCode();
            }
            else {
                recipeIdHash = 0;
            }
            final int afterRecipeId = (afterOrder + recipeIdHash) * 37;
            int recipeInstructionIdHash;
            if (this.recipe_instruction_id != null) {
                recipeInstructionIdHash = this.recipe_instruction_id.hashCode();
            }
            else {
                recipeInstructionIdHash = 0;
            }
            final int afterRecipeInstructionId = (afterRecipeId + recipeInstructionIdHash) * 37;
            int instructionStatusHash;
            if (this.instruction_status != null) {
                instructionStatusHash = this.instruction_status.hashCode();
            }
            else {
                instructionStatusHash = 0;
            }
            // This is the last multiply by 37; the final field is added afterwards with no
            // trailing multiply.
            final int afterInstructionStatus = (afterRecipeInstructionId + instructionStatusHash) * 37;
            int timeSpanSecondsHash;
            if (this.time_span_seconds != null) {
                timeSpanSecondsHash = this.time_span_seconds.hashCode();
            }
            else {
                timeSpanSecondsHash = 0;
            }
            // Because no multiply follows, a step whose only non-null field is time_span_seconds =
            // 5 hashes to exactly 5.
            this.hashCode = afterInstructionStatus + timeSpanSecondsHash;
            // The cache is written before returning, so later calls skip the fold unless the
            // stored result was zero.
            result = this.hashCode;
        }
        return result;
    }

    /**
     * Its public fields can be assigned directly or through the chained setters. Either way, build
     * reads them as they are at that moment.
     */
    public static final class Builder extends Message.Builder<CPBCookingTimeLineStep>
    {
        public Long id;
        public Long cooking_time_line_parent_id;
        public CPBCookingTimeLineStatus status;
        public CPBDateTimeUtc start_cooking_time_utc;
        public CPBDateTimeUtc end_cooking_time_utc;
        public Boolean is_current_step;
        public Boolean can_skip_forward;
        public Integer min_skip_time;
        public Integer max_skip_time;
        public Boolean can_rewind;
        public Integer min_fast_forward_time;
        public Integer max_fast_forward_time;
        public Boolean can_pause;
        public Integer min_pause_time;
        public Integer max_pause_time;
        public Boolean can_restart_step;
        public Boolean can_restart_recipe;
        public Integer order;
        public Long recipe_id;
        public Long recipe_instruction_id;
        public CPBRecipeInstructionState instruction_status;
        public Integer time_span_seconds;
        
        public Builder() {
        }
        
        /**
         * Seeds a builder from an existing step so a changed copy can be made. A null message
         * leaves all 22 fields null, and the nested timestamps are shared by reference.
         */
        public Builder(final CPBCookingTimeLineStep message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.cooking_time_line_parent_id = message.cooking_time_line_parent_id;
            this.status = message.status;
            this.start_cooking_time_utc = message.start_cooking_time_utc;
            this.end_cooking_time_utc = message.end_cooking_time_utc;
            this.is_current_step = message.is_current_step;
            this.can_skip_forward = message.can_skip_forward;
            this.min_skip_time = message.min_skip_time;
            this.max_skip_time = message.max_skip_time;
            this.can_rewind = message.can_rewind;
            this.min_fast_forward_time = message.min_fast_forward_time;
            this.max_fast_forward_time = message.max_fast_forward_time;
            this.can_pause = message.can_pause;
            this.min_pause_time = message.min_pause_time;
            this.max_pause_time = message.max_pause_time;
            this.can_restart_step = message.can_restart_step;
            this.can_restart_recipe = message.can_restart_recipe;
            this.order = message.order;
            this.recipe_id = message.recipe_id;
            this.recipe_instruction_id = message.recipe_instruction_id;
            this.instruction_status = message.instruction_status;
            this.time_span_seconds = message.time_span_seconds;
        }
        
        /**
         * Each setter stores its argument, returns this for chaining, and accepts null to mark the
         * field unset.
         */
        public final CPBCookingTimeLineStep.Builder id(Long id) {
            this.id = id;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder cooking_time_line_parent_id(Long cooking_time_line_parent_id) {
            this.cooking_time_line_parent_id = cooking_time_line_parent_id;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder status(CPBCookingTimeLineStatus status) {
            this.status = status;
            return this;
        }
        
        /**
         * Stores the timestamp reference as given, so the built step and the builder point at the
         * same timestamp message.
         */
        public final CPBCookingTimeLineStep.Builder start_cooking_time_utc(CPBDateTimeUtc start_cooking_time_utc) {
            this.start_cooking_time_utc = start_cooking_time_utc;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder end_cooking_time_utc(CPBDateTimeUtc end_cooking_time_utc) {
            this.end_cooking_time_utc = end_cooking_time_utc;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder is_current_step(Boolean is_current_step) {
            this.is_current_step = is_current_step;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder can_skip_forward(Boolean can_skip_forward) {
            this.can_skip_forward = can_skip_forward;
            return this;
        }
        
        /**
         * Stored on its own; the builder enforces no relation between min_skip_time and
         * max_skip_time. The fast-forward and pause pairs work the same way.
         */
        public final CPBCookingTimeLineStep.Builder min_skip_time(Integer min_skip_time) {
            this.min_skip_time = min_skip_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder max_skip_time(Integer max_skip_time) {
            this.max_skip_time = max_skip_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder can_rewind(Boolean can_rewind) {
            this.can_rewind = can_rewind;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder min_fast_forward_time(Integer min_fast_forward_time) {
            this.min_fast_forward_time = min_fast_forward_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder max_fast_forward_time(Integer max_fast_forward_time) {
            this.max_fast_forward_time = max_fast_forward_time;
            return this;
        }
        
        /**
         * Only the flag is set here; min_pause_time and max_pause_time keep whatever values they
         * had.
         */
        public final CPBCookingTimeLineStep.Builder can_pause(Boolean can_pause) {
            this.can_pause = can_pause;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder min_pause_time(Integer min_pause_time) {
            this.min_pause_time = min_pause_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder max_pause_time(Integer max_pause_time) {
            this.max_pause_time = max_pause_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder can_restart_step(Boolean can_restart_step) {
            this.can_restart_step = can_restart_step;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder can_restart_recipe(Boolean can_restart_recipe) {
            this.can_restart_recipe = can_restart_recipe;
            return this;
        }
        
        /**
         * Any Integer is accepted, including negatives, which encode as large unsigned UINT32
         * values.
         */
        public final CPBCookingTimeLineStep.Builder order(Integer order) {
            this.order = order;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder recipe_id(Long recipe_id) {
            this.recipe_id = recipe_id;
            return this;
        }
        
        public final CPBCookingTimeLineStep.Builder recipe_instruction_id(Long recipe_instruction_id) {
            this.recipe_instruction_id = recipe_instruction_id;
            return this;
        }
        
        /**
         * Takes the instruction-state enum, not CPBCookingTimeLineStatus, so the two status
         * setters are not interchangeable.
         */
        public final CPBCookingTimeLineStep.Builder instruction_status(CPBRecipeInstructionState instruction_status) {
            this.instruction_status = instruction_status;
            return this;
        }
        
        /**
         * Like the other UINT32 setters, it performs no range check.
         */
        public final CPBCookingTimeLineStep.Builder time_span_seconds(Integer time_span_seconds) {
            this.time_span_seconds = time_span_seconds;
            return this;
        }
        
        /**
         * No field is required, so an untouched builder gives a step with all 22 fields null.
         */
        public final CPBCookingTimeLineStep build() {
            return new CPBCookingTimeLineStep(this);
        }
    }
}
