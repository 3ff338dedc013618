package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable recipe message. A field is null when unset, and readers fall back to the matching
 * DEFAULT_ constant. Instances come only from CPBRecipe$Builder.build(), because the constructor
 * is package-private.
 */
public final class CPBRecipe extends Message {

  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_SUMMARY = "";
  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_OWNER_EMAIL = "";
  /**
   * Repeated fields default to empty lists, so an unset list reads as empty rather than null
   * wherever these constants are used.
   */
  public static final List<CPBRecipe$Author> DEFAULT_AUTHORS = Collections.emptyList();
  public static final String DEFAULT_BOOK = "";
  public static final String DEFAULT_ISBN = "";
  public static final String DEFAULT_CONTENT_KEY = "";
  /**
   * PUBLISHED is the enum's zero value, so a recipe with no publish_state reads as published, not
   * as draft or private.
   */
  public static final CPBRecipe$PublishState DEFAULT_PUBLISH_STATE = CPBRecipe$PublishState.PUBLISHED;
  public static final Integer DEFAULT_PREPARATION_TIME = 0;
  public static final Integer DEFAULT_COOKING_TIME = 0;
  /**
   * Unlike the other time defaults this one is nonzero: an unset max_stand_duration_seconds reads
   * as 100000000, not 0.
   */
  public static final Integer DEFAULT_MAX_STAND_DURATION_SECONDS = 100000000;
  public static final Integer DEFAULT_SERVING_SIZE = 0;
  public static final CPBRecipe$Difficulty DEFAULT_DIFFICULTY = CPBRecipe$Difficulty.BEGINNER;
  public static final Integer DEFAULT_QUANTITY = 0;
  public static final List<CPBRecipe$Ingredient> DEFAULT_INGREDIENTS = Collections.emptyList();
  public static final List<CPBRecipe$Instruction> DEFAULT_INSTRUCTIONS = Collections.emptyList();
  public static final List<CPBRecipe$Picture> DEFAULT_PICTURES = Collections.emptyList();
  public static final List<CPBRecipe$Asset> DEFAULT_ASSETS = Collections.emptyList();
  public static final List<CPBScannedPhoto> DEFAULT_SCANNED_PHOTOS = Collections.emptyList();
  public static final List<String> DEFAULT_UTENSILS = Collections.emptyList();
  public static final List<String> DEFAULT_APPLIANCES = Collections.emptyList();
  public static final List<String> DEFAULT_MOODS = Collections.emptyList();
  public static final List<String> DEFAULT_COURSES = Collections.emptyList();
  public static final List<CPBRecipe$CourseDescription> DEFAULT_COURSE_DESCRIPTIONS = Collections.emptyList();
  public static final List<String> DEFAULT_TAGS = Collections.emptyList();
  /**
   * An unset can_scale reads as true.
   */
  public static final Boolean DEFAULT_CAN_SCALE = true;

  /**
   * Encoded data identifies fields by tag number, not by declaration order. Changing or reusing a
   * tag breaks reading recipes encoded earlier. id is declared first yet uses tag 16.
   */
  @ProtoField(tag = 16)
  public final CPBResourceId id;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String summary;

  @ProtoField(tag = 23, type = Message$Datatype.STRING)
  public final String description;

  @ProtoField(tag = 30, type = Message$Datatype.STRING)
  public final String owner_email;

  @ProtoField(tag = 3, label = Message$Label.REPEATED)
  public final List<CPBRecipe$Author> authors;

  @ProtoField(tag = 25, type = Message$Datatype.STRING)
  public final String book;

  @ProtoField(tag = 26, type = Message$Datatype.STRING)
  public final String isbn;

  @ProtoField(tag = 27, type = Message$Datatype.STRING)
  public final String content_key;

  @ProtoField(tag = 22, type = Message$Datatype.ENUM)
  public final CPBRecipe$PublishState publish_state;

