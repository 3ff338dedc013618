package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder for CPBRecipe; it is not thread-safe. Every field starts null, meaning unset.
 * build() takes the fields as they are, with no required-field or range checks.
 */
public final class CPBRecipe$Builder extends Message$Builder<CPBRecipe> {

  public CPBResourceId id;

  public String name;

  public String summary;

  public String description;

  public String owner_email;

  public List<CPBRecipe$Author> authors;

  public String book;

  public String isbn;

  public String content_key;

  public CPBRecipe$PublishState publish_state;

  public Integer preparation_time;

  public Integer cooking_time;

  public Integer max_stand_duration_seconds;

  public Integer serving_size;

  public CPBRecipe$Difficulty difficulty;

  public Integer quantity;

  public List<CPBRecipe$Ingredient> ingredients;

  public List<CPBRecipe$Instruction> instructions;

  public List<CPBRecipe$Picture> pictures;

  public List<CPBRecipe$Asset> assets;

  public List<CPBScannedPhoto> scanned_photos;

  public List<String> utensils;

  public List<String> appliances;

  public List<String> moods;

  public List<String> courses;

  public List<CPBRecipe$CourseDescription> course_descriptions;

  public List<String> tags;

  public Boolean can_scale;

  public CPBRecipe$Builder() {
  }

  /**
   * A null message leaves the builder blank. Otherwise every field is taken from message,
   * deprecated ones included, and list fields pass through copyOf.
   */
  public CPBRecipe$Builder(CPBRecipe message) {
    super(message);
    if (message == null)
      return;
    this.id = message.id;
    this.name = message.name;
    this.summary = message.summary;
    this.description = message.description;
    this.owner_email = message.owner_email;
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

  /**
   * Setters return this for chaining and accept null to unset a field.
   */
  public final CPBRecipe$Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  public final CPBRecipe$Builder name(String name) {
    this.name = name;
    return this;
  }

  public final CPBRecipe$Builder summary(String summary) {
    this.summary = summary;
    return this;
  }

  public final CPBRecipe$Builder description(String description) {
    this.description = description;
    return this;
  }

  public final CPBRecipe$Builder owner_email(String owner_email) {
    this.owner_email = owner_email;
    return this;
  }

  /**
   * checkForNulls rejects a list that holds a null element with a NullPointerException. Passing
   * null itself is allowed and clears the field. The list is stored by reference, so changing it
   * before build() changes what gets built.
   */
  public final CPBRecipe$Builder authors(List<CPBRecipe$Author> authors) {
    this.authors = checkForNulls(authors);
    return this;
  }

  public final CPBRecipe$Builder book(String book) {
    this.book = book;
    return this;
  }

  public final CPBRecipe$Builder isbn(String isbn) {
    this.isbn = isbn;
    return this;
  }

  public final CPBRecipe$Builder content_key(String content_key) {
    this.content_key = content_key;
    return this;
  }

  public final CPBRecipe$Builder publish_state(CPBRecipe$PublishState publish_state) {
    this.publish_state = publish_state;
    return this;
  }

  public final CPBRecipe$Builder preparation_time(Integer preparation_time) {
    this.preparation_time = preparation_time;
    return this;
  }

  public final CPBRecipe$Builder cooking_time(Integer cooking_time) {
    this.cooking_time = cooking_time;
    return this;
  }

  /**
   * Deprecated setters still work, and the value is encoded like any other field.
   */
  @Deprecated
  public final CPBRecipe$Builder max_stand_duration_seconds(Integer max_stand_duration_seconds) {
    this.max_stand_duration_seconds = max_stand_duration_seconds;
    return this;
  }

  @Deprecated
  public final CPBRecipe$Builder serving_size(Integer serving_size) {
    this.serving_size = serving_size;
    return this;
  }

  public final CPBRecipe$Builder difficulty(CPBRecipe$Difficulty difficulty) {
    this.difficulty = difficulty;
    return this;
  }

  public final CPBRecipe$Builder quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public final CPBRecipe$Builder ingredients(List<CPBRecipe$Ingredient> ingredients) {
    this.ingredients = checkForNulls(ingredients);
    return this;
  }

  public final CPBRecipe$Builder instructions(List<CPBRecipe$Instruction> instructions) {
    this.instructions = checkForNulls(instructions);
    return this;
  }

  @Deprecated
  public final CPBRecipe$Builder pictures(List<CPBRecipe$Picture> pictures) {
    this.pictures = checkForNulls(pictures);
    return this;
  }

  public final CPBRecipe$Builder assets(List<CPBRecipe$Asset> assets) {
    this.assets = checkForNulls(assets);
    return this;
  }

  public final CPBRecipe$Builder scanned_photos(List<CPBScannedPhoto> scanned_photos) {
    this.scanned_photos = checkForNulls(scanned_photos);
    return this;
  }

  public final CPBRecipe$Builder utensils(List<String> utensils) {
    this.utensils = checkForNulls(utensils);
    return this;
  }

  public final CPBRecipe$Builder appliances(List<String> appliances) {
    this.appliances = checkForNulls(appliances);
    return this;
  }

  public final CPBRecipe$Builder moods(List<String> moods) {
    this.moods = checkForNulls(moods);
    return this;
  }

  @Deprecated
  public final CPBRecipe$Builder courses(List<String> courses) {
    this.courses = checkForNulls(courses);
    return this;
  }

  public final CPBRecipe$Builder course_descriptions(List<CPBRecipe$CourseDescription> course_descriptions) {
    this.course_descriptions = checkForNulls(course_descriptions);
    return this;
  }

  public final CPBRecipe$Builder tags(List<String> tags) {
    this.tags = checkForNulls(tags);
    return this;
  }

  public final CPBRecipe$Builder can_scale(Boolean can_scale) {
    this.can_scale = can_scale;
    return this;
  }

  /**
   * Each call builds a new CPBRecipe from the builder's current field values.
   */
  @Override
  public final CPBRecipe build() {
    return new CPBRecipe(this);
  }
}
