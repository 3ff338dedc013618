/*
 * Defines an immutable protocol-buffer message for the Wire library, with nested message types,
 * three enums and a mutable Builder for each message type. A caller fills a Builder through
 * chained setters or its public fields, then calls build(), which hands the builder to the message
 * constructor. That constructor assigns scalar and message fields directly and passes every
 * repeated field through the inherited immutableCopyOf. equals compares every field, and hashCode
 * computes a combined hash once and caches it in the inherited hashCode field. The
 * Builder(message) constructors go the other way, turning a built message back into a builder so
 * it can be edited and rebuilt.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;
import com.squareup.wire.ProtoEnum;

/**
 * Immutable recipe message. A field is null when unset, and readers fall back to the matching
 * DEFAULT_ constant. Instances come only from CPBRecipe.Builder.build(), because the constructor
 * is package-private.
 */
public final class CPBRecipe extends Message {

  /**
   * The constructor never substitutes these constants, so a recipe built without calling name(...)
   * holds name == null rather than DEFAULT_NAME, and every reader has to apply the default itself.
   */
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_SUMMARY = "";
  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_OWNER_EMAIL = "";
  /**
   * Collections.emptyList() returns one shared immutable list, so a reader that falls back to it
   * and then tries to add to it gets an UnsupportedOperationException.
   */
  public static final List<CPBRecipe.Author> DEFAULT_AUTHORS = Collections.emptyList();
  public static final String DEFAULT_BOOK = "";
  public static final String DEFAULT_ISBN = "";
  public static final String DEFAULT_CONTENT_KEY = "";
  /**
   * PUBLISHED carries wire value 0, so this default and the zero-valued enum constant are the
   * same.
   */
  public static final CPBRecipe.PublishState DEFAULT_PUBLISH_STATE = CPBRecipe.PublishState.PUBLISHED;
  public static final Integer DEFAULT_PREPARATION_TIME = 0;
  public static final Integer DEFAULT_COOKING_TIME = 0;
  /**
   * The default for this deprecated field is 100000000, unlike the other integer defaults here,
   * which are all 0, so a reader must not assume that an unset integer means zero.
   */
  public static final Integer DEFAULT_MAX_STAND_DURATION_SECONDS = 100000000;
  public static final Integer DEFAULT_SERVING_SIZE = 0;
  public static final CPBRecipe.Difficulty DEFAULT_DIFFICULTY = CPBRecipe.Difficulty.BEGINNER;
  public static final Integer DEFAULT_QUANTITY = 0;
  public static final List<CPBRecipe.Ingredient> DEFAULT_INGREDIENTS = Collections.emptyList();
  public static final List<CPBRecipe.Instruction> DEFAULT_INSTRUCTIONS = Collections.emptyList();
  public static final List<CPBRecipe.Picture> DEFAULT_PICTURES = Collections.emptyList();
  public static final List<CPBRecipe.Asset> DEFAULT_ASSETS = Collections.emptyList();
  public static final List<CPBScannedPhoto> DEFAULT_SCANNED_PHOTOS = Collections.emptyList();
  public static final List<String> DEFAULT_UTENSILS = Collections.emptyList();
  public static final List<String> DEFAULT_APPLIANCES = Collections.emptyList();
  public static final List<String> DEFAULT_MOODS = Collections.emptyList();
  public static final List<String> DEFAULT_COURSES = Collections.emptyList();
  public static final List<CPBRecipe.CourseDescription> DEFAULT_COURSE_DESCRIPTIONS = Collections.emptyList();
  public static final List<String> DEFAULT_TAGS = Collections.emptyList();
  /**
   * An unset can_scale is null and reads as true only through this constant. Writing if
   * (recipe.can_scale) on an unset recipe unboxes null and throws a NullPointerException, and
   * Boolean.TRUE.equals(recipe.can_scale) gives false, so neither form applies the default.
   */
  public static final Boolean DEFAULT_CAN_SCALE = true;

  /**
   * Tag numbers, not declaration order, identify fields in the encoded form, which is why id is
   * declared first but keeps tag 16. No field here uses tag 6, 14 or 15, and any new field needs a
   * tag that no other field in this class uses.
   */
  @ProtoField(tag = 16)
  public final CPBResourceId id;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String summary;