  /**
   * These are UINT32 on the wire but held in a signed Java Integer, so callers should keep the
   * values non-negative.
   */
  @ProtoField(tag = 4, type = Message$Datatype.UINT32)
  public final Integer preparation_time;

  @ProtoField(tag = 5, type = Message$Datatype.UINT32)
  public final Integer cooking_time;

  /**
   * Deprecated fields are still copied, encoded, compared and hashed, so older data keeps passing
   * through this class intact.
   */
  @Deprecated
  @ProtoField(tag = 21, type = Message$Datatype.UINT32, deprecated = true)
  public final Integer max_stand_duration_seconds;

  @Deprecated
  @ProtoField(tag = 7, type = Message$Datatype.UINT32, deprecated = true)
  public final Integer serving_size;

  @ProtoField(tag = 8, type = Message$Datatype.ENUM)
  public final CPBRecipe$Difficulty difficulty;

  @ProtoField(tag = 9, type = Message$Datatype.UINT32)
  public final Integer quantity;

  @ProtoField(tag = 10, label = Message$Label.REPEATED)
  public final List<CPBRecipe$Ingredient> ingredients;

  @ProtoField(tag = 11, label = Message$Label.REPEATED)
  public final List<CPBRecipe$Instruction> instructions;

  @Deprecated
  @ProtoField(tag = 12, label = Message$Label.REPEATED, deprecated = true)
  public final List<CPBRecipe$Picture> pictures;

  @ProtoField(tag = 24, label = Message$Label.REPEATED)
  public final List<CPBRecipe$Asset> assets;

  @ProtoField(tag = 13, label = Message$Label.REPEATED)
  public final List<CPBScannedPhoto> scanned_photos;

  @ProtoField(tag = 17, label = Message$Label.REPEATED, type = Message$Datatype.STRING)
  public final List<String> utensils;

  @ProtoField(tag = 18, label = Message$Label.REPEATED, type = Message$Datatype.STRING)
  public final List<String> appliances;

  @ProtoField(tag = 19, label = Message$Label.REPEATED, type = Message$Datatype.STRING)
  public final List<String> moods;

  @Deprecated
  @ProtoField(tag = 20, label = Message$Label.REPEATED, type = Message$Datatype.STRING, deprecated = true)
  public final List<String> courses;

  @ProtoField(tag = 28, label = Message$Label.REPEATED)
  public final List<CPBRecipe$CourseDescription> course_descriptions;

  @ProtoField(tag = 29, label = Message$Label.REPEATED, type = Message$Datatype.STRING)
  public final List<String> tags;

  @ProtoField(tag = 31, type = Message$Datatype.BOOL)
  public final Boolean can_scale;

  CPBRecipe(CPBRecipe$Builder builder) {
    super(builder);
    this.id = builder.id;
    this.name = builder.name;
    this.summary = builder.summary;
    this.description = builder.description;
    this.owner_email = builder.owner_email;
    // Repeated fields go through immutableCopyOf. Scalar fields are stored by reference, and the
    // String, Integer, Boolean and enum values among them are immutable.
    this.authors = immutableCopyOf(builder.authors);
    this.book = builder.book;
    this.isbn = builder.isbn;
    this.content_key = builder.content_key;
    this.publish_state = builder.publish_state;
    this.preparation_time = builder.preparation_time;
    this.cooking_time = builder.cooking_time;
    this.max_stand_duration_seconds = builder.max_stand_duration_seconds;
    this.serving_size = builder.serving_size;
    this.difficulty = builder.difficulty;
    this.quantity = builder.quantity;
    this.ingredients = immutableCopyOf(builder.ingredients);
    this.instructions = immutableCopyOf(builder.instructions);
    this.pictures = immutableCopyOf(builder.pictures);
    this.assets = immutableCopyOf(builder.assets);
    this.scanned_photos = immutableCopyOf(builder.scanned_photos);
    this.utensils = immutableCopyOf(builder.utensils);
    this.appliances = immutableCopyOf(builder.appliances);
    this.moods = immutableCopyOf(builder.moods);
    this.courses = immutableCopyOf(builder.courses);
    this.course_descriptions = immutableCopyOf(builder.course_descriptions);
    this.tags = immutableCopyOf(builder.tags);
    this.can_scale = builder.can_scale;
  }

