package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Per-course serving counts for a recipe. All counts default to 0, so the DEFAULT_ constants
 * cannot tell an explicit 0 from a missing value. Check the field for null to tell them apart.
 */
public final class CPBRecipe$CourseDescription extends Message {

  public static final String DEFAULT_COURSE = "";
  public static final Integer DEFAULT_NUMBER_OF_SERVINGS = 0;
  public static final Integer DEFAULT_MINIMUM_NUMBER_OF_SERVINGS = 0;
  public static final Integer DEFAULT_MAXIMUM_NUMBER_OF_SERVINGS = 0;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String course;

  /**
   * Deprecated, yet still compared and hashed, so two descriptions that differ only here are
   * unequal.
   */
  @Deprecated
  @ProtoField(tag = 2, type = Message$Datatype.UINT32, deprecated = true)
  public final Integer number_of_servings;

  @ProtoField(tag = 3, type = Message$Datatype.UINT32)
  public final Integer minimum_number_of_servings;

  @ProtoField(tag = 4, type = Message$Datatype.UINT32)
  public final Integer maximum_number_of_servings;

  CPBRecipe$CourseDescription(CPBRecipe$CourseDescription$Builder builder) {
    super(builder);
    this.course = builder.course;
    this.number_of_servings = builder.number_of_servings;
    this.minimum_number_of_servings = builder.minimum_number_of_servings;
    this.maximum_number_of_servings = builder.maximum_number_of_servings;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$CourseDescription)) {
      return false;
    }
    CPBRecipe$CourseDescription o = (CPBRecipe$CourseDescription) other;
    return equals(course, o.course)
        && equals(number_of_servings, o.number_of_servings)
        && equals(minimum_number_of_servings, o.minimum_number_of_servings)
        && equals(maximum_number_of_servings, o.maximum_number_of_servings);
  }

  /**
   * Worked example: with course unset and the counts null, 2 and 4, the hash is ((0 * 37 + 0) * 37
   * + 2) * 37 + 4 = 78. That result is nonzero, so it is cached.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = course != null ? course.hashCode() : 0;
      result = result * 37 + (number_of_servings != null ? number_of_servings.hashCode() : 0);
      result = result * 37 + (minimum_number_of_servings != null ? minimum_number_of_servings.hashCode() : 0);
      result = result * 37 + (maximum_number_of_servings != null ? maximum_number_of_servings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
