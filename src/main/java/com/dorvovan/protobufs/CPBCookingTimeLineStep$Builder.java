package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

    /**
     * Mutable builder for CPBCookingTimeLineStep. All 22 fields start null, and build() passes
     * them through unchanged, with no defaults and no range checks.
     */
    public final class CPBCookingTimeLineStep$Builder extends Message$Builder<CPBCookingTimeLineStep>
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
        
        public CPBCookingTimeLineStep$Builder() {
        }
        
        /**
         * Copies every field from message, and a null message leaves the builder empty. The two
         * CPBDateTimeUtc values are the same instances as the source's.
         */
        public CPBCookingTimeLineStep$Builder(final CPBCookingTimeLineStep message) {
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
        
        public final CPBCookingTimeLineStep$Builder id(Long id) {
            this.id = id;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder cooking_time_line_parent_id(Long cooking_time_line_parent_id) {
            this.cooking_time_line_parent_id = cooking_time_line_parent_id;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder status(CPBCookingTimeLineStatus status) {
            this.status = status;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder start_cooking_time_utc(CPBDateTimeUtc start_cooking_time_utc) {
            this.start_cooking_time_utc = start_cooking_time_utc;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder end_cooking_time_utc(CPBDateTimeUtc end_cooking_time_utc) {
            this.end_cooking_time_utc = end_cooking_time_utc;
            return this;
        }
        
        /**
         * Each can_ flag is independent of its time range. Setting min or max values does not set
         * the matching flag, and the flag does not set the range.
         */
        public final CPBCookingTimeLineStep$Builder is_current_step(Boolean is_current_step) {
            this.is_current_step = is_current_step;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder can_skip_forward(Boolean can_skip_forward) {
            this.can_skip_forward = can_skip_forward;
            return this;
        }
        
        /**
         * Every setter accepts null, which clears the field. Min and max for skip, fast-forward
         * and pause are set separately, and nothing here requires min <= max.
         */
        public final CPBCookingTimeLineStep$Builder min_skip_time(Integer min_skip_time) {
            this.min_skip_time = min_skip_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder max_skip_time(Integer max_skip_time) {
            this.max_skip_time = max_skip_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder can_rewind(Boolean can_rewind) {
            this.can_rewind = can_rewind;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder min_fast_forward_time(Integer min_fast_forward_time) {
            this.min_fast_forward_time = min_fast_forward_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder max_fast_forward_time(Integer max_fast_forward_time) {
            this.max_fast_forward_time = max_fast_forward_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder can_pause(Boolean can_pause) {
            this.can_pause = can_pause;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder min_pause_time(Integer min_pause_time) {
            this.min_pause_time = min_pause_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder max_pause_time(Integer max_pause_time) {
            this.max_pause_time = max_pause_time;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder can_restart_step(Boolean can_restart_step) {
            this.can_restart_step = can_restart_step;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder can_restart_recipe(Boolean can_restart_recipe) {
            this.can_restart_recipe = can_restart_recipe;
            return this;
        }
        
        /**
         * Any Integer is accepted, including negatives, although the field is declared UINT32.
         */
        public final CPBCookingTimeLineStep$Builder order(Integer order) {
            this.order = order;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder recipe_id(Long recipe_id) {
            this.recipe_id = recipe_id;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder recipe_instruction_id(Long recipe_instruction_id) {
            this.recipe_instruction_id = recipe_instruction_id;
            return this;
        }
        
        public final CPBCookingTimeLineStep$Builder instruction_status(CPBRecipeInstructionState instruction_status) {
            this.instruction_status = instruction_status;
            return this;
        }
        
        /**
         * Stored as given, with no check against the start and end times.
         */
        public final CPBCookingTimeLineStep$Builder time_span_seconds(Integer time_span_seconds) {
            this.time_span_seconds = time_span_seconds;
            return this;
        }
        
        /**
         * Each call returns a new message, and the builder can still be changed and reused
         * afterwards.
         */
        public final CPBCookingTimeLineStep build() {
            return new CPBCookingTimeLineStep(this);
        }
    }
