/*
 * Holds one recipe step as a greenDAO entity and converts it to and from the CPBRecipe.Instruction
 * protobuf. create turns a protobuf step into a new, unsaved object tied to a recipe's id, toPB
 * writes the non-null fields back into a message, and copy detaches a step from both its row and
 * its recipe.
 */
package com.dorvovan.orm;

import com.dorvovan.protobufs.CPBRecipe;
import com.dorvovan.recipe.Instruction;

/**
 * greenDAO entity for one step of a recipe. It points to its CBRecipe row through
 * recipeInstructionIsFor, and CBRecipe stores the steps itself. The type holds the value of a
 * CPBRecipe.Instruction.Type; times are in seconds.
 */
public class CBRecipeInstruction implements Instruction {

    private Long id;
    private String text;
    private Integer type;
    private Integer duration;
    private Integer triceInterval;
    private Integer standTime;
    /**
     * Row id of the owning recipe; CBRecipeInstructionDao filters on this column when it lists a
     * recipe's steps.
     */
    private Long recipeInstructionIsFor;

    public CBRecipeInstruction() {
    }

    public CBRecipeInstruction(Long id) {
        this.id = id;
    }

    public CBRecipeInstruction(Long id, String text, Integer type, Integer duration, Integer triceInterval, Integer standTime, Long recipeInstructionIsFor) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.duration = duration;
        this.triceInterval = triceInterval;
        this.standTime = standTime;
        this.recipeInstructionIsFor = recipeInstructionIsFor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getTriceInterval() {
        return triceInterval;
    }

    public void setTriceInterval(Integer triceInterval) {
        this.triceInterval = triceInterval;
    }

    public Integer getStandTime() {
        return standTime;
    }

    public void setStandTime(Integer standTime) {
        this.standTime = standTime;
    }

    public Long getRecipeInstructionIsFor() {
        return recipeInstructionIsFor;
    }

    public void setRecipeInstructionIsFor(Long recipeInstructionIsFor) {
        this.recipeInstructionIsFor = recipeInstructionIsFor;
    }

    /**
     * Makes the step for recipe from the protobuf. It is not stored here; the caller stores it.
     * An unset duration reads as the protobuf default, 0.
     */
    public static CBRecipeInstruction create(DaoSession session, CPBRecipe.Instruction pbInstruction, CBRecipe recipe) {
        // The id is null, so inserting the result makes a new row, and a null recipe leaves the
        // step attached to no recipe. The type is stored as its enum number, or as null when the
        // protobuf has none.
        return new CBRecipeInstruction(null, pbInstruction.text,
                pbInstruction.type == null ? null : pbInstruction.type.getValue(),
                pbInstruction.duration != null ? pbInstruction.duration : CPBRecipe.Instruction.DEFAULT_DURATION,
                pbInstruction.trice_interval, pbInstruction.stand_time,
                recipe == null ? null : recipe.getId());
    }

    /** Creates a copy of this step without its database id or recipe. */
    public CBRecipeInstruction copy() {
        // With both ids null, storing the copy adds a new row that belongs to no recipe until
        // recipeInstructionIsFor is set.
        return new CBRecipeInstruction(null, text, type, duration, triceInterval, standTime, null);
    }

    public CPBRecipe.Instruction toPB() {
        CPBRecipe.Instruction.Builder builder = new CPBRecipe.Instruction.Builder();
        if (text != null) { builder.text(text); }
        if (type != null) {
            // Looks up the stored number among the enum constants. The loop has no break, so the
            // last match wins, and a number that matches no constant leaves the type unset in the
            // message.
            for (CPBRecipe.Instruction.Type t : CPBRecipe.Instruction.Type.values()) {
                if (t.getValue() == type) {
                    builder.type(t);
                }
            }
        }
        // Null fields are skipped, so they stay unset in the message instead of carrying explicit
        // values.
        if (duration != null) { builder.duration(duration); }
        if (triceInterval != null) { builder.trice_interval(triceInterval); }
        if (standTime != null) { builder.stand_time(standTime); }
        return builder.build();
    }

    @Override
    public String toString() {
        return "CBRecipeInstruction " + id + "|" + type + "|" + duration + "|" + text;
    }

}