  @ProtoField(tag = 23, type = Message.Datatype.STRING)
  public final String description;

  @ProtoField(tag = 30, type = Message.Datatype.STRING)
  public final String owner_email;

  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<CPBRecipe.Author> authors;

  @ProtoField(tag = 25, type = Message.Datatype.STRING)
  public final String book;

  @ProtoField(tag = 26, type = Message.Datatype.STRING)
  public final String isbn;

  @ProtoField(tag = 27, type = Message.Datatype.STRING)
  public final String content_key;

  @ProtoField(tag = 22, type = Message.Datatype.ENUM)
  public final CPBRecipe.PublishState publish_state;

  /**
   * UINT32 values are held in a signed Java Integer, so an encoded value above 2147483647 comes
   * back negative. Unboxing an unset field throws a NullPointerException.
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer preparation_time;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer cooking_time;

  /**
   * Deprecated fields are still stored, copied by both builder constructors, compared in equals
   * and mixed into hashCode, like any other field.
   */
  @Deprecated
  @ProtoField(tag = 21, type = Message.Datatype.UINT32, deprecated = true)
  public final Integer max_stand_duration_seconds;

  @Deprecated
  @ProtoField(tag = 7, type = Message.Datatype.UINT32, deprecated = true)
  public final Integer serving_size;

  @ProtoField(tag = 8, type = Message.Datatype.ENUM)
  public final CPBRecipe.Difficulty difficulty;

  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer quantity;

  /**
   * The hash of a repeated field is the List hash, which depends on element order, so the same
   * ingredients in a different order usually hash differently.
   */
  @ProtoField(tag = 10, label = Message.Label.REPEATED)
  public final List<CPBRecipe.Ingredient> ingredients;

  @ProtoField(tag = 11, label = Message.Label.REPEATED)
  public final List<CPBRecipe.Instruction> instructions;

  @Deprecated
  @ProtoField(tag = 12, label = Message.Label.REPEATED, deprecated = true)
  public final List<CPBRecipe.Picture> pictures;

  @ProtoField(tag = 24, label = Message.Label.REPEATED)
  public final List<CPBRecipe.Asset> assets;

  @ProtoField(tag = 13, label = Message.Label.REPEATED)
  public final List<CPBScannedPhoto> scanned_photos;

