package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBRecipe$Instruction. All fields start null, and build() checks none of them, so
 * trice_interval may be set whatever the type.
 */
public final class CPBRecipe$Instruction$Builder extends Message$Builder<CPBRecipe$Instruction> {

  public String text;

  public CPBRecipe$Instruction$Type type;

  public Integer duration;

  public Integer trice_interval;

  public Integer stand_time;

  public CPBRecipe$Instruction$Builder() {
  }

  /**
   * A null message gives a blank builder.
   */
  public CPBRecipe$Instruction$Builder(CPBRecipe$Instruction message) {
    super(message);
    if (message == null)
      return;
    this.text = message.text;
    this.type = message.type;
    this.duration = message.duration;
    this.trice_interval = message.trice_interval;
    this.stand_time = message.stand_time;
  }

  public final CPBRecipe$Instruction$Builder text(String text) {
    this.text = text;
    return this;
  }

  public final CPBRecipe$Instruction$Builder type(CPBRecipe$Instruction$Type type) {
    this.type = type;
    return this;
  }

  /**
   * Stored as given. Negative values are not rejected here, even though the field is encoded as
   * UINT32.
   */
  public final CPBRecipe$Instruction$Builder duration(Integer duration) {
    this.duration = duration;
    return this;
  }

  public final CPBRecipe$Instruction$Builder trice_interval(Integer trice_interval) {
    this.trice_interval = trice_interval;
    return this;
  }

  public final CPBRecipe$Instruction$Builder stand_time(Integer stand_time) {
    this.stand_time = stand_time;
    return this;
  }

  @Override
  public final CPBRecipe$Instruction build() {
    return new CPBRecipe$Instruction(this);
  }
}
