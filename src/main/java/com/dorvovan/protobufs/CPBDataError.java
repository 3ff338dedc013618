package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Error detail pairing which input a problem concerns with what is wrong with it. Both fields stay
 * null when the builder never set them.
 */
public final class CPBDataError extends Message {

  public static final CPBDataError$DataType DEFAULT_TYPE = CPBDataError$DataType.UNKNOWN_DATETYPE;
  public static final CPBDataError$DataProblem DEFAULT_PROBLEM = CPBDataError$DataProblem.UNKNOWN;

  /**
   * Tag numbers identify fields on the wire and must never change or be reused.
   */
  @ProtoField(tag = 1, type = Message$Datatype.ENUM)
  public final CPBDataError$DataType type;

  @ProtoField(tag = 2, type = Message$Datatype.ENUM)
  public final CPBDataError$DataProblem problem;

  CPBDataError(CPBDataError$Builder builder) {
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

  /**
   * The hash is cached in the inherited hashCode field. Zero means "not yet computed", so an
   * all-null message recomputes it on every call.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (problem != null ? problem.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
