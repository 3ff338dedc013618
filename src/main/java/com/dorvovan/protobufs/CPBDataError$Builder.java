package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging area for CPBDataError.
 */
public final class CPBDataError$Builder extends Message$Builder<CPBDataError> {

  public CPBDataError$DataType type;
  public CPBDataError$DataProblem problem;

  public CPBDataError$Builder() {
  }

  /**
   * A null message leaves every field null, the same as the no-argument constructor.
   */
  public CPBDataError$Builder(CPBDataError message) {
    super(message);
    if (message == null) return;
    this.type = message.type;
    this.problem = message.problem;
  }

  public final CPBDataError$Builder type(CPBDataError$DataType type) {
    this.type = type;
    return this;
  }

  public final CPBDataError$Builder problem(CPBDataError$DataProblem problem) {
    this.problem = problem;
    return this;
  }

  /**
   * Nothing is validated here, so unset fields reach the message as null.
   */
  @Override
  public final CPBDataError build() {
    return new CPBDataError(this);
  }

}