  @ProtoField(tag = 17, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> utensils;

  @ProtoField(tag = 18, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> appliances;

  @ProtoField(tag = 19, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> moods;

  @Deprecated
  @ProtoField(tag = 20, label = Message.Label.REPEATED, type = Message.Datatype.STRING, deprecated = true)
  public final List<String> courses;

  @ProtoField(tag = 28, label = Message.Label.REPEATED)
  public final List<CPBRecipe.CourseDescription> course_descriptions;

  @ProtoField(tag = 29, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> tags;

  @ProtoField(tag = 31, type = Message.Datatype.BOOL)
  public final Boolean can_scale;

  /**
   * Java requires super(builder) to run before any field is assigned. After it, the fields are
   * filled from the builder's current values in declaration order.
   */
  CPBRecipe(CPBRecipe.Builder builder) {
    super(builder);
    // This is a plain reference assignment, so the message and the builder point to the same
    // CPBResourceId object.
    this.id = builder.id;
    this.name = builder.name;
    this.summary = builder.summary;
    this.description = builder.description;
    this.owner_email = builder.owner_email;
    // Repeated fields go through the inherited immutableCopyOf instead of being assigned directly.
    // A new repeated field should follow the same path as the other thirteen lists here.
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
   * Checks 28 fields and stops at the first mismatch. A field added to the class must be added
   * here and in hashCode together, otherwise two messages that compare equal could hash
   * differently.
   */
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // A null argument fails the instanceof test and returns false. Because CPBRecipe is final,
    // this test accepts only CPBRecipe instances.
    if (!(other instanceof CPBRecipe)) {
      return false;
    }
    CPBRecipe o = (CPBRecipe) other;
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

  @Override
  public final int hashCode() {
    // hashCode is the inherited cache field, and 0 in it means "not computed yet". Since every
    // field is final, a second thread racing past this check just computes the same value again.
    int result = hashCode;
    if (result == 0) {
      // Absent repeated fields hash as 1, absent scalar fields as 0.
      result = id != null ? id.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field's hash, and int
      // overflow simply wraps. For example, with id null and name "a": the start is 0, then
      // 0*37+97 = 97, then a null summary gives 97*37+0 = 3589.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (owner_email != null ? owner_email.hashCode() : 0);
      result = result * 37 + (authors != null ? authors.hashCode() : 1);
      result = result * 37 + (book != null ? book.hashCode() : 0);
      result = result * 37 + (isbn != null ? isbn.hashCode() : 0);
      result = result * 37 + (content_key != null ? content_key.hashCode() : 0);
      // Enum hashCode is the identity hash from Object, so a recipe with publish_state or
      // difficulty set can hash differently in each JVM run. The value is fine for in-memory maps
      // but not for storing.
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
      result = result * 37 + (can_scale != null ? can_scale.hashCode() : 0);
      // Stored only after the whole chain is done, so another thread can never read a half-built
      // hash from the cache.
      hashCode = result;
    }
    // A recipe whose hash works out to exactly 0 never leaves the "not computed" state, so every
    // call repeats the full computation.
    return result;
  }

/**
 * Nested message with a URL, a UINT32 order and a content type. It follows the same build, equals
 * and hash pattern as the outer message, and the outer recipe lists it under tag 24.
 */
public static final class Asset extends Message {

  public static final String DEFAULT_CONTENT_TYPE = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_ORDER = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer order;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String content_type;

  Asset(CPBRecipe.Asset.Builder builder) {
    super(builder);
    this.url = builder.url;
    this.order = builder.order;
    this.content_type = builder.content_type;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe.Asset)) {
      return false;
    }
    CPBRecipe.Asset o = (CPBRecipe.Asset) other;
    // Compares all three fields. The class is final, so the instanceof check above is in effect an
    // exact class check.
    return equals(url, o.url)
        && equals(order, o.order)
        && equals(content_type, o.content_type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: url null, order 2, content_type null gives 0, then 0*37+2 = 2, then 2*37+0 = 74.
      result = url != null ? url.hashCode() : 0;
      result = result * 37 + (order != null ? order.hashCode() : 0);
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Mutable builder for CPBRecipe.Asset. Setters store the given value without checks and return
 * this for chaining.
 */
public static final class Builder extends Message.Builder<CPBRecipe.Asset> {

  public String url;

  public Integer order;

  public String content_type;

  public Builder() {
  }

  /**
   * If message is null, the copy is skipped and every field stays null, the same as with the
   * no-arg constructor.
   */
  public Builder(CPBRecipe.Asset message) {
    super(message);
    if (message == null)
      return;
    this.url = message.url;
    this.order = message.order;
    this.content_type = message.content_type;
  }

  /**
   * Stores the value without any check, so url(null) clears a value set earlier.
   */
  public final CPBRecipe.Asset.Builder url(String url) {
    this.url = url;
    return this;
  }

  public final CPBRecipe.Asset.Builder order(Integer order) {
    this.order = order;
    return this;
  }

  public final CPBRecipe.Asset.Builder content_type(String content_type) {
    this.content_type = content_type;
    return this;
  }

  @Override
  public final CPBRecipe.Asset build() {
    // Builds from the builder's current fields. build() can be called again after more setter
    // calls, and each call returns a new message.
    return new CPBRecipe.Asset(this);
  }
}
}

/**
 * Nested message naming one author by resource id and full name. Neither field is required, and
 * both may stay null.
 */
public static final class Author extends Message {

  public static final String DEFAULT_FULL_NAME = "";

  @ProtoField(tag = 1)
  public final CPBResourceId person_id;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String full_name;

  Author(CPBRecipe.Author.Builder builder) {
    super(builder);
    this.person_id = builder.person_id;
    this.full_name = builder.full_name;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe.Author)) {
      return false;
    }
    CPBRecipe.Author o = (CPBRecipe.Author) other;
    return equals(person_id, o.person_id)
        && equals(full_name, o.full_name);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // The check, the computation and the caching happen in one expression. Example: person_id null
    // and full_name "" gives 0*37 + "".hashCode() = 0, so the cache stays 0 and the hash is
    // recomputed on every call.
    return result != 0 ? result : (hashCode = (person_id != null ? person_id.hashCode() : 0) * 37
        + (full_name != null ? full_name.hashCode() : 0));
  }

/**
 * Builder for CPBRecipe.Author. Fields start null, and build() performs no validation.
 */
public static final class Builder extends Message.Builder<CPBRecipe.Author> {

  public CPBResourceId person_id;

  public String full_name;

  public Builder() {
  }

  /**
   * If message is null, both fields stay null. Otherwise person_id is taken by reference, so the
   * builder and the message share one CPBResourceId.
   */
  public Builder(CPBRecipe.Author message) {
    super(message);
    if (message == null)
      return;
    this.person_id = message.person_id;
    this.full_name = message.full_name;
  }

  public final CPBRecipe.Author.Builder person_id(CPBResourceId person_id) {
    this.person_id = person_id;
    return this;
  }

  public final CPBRecipe.Author.Builder full_name(String full_name) {
    this.full_name = full_name;
    return this;
  }

  @Override
  public final CPBRecipe.Author build() {
    return new CPBRecipe.Author(this);
  }
}
}

/**
 * Every field is public, so a caller can assign it directly. A list assigned this way skips the
 * checkForNulls step that the list setters below perform.
 */
public static final class Builder extends Message.Builder<CPBRecipe> {

  public CPBResourceId id;

  public String name;

  public String summary;

  public String description;

  public String owner_email;

  public List<CPBRecipe.Author> authors;

  public String book;

  public String isbn;

  public String content_key;

  public CPBRecipe.PublishState publish_state;

  public Integer preparation_time;

  public Integer cooking_time;

  public Integer max_stand_duration_seconds;

  public Integer serving_size;

  public CPBRecipe.Difficulty difficulty;

  public Integer quantity;

  public List<CPBRecipe.Ingredient> ingredients;

  public List<CPBRecipe.Instruction> instructions;

  public List<CPBRecipe.Picture> pictures;

  public List<CPBRecipe.Asset> assets;

  public List<CPBScannedPhoto> scanned_photos;

  public List<String> utensils;

  public List<String> appliances;

  public List<String> moods;

  public List<String> courses;

  public List<CPBRecipe.CourseDescription> course_descriptions;

  public List<String> tags;

  public Boolean can_scale;

  public Builder() {
  }

  /**
   * If message is null, every field stays null. Otherwise each field of the message is read into
   * the builder, so editing the builder and calling build() gives a changed recipe while the
   * original message is left as it was.
   */
  public Builder(CPBRecipe message) {
    super(message);
    if (message == null)
      return;
    this.id = message.id;
    this.name = message.name;
    this.summary = message.summary;
    this.description = message.description;
    this.owner_email = message.owner_email;
    // Repeated fields pass through the inherited copyOf, while scalar fields on the neighbouring
    // lines are assigned directly.
    this.authors = CPBRecipe.copyOf(message.authors);
    this.book = message.book;
    this.isbn = message.isbn;
    this.content_key = message.content_key;
    this.publish_state = message.publish_state;
    this.preparation_time = message.preparation_time;
    this.cooking_time = message.cooking_time;
    this.max_stand_duration_seconds = message.max_stand_duration_seconds;
    this.serving_size = message.serving_size;
    this.difficulty = message.difficulty;
    this.quantity = message.quantity;
    this.ingredients = CPBRecipe.copyOf(message.ingredients);
    this.instructions = CPBRecipe.copyOf(message.instructions);
    this.pictures = CPBRecipe.copyOf(message.pictures);
    this.assets = CPBRecipe.copyOf(message.assets);
    this.scanned_photos = CPBRecipe.copyOf(message.scanned_photos);
    this.utensils = CPBRecipe.copyOf(message.utensils);
    this.appliances = CPBRecipe.copyOf(message.appliances);
    this.moods = CPBRecipe.copyOf(message.moods);
    this.courses = CPBRecipe.copyOf(message.courses);
    this.course_descriptions = CPBRecipe.copyOf(message.course_descriptions);
    this.tags = CPBRecipe.copyOf(message.tags);
    this.can_scale = message.can_scale;
  }

  public final CPBRecipe.Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  public final CPBRecipe.Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBRecipe.Builder summary(String summary) {
    this.summary = summary;
    return this;
  }

  public final CPBRecipe.Builder description(String description) {
    this.description = description;
    return this;
  }

  public final CPBRecipe.Builder owner_email(String owner_email) {
    this.owner_email = owner_email;
    return this;
  }

  public final CPBRecipe.Builder authors(List<CPBRecipe.Author> authors) {
    // List setters pass their argument through the inherited checkForNulls before storing it,
    // unlike the scalar setters, which store their argument as given.
    this.authors = checkForNulls(authors);
    return this;
  }

  public final CPBRecipe.Builder book(String book) {
    this.book = book;
    return this;
  }

  public final CPBRecipe.Builder isbn(String isbn) {
    this.isbn = isbn;
    return this;
  }

  public final CPBRecipe.Builder content_key(String content_key) {
    this.content_key = content_key;
    return this;
  }

  public final CPBRecipe.Builder publish_state(CPBRecipe.PublishState publish_state) {
    this.publish_state = publish_state;
    return this;
  }

  public final CPBRecipe.Builder preparation_time(Integer preparation_time) {
    this.preparation_time = preparation_time;
    return this;
  }

  public final CPBRecipe.Builder cooking_time(Integer cooking_time) {
    this.cooking_time = cooking_time;
    return this;
  }

  /**
   * Deprecated setters still store their value, and that value still reaches the built message,
   * its equals and its hashCode.
   */
  @Deprecated
  public final CPBRecipe.Builder max_stand_duration_seconds(Integer max_stand_duration_seconds) {
    this.max_stand_duration_seconds = max_stand_duration_seconds;
    return this;
  }

  @Deprecated
  public final CPBRecipe.Builder serving_size(Integer serving_size) {
    this.serving_size = serving_size;
    return this;
  }

  public final CPBRecipe.Builder difficulty(CPBRecipe.Difficulty difficulty) {
    this.difficulty = difficulty;
    return this;
  }

  public final CPBRecipe.Builder quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public final CPBRecipe.Builder ingredients(List<CPBRecipe.Ingredient> ingredients) {
    this.ingredients = checkForNulls(ingredients);
    return this;
  }

  public final CPBRecipe.Builder instructions(List<CPBRecipe.Instruction> instructions) {
    this.instructions = checkForNulls(instructions);
    return this;
  }

  @Deprecated
  public final CPBRecipe.Builder pictures(List<CPBRecipe.Picture> pictures) {
    this.pictures = checkForNulls(pictures);
    return this;
  }

  public final CPBRecipe.Builder assets(List<CPBRecipe.Asset> assets) {
    this.assets = checkForNulls(assets);
    return this;
  }

  public final CPBRecipe.Builder scanned_photos(List<CPBScannedPhoto> scanned_photos) {
    this.scanned_photos = checkForNulls(scanned_photos);
    return this;
  }

  public final CPBRecipe.Builder utensils(List<String> utensils) {
    this.utensils = checkForNulls(utensils);
    return this;
  }

  public final CPBRecipe.Builder appliances(List<String> appliances) {
    this.appliances = checkForNulls(appliances);
    return this;
  }

  public final CPBRecipe.Builder moods(List<String> moods) {
    this.moods = checkForNulls(moods);
    return this;
  }

  @Deprecated
  public final CPBRecipe.Builder courses(List<String> courses) {
    this.courses = checkForNulls(courses);
    return this;
  }

  public final CPBRecipe.Builder course_descriptions(List<CPBRecipe.CourseDescription> course_descriptions) {
    this.course_descriptions = checkForNulls(course_descriptions);
    return this;
  }

  public final CPBRecipe.Builder tags(List<String> tags) {
    this.tags = checkForNulls(tags);
    return this;
  }

  public final CPBRecipe.Builder can_scale(Boolean can_scale) {
    this.can_scale = can_scale;
    return this;
  }

  @Override
  public final CPBRecipe build() {
    // Hands this builder to the package-private CPBRecipe constructor. The builder stays usable
    // afterwards, so one builder can produce several recipes that differ only in the fields
    // changed between build() calls.
    return new CPBRecipe(this);
  }
}

/**
 * Nested message tying a course string to serving counts. Nothing checks these values against the
 * recipe's deprecated courses list.
 */
public static final class CourseDescription extends Message {

  public static final String DEFAULT_COURSE = "";
  public static final Integer DEFAULT_NUMBER_OF_SERVINGS = 0;
  public static final Integer DEFAULT_MINIMUM_NUMBER_OF_SERVINGS = 0;
  public static final Integer DEFAULT_MAXIMUM_NUMBER_OF_SERVINGS = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String course;

  @Deprecated
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, deprecated = true)
  public final Integer number_of_servings;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer minimum_number_of_servings;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer maximum_number_of_servings;

  CourseDescription(CPBRecipe.CourseDescription.Builder builder) {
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
    if (!(other instanceof CPBRecipe.CourseDescription)) {
      return false;
    }
    CPBRecipe.CourseDescription o = (CPBRecipe.CourseDescription) other;
    // The deprecated number_of_servings still takes part, so two descriptions that differ only in
    // that field are unequal.
    return equals(course, o.course)
        && equals(number_of_servings, o.number_of_servings)
        && equals(minimum_number_of_servings, o.minimum_number_of_servings)
        && equals(maximum_number_of_servings, o.maximum_number_of_servings);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: course null, number_of_servings null, minimum 2, maximum 4 gives 0, then 0, then
      // 0*37+2 = 2, then 2*37+4 = 78.
      result = course != null ? course.hashCode() : 0;
      result = result * 37 + (number_of_servings != null ? number_of_servings.hashCode() : 0);
      result = result * 37 + (minimum_number_of_servings != null ? minimum_number_of_servings.hashCode() : 0);
      result = result * 37 + (maximum_number_of_servings != null ? maximum_number_of_servings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Builder for CPBRecipe.CourseDescription. Setters store values unchecked, so nothing here
 * requires minimum_number_of_servings to be at most maximum_number_of_servings.
 */
public static final class Builder extends Message.Builder<CPBRecipe.CourseDescription> {

  public String course;

  public Integer number_of_servings;

  public Integer minimum_number_of_servings;

  public Integer maximum_number_of_servings;

  public Builder() {
  }

  /**
   * A null message leaves all four fields null, the same as with the no-arg constructor.
   */
  public Builder(CPBRecipe.CourseDescription message) {
    super(message);
    if (message == null)
      return;
    this.course = message.course;
    this.number_of_servings = message.number_of_servings;
    this.minimum_number_of_servings = message.minimum_number_of_servings;
    this.maximum_number_of_servings = message.maximum_number_of_servings;
  }

  public final CPBRecipe.CourseDescription.Builder course(String course) {
    this.course = course;
    return this;
  }

  @Deprecated
  public final CPBRecipe.CourseDescription.Builder number_of_servings(Integer number_of_servings) {
    this.number_of_servings = number_of_servings;
    return this;
  }

  public final CPBRecipe.CourseDescription.Builder minimum_number_of_servings(Integer minimum_number_of_servings) {
    this.minimum_number_of_servings = minimum_number_of_servings;
    return this;
  }

  public final CPBRecipe.CourseDescription.Builder maximum_number_of_servings(Integer maximum_number_of_servings) {
    this.maximum_number_of_servings = maximum_number_of_servings;
    return this;
  }

  @Override
  public final CPBRecipe.CourseDescription build() {
    return new CPBRecipe.CourseDescription(this);
  }
}
}

/**
 * Each constant carries an explicit wire number that getValue returns. Reordering the constants
 * therefore leaves the encoded numbers unchanged, while changing a number inside the parentheses
 * changes what is written.
 */
public enum Difficulty
    implements ProtoEnum {
  BEGINNER(0),
  INTERMEDIATE(1),
  ADVANCED(2);

  private final int value;

  private Difficulty(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}

/**
 * Nested message for one recipe ingredient. The amount is a Float, and the other four fields are
 * strings.
 */
public static final class Ingredient extends Message {

  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_UNIT = "";
  /**
   * The only non-zero numeric default among the nested types.
   */
  public static final Float DEFAULT_AMOUNT = 1F;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String label;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String unit;

  /**
   * Amount of units.
   */
  @ProtoField(tag = 4, type = Message.Datatype.FLOAT)
  public final Float amount;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String description;

  Ingredient(CPBRecipe.Ingredient.Builder builder) {
    super(builder);
    this.name = builder.name;
    this.label = builder.label;
    this.unit = builder.unit;
    this.amount = builder.amount;
    this.description = builder.description;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe.Ingredient)) {
      return false;
    }
    CPBRecipe.Ingredient o = (CPBRecipe.Ingredient) other;
    // All five fields are compared, including the Float amount.
    return equals(name, o.name)
        && equals(label, o.label)
        && equals(unit, o.unit)
        && equals(amount, o.amount)
        && equals(description, o.description);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (label != null ? label.hashCode() : 0);
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      // Float.hashCode is built from the float's bit pattern. An amount of 1.0f adds 1065353216,
      // 0.0f adds 0 and -0.0f adds -2147483648, so the two zeros hash differently.
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Builder for CPBRecipe.Ingredient. Fields start null. An ingredient built without an amount
 * carries null, and only readers using DEFAULT_AMOUNT see 1.
 */
public static final class Builder extends Message.Builder<CPBRecipe.Ingredient> {

  public String name;

  public String label;

  public String unit;

  public Float amount;

  public String description;

  public Builder() {
  }

  /**
   * A null message leaves every field null. Otherwise the builder starts from the message's five
   * values as they are.
   */
  public Builder(CPBRecipe.Ingredient message) {
    super(message);
    if (message == null)
      return;
    this.name = message.name;
    this.label = message.label;
    this.unit = message.unit;
    this.amount = message.amount;
    this.description = message.description;
  }

  public final CPBRecipe.Ingredient.Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBRecipe.Ingredient.Builder label(String label) {
    this.label = label;
    return this;
  }

  public final CPBRecipe.Ingredient.Builder unit(String unit) {
    this.unit = unit;
    return this;
  }

  /**
   * Amount of units.
   */
  public final CPBRecipe.Ingredient.Builder amount(Float amount) {
    // Accepts null, which leaves the amount unset. The value is not range-checked, so zero,
    // negative, NaN and infinite amounts are all stored.
    this.amount = amount;
    return this;
  }

  public final CPBRecipe.Ingredient.Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public final CPBRecipe.Ingredient build() {
    return new CPBRecipe.Ingredient(this);
  }
}
}

/**
 * Nested message for one instruction step: text, a Type, and three UINT32 timing fields that can
 * each be set whatever the type.
 */
public static final class Instruction extends Message {

  public static final String DEFAULT_TEXT = "";
  /**
   * FREE has wire value 0, so this default matches the zero-valued Type constant.
   */
  public static final CPBRecipe.Instruction.Type DEFAULT_TYPE = CPBRecipe.Instruction.Type.FREE;
  public static final Integer DEFAULT_DURATION = 0;
  public static final Integer DEFAULT_TRICE_INTERVAL = 0;
  public static final Integer DEFAULT_STAND_TIME = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String text;

  @ProtoField(tag = 2, type = Message.Datatype.ENUM)
  public final CPBRecipe.Instruction.Type type;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer duration;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer trice_interval;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer stand_time;

  Instruction(CPBRecipe.Instruction.Builder builder) {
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
    if (!(other instanceof CPBRecipe.Instruction)) {
      return false;
    }
    CPBRecipe.Instruction o = (CPBRecipe.Instruction) other;
    return equals(text, o.text)
        && equals(type, o.type)
        && equals(duration, o.duration)
        && equals(trice_interval, o.trice_interval)
        && equals(stand_time, o.stand_time);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // type contributes its enum identity hash, so an instruction with a type set can hash
      // differently from one JVM run to the next, as with the enums in the outer message.
      result = text != null ? text.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (trice_interval != null ? trice_interval.hashCode() : 0);
      result = result * 37 + (stand_time != null ? stand_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

/**
 * Builder for CPBRecipe.Instruction. All fields start null, and build() checks none of them, so
 * trice_interval may be set whatever the type.
 */
public static final class Builder extends Message.Builder<CPBRecipe.Instruction> {

  public String text;

  public CPBRecipe.Instruction.Type type;

  public Integer duration;

  public Integer trice_interval;

  public Integer stand_time;

  public Builder() {
  }

  /**
   * A null message leaves all five fields null. Otherwise text, type and the three timing values
   * are read from the message.
   */
  public Builder(CPBRecipe.Instruction message) {
    super(message);
    if (message == null)
      return;
    this.text = message.text;
    this.type = message.type;
    this.duration = message.duration;
    this.trice_interval = message.trice_interval;
    this.stand_time = message.stand_time;
  }

  public final CPBRecipe.Instruction.Builder text(String text) {
    this.text = text;
    return this;
  }

  public final CPBRecipe.Instruction.Builder type(CPBRecipe.Instruction.Type type) {
    this.type = type;
    return this;
  }

  public final CPBRecipe.Instruction.Builder duration(Integer duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Stored as given, whatever type currently holds.
   */
  public final CPBRecipe.Instruction.Builder trice_interval(Integer trice_interval) {
    this.trice_interval = trice_interval;
    return this;
  }

  public final CPBRecipe.Instruction.Builder stand_time(Integer stand_time) {
    this.stand_time = stand_time;
    return this;
  }

  @Override
  public final CPBRecipe.Instruction build() {
    return new CPBRecipe.Instruction(this);
  }
}

/**
 * Wire numbers 0 to 2, returned by getValue. As with Difficulty, the numbers are explicit, so they
 * do not depend on the order of the constants.
 */
public enum Type
    implements ProtoEnum {
  FREE(0),
  BUSY(1),
  TRICE(2);

  private final int value;

  private Type(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
}

/**
 * Nested message holding a URL and an order. It is the element type of the outer recipe's
 * deprecated pictures field, and it has the same first two tags as Asset but no content type.
 */
public static final class Picture extends Message {

  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_ORDER = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer order;

  Picture(CPBRecipe.Picture.Builder builder) {
    super(builder);
    this.url = builder.url;
    this.order = builder.order;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe.Picture)) {
      return false;
    }
    CPBRecipe.Picture o = (CPBRecipe.Picture) other;
    return equals(url, o.url)
        && equals(order, o.order);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Example: url null and order 3 gives 0*37+3 = 3, which is cached. If both fields are null,
    // the hash stays 0 and is recomputed on every call.
    return result != 0 ? result : (hashCode = (url != null ? url.hashCode() : 0) * 37
        + (order != null ? order.hashCode() : 0));
  }

/**
 * Builder for CPBRecipe.Picture. Setters store values unchecked and return this.
 */
public static final class Builder extends Message.Builder<CPBRecipe.Picture> {

  public String url;

  public Integer order;

  public Builder() {
  }

  /**
   * A null message leaves url and order null. Otherwise both are read from the message.
   */
  public Builder(CPBRecipe.Picture message) {
    super(message);
    if (message == null)
      return;
    this.url = message.url;
    this.order = message.order;
  }

  public final CPBRecipe.Picture.Builder url(String url) {
    this.url = url;
    return this;
  }

  public final CPBRecipe.Picture.Builder order(Integer order) {
    this.order = order;
    return this;
  }

  @Override
  public final CPBRecipe.Picture build() {
    return new CPBRecipe.Picture(this);
  }
}
}

/**
 * Four states with wire numbers 0 to 3. PUBLISHED is 0 and is also the outer recipe's default
 * publish state.
 */
public enum PublishState
    implements ProtoEnum {
  PUBLISHED(0),
  PRIVATE(1),
  DRAFT(2),
  REVIEW(3);

  private final int value;

  private PublishState(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    // Returns the explicit wire number given in the constructor, not ordinal(). The two happen to
    // match for the current constant order.
    return value;
  }
}
}