  /**
   * Only the declared fields are compared. Lists compare element by element in order, so the same
   * ingredients in another order make two recipes unequal.
   */
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe)) {
      return false;
    }
    CPBRecipe o = (CPBRecipe) other;
    // equals(a, b) is the null-tolerant helper inherited from Message. A field left null and one
    // set explicitly to its DEFAULT_ value are therefore not equal.
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(summary, o.summary)
        && equals(description, o.description)
        && equals(owner_email, o.owner_email)
        && equals(authors, o.authors)
        && equals(book, o.book)
        && equals(isbn, o.isbn)
        && equals(content_key, o.content_key)
        && equals(publish_state, o.publish_state)
        && equals(preparation_time, o.preparation_time)
        && equals(cooking_time, o.cooking_time)
        && equals(max_stand_duration_seconds, o.max_stand_duration_seconds)
        && equals(serving_size, o.serving_size)
        && equals(difficulty, o.difficulty)
        && equals(quantity, o.quantity)
        && equals(ingredients, o.ingredients)
        && equals(instructions, o.instructions)
        && equals(pictures, o.pictures)
        && equals(assets, o.assets)
        && equals(scanned_photos, o.scanned_photos)
        && equals(utensils, o.utensils)
        && equals(appliances, o.appliances)
        && equals(moods, o.moods)
        && equals(courses, o.courses)
        && equals(course_descriptions, o.course_descriptions)
        && equals(tags, o.tags)
        && equals(can_scale, o.can_scale);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A recipe
   * whose hash really is 0 is recomputed on every call. Racing threads may each compute it, but
   * they store the same value.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Absent repeated fields hash as 1, absent scalar fields as 0.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (owner_email != null ? owner_email.hashCode() : 0);
      result = result * 37 + (authors != null ? authors.hashCode() : 1);
      result = result * 37 + (book != null ? book.hashCode() : 0);
      result = result * 37 + (isbn != null ? isbn.hashCode() : 0);
      result = result * 37 + (content_key != null ? content_key.hashCode() : 0);
      // Java enum hash codes are identity-based, so this hash differs between JVM runs and must
      // not be persisted.
      result = result * 37 + (publish_state != null ? publish_state.hashCode() : 0);
      result = result * 37 + (preparation_time != null ? preparation_time.hashCode() : 0);
      result = result * 37 + (cooking_time != null ? cooking_time.hashCode() : 0);
      result = result * 37 + (max_stand_duration_seconds != null ? max_stand_duration_seconds.hashCode() : 0);
      result = result * 37 + (serving_size != null ? serving_size.hashCode() : 0);
      result = result * 37 + (difficulty != null ? difficulty.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (ingredients != null ? ingredients.hashCode() : 1);
      result = result * 37 + (instructions != null ? instructions.hashCode() : 1);
      result = result * 37 + (pictures != null ? pictures.hashCode() : 1);
      result = result * 37 + (assets != null ? assets.hashCode() : 1);
      result = result * 37 + (scanned_photos != null ? scanned_photos.hashCode() : 1);
      result = result * 37 + (utensils != null ? utensils.hashCode() : 1);
      result = result * 37 + (appliances != null ? appliances.hashCode() : 1);
      result = result * 37 + (moods != null ? moods.hashCode() : 1);
      result = result * 37 + (courses != null ? courses.hashCode() : 1);
      result = result * 37 + (course_descriptions != null ? course_descriptions.hashCode() : 1);
      result = result * 37 + (tags != null ? tags.hashCode() : 1);
      // The multiplications overflow and wrap silently, which is expected for a hash.
      result = result * 37 + (can_scale != null ? can_scale.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
