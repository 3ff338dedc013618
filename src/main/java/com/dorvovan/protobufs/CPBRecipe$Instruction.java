package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * One recipe step. By default the type is FREE and every time field is 0. This class does not fix
 * a unit for those times.
 */
public final class CPBRecipe$Instruction extends Message {

  public static final String DEFAULT_TEXT = "";
  public static final CPBRecipe$Instruction$Type DEFAULT_TYPE = CPBRecipe$Instruction$Type.FREE;
  public static final Integer DEFAULT_DURATION = 0;
  public static final Integer DEFAULT_TRICE_INTERVAL = 0;
  public static final Integer DEFAULT_STAND_TIME = 0;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String text;

  @ProtoField(tag = 2, type = Message$Datatype.ENUM)
  public final CPBRecipe$Instruction$Type type;

  /**
   * duration, trice_interval and stand_time are UINT32 on the wire but signed Integers here.
   */
  @ProtoField(tag = 3, type = Message$Datatype.UINT32)
  public final Integer duration;

  @ProtoField(tag = 4, type = Message$Datatype.UINT32)
  public final Integer trice_interval;

  @ProtoField(tag = 5, type = Message$Datatype.UINT32)
  public final Integer stand_time;

  CPBRecipe$Instruction(CPBRecipe$Instruction$Builder builder) {
    super(builder);
    this.text = builder.text;
    this.type = builder.type;
    this.duration = builder.duration;
    this.trice_interval = builder.trice_interval;
    this.stand_time = builder.stand_time;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$Instruction)) {
      return false;
    }
    CPBRecipe$Instruction o = (CPBRecipe$Instruction) other;
    return equals(text, o.text)
        && equals(type, o.type)
        && equals(duration, o.duration)
        && equals(trice_interval, o.trice_interval)
        && equals(stand_time, o.stand_time);
  }

  /**
   * Worked example: with only duration set, to 10, the hash is 10 * 37 * 37 = 13690. Once type is
   * set, the hash varies between JVM runs because enum hashes are identity-based.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = text != null ? text.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (trice_interval != null ? trice_interval.hashCode() : 0);
      result = result * 37 + (stand_time != null ? stand_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
