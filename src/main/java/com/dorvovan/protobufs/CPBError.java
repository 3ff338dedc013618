package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * An error code plus an optional human-readable text.
 */
public final class CPBError extends Message {

  public static final String DEFAULT_MESSAGE = "";
  /**
   * Defaults are exposed for callers; the constructor leaves unset fields null.
   */
  public static final CPBError$Type DEFAULT_TYPE = CPBError$Type.UNKNOWN;

  @ProtoField(tag = 1, type = Message$Datatype.ENUM)
  public final CPBError$Type type;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String message;

  CPBError(CPBError$Builder builder) {
    super(builder);
    this.type = builder.type;
    this.message = builder.message;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBError)) return false;
    CPBError o = (CPBError) other;
    return equals(type, o.type)
        && equals(message, o.message);
  }

  /**
   * With type null and message null, the hash is zero and is recomputed on every call.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
