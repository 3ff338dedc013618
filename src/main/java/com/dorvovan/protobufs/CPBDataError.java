/*
 * Immutable Wire protobuf message carrying two enum fields, a data type and a problem kind,
 * created through the nested Builder. Callers set fields on a Builder and call build(), whose
 * constructor copies the builder values as they are, so an unset field stays null and the DEFAULT_
 * constants are not applied here. equals compares both fields, and hashCode caches its result in
 * the hashCode field inherited from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ProtoEnum;

public final class CPBDataError extends Message {

  public static final CPBDataError.DataType DEFAULT_TYPE = CPBDataError.DataType.UNKNOWN_DATETYPE;
  public static final CPBDataError.DataProblem DEFAULT_PROBLEM = CPBDataError.DataProblem.UNKNOWN;

  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final CPBDataError.DataType type;

  @ProtoField(tag = 2, type = Message.Datatype.ENUM)
  public final CPBDataError.DataProblem problem;

  CPBDataError(CPBDataError.Builder builder) {
    super(builder);
    this.type = builder.type;
    this.problem = builder.problem;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBDataError)) return false;
    CPBDataError o = (CPBDataError) other;
    return equals(type, o.type)
        && equals(problem, o.problem);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means not computed yet; if both fields are null the hash comes out as 0, so it is
    // recomputed on every call.
    if (result == 0) {
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (problem != null ? problem.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBDataError> {

  public CPBDataError.DataType type;
  public CPBDataError.DataProblem problem;

  public Builder() {
  }

  public Builder(CPBDataError message) {
    super(message);
    // A null source leaves both fields null, just as the empty constructor does.
    if (message == null) return;
    this.type = message.type;
    this.problem = message.problem;
  }

  public final CPBDataError.Builder type(CPBDataError.DataType type) {
    this.type = type;
    return this;
  }

  public final CPBDataError.Builder problem(CPBDataError.DataProblem problem) {
    this.problem = problem;
    return this;
  }

  @Override
  public final CPBDataError build() {
    return new CPBDataError(this);
  }

}

public enum DataProblem implements ProtoEnum {

  /**
   * The numbers are the wire values getValue returns; changing one changes what already encoded
   * messages mean.
   */
  UNKNOWN(0),
  MISSING(1),
  INVALID(2),
  INCORRECT(3),
  IN_USE(4),
  NOT_FOUND(5);

  private final int value;

  DataProblem(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}

public enum DataType implements ProtoEnum {

  UNKNOWN_DATETYPE(0),

  EMAIL(1),
  PASSWORD(2);

  private final int value;

  DataType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}
}
