package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for CPBRecipe$CourseDescription. Setters store values unchecked, so nothing here
 * requires minimum_number_of_servings to be at most maximum_number_of_servings.
 */
public final class CPBRecipe$CourseDescription$Builder extends Message$Builder<CPBRecipe$CourseDescription> {

  public String course;

  public Integer number_of_servings;

  public Integer minimum_number_of_servings;

  public Integer maximum_number_of_servings;

  public CPBRecipe$CourseDescription$Builder() {
  }

  /**
   * A null message gives a blank builder.
   */
  public CPBRecipe$CourseDescription$Builder(CPBRecipe$CourseDescription message) {
    super(message);
    if (message == null)
      return;
    this.course = message.course;
    this.number_of_servings = message.number_of_servings;
    this.minimum_number_of_servings = message.minimum_number_of_servings;
    this.maximum_number_of_servings = message.maximum_number_of_servings;
  }

  public final CPBRecipe$CourseDescription$Builder course(String course) {
    this.course = course;
    return this;
  }

  /**
   * Deprecated, but the value is still stored, encoded and compared when set.
   */
  @Deprecated
  public final CPBRecipe$CourseDescription$Builder number_of_servings(Integer number_of_servings) {
    this.number_of_servings = number_of_servings;
    return this;
  }

  public final CPBRecipe$CourseDescription$Builder minimum_number_of_servings(Integer minimum_number_of_servings) {
    this.minimum_number_of_servings = minimum_number_of_servings;
    return this;
  }

  public final CPBRecipe$CourseDescription$Builder maximum_number_of_servings(Integer maximum_number_of_servings) {
    this.maximum_number_of_servings = maximum_number_of_servings;
    return this;
  }

  @Override
  public final CPBRecipe$CourseDescription build() {
    return new CPBRecipe$CourseDescription(this);
  }
}
