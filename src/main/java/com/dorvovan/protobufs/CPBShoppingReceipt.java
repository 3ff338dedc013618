/*
 * Defines an immutable Wire protobuf message for a scanned shopping receipt: its photos, line
 * items, queue state, ids and creation time, plus the older OCR fields. A nested Item message
 * holds each receipt line. Each message is made through its nested Builder: setters fill public
 * builder fields, build() passes the builder to the package-private constructor, and that
 * constructor copies every field, with repeated fields going through immutableCopyOf. The
 * Builder(message) constructor turns an existing message back into a builder so an edited copy can
 * be built. equals and hashCode cover every field, deprecated ones included, and the hash is
 * cached in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBShoppingReceipt extends Message {

  /**
   * These are the values a reader should assume for unset fields. The message fields themselves
   * stay null when the builder never set them, so an unset state is null here, not UNPROCESSED.
   */
  public static final String DEFAULT_OCR_TEXT = "";
  public static final List<CPBScannedPhoto> DEFAULT_PHOTOS = Collections.emptyList();
  public static final List<CPBShoppingReceipt.Item> DEFAULT_BOUGHT_ITEMS = Collections.emptyList();
  public static final List<OCRBox> DEFAULT_BOUNDS_PER_ENTITY = Collections.emptyList();
  public static final CPBReceiptQueueState DEFAULT_STATE = CPBReceiptQueueState.UNPROCESSED;

  /**
   * Tag numbers identify fields in the encoded form, so changing or reusing one breaks decoding of
   * receipts already encoded. The deprecated fields with tags 3 to 13 still decode and still count
   * in equals and hashCode.
   */
  @ProtoField(tag = 1)
  public final CPBResourceId id;

  @ProtoField(tag = 2, label = Message.Label.REPEATED)
  public final List<CPBScannedPhoto> photos;

  @Deprecated @ProtoField(tag = 3, deprecated = true)
  public final OCRScannedString store;

  @Deprecated @ProtoField(tag = 4, deprecated = true)
  public final OCRScannedString address;

  @Deprecated @ProtoField(tag = 5, deprecated = true)
  public final OCRScannedString date;

  @Deprecated @ProtoField(tag = 6, deprecated = true)
  public final OCRScannedString time;

  @ProtoField(tag = 7, label = Message.Label.REPEATED)
  public final List<CPBShoppingReceipt.Item> bought_items;

  @Deprecated @ProtoField(tag = 8, deprecated = true)
  public final OCRScannedString subtotal;

  @Deprecated @ProtoField(tag = 9, deprecated = true)
  public final OCRScannedString tax;

  @Deprecated @ProtoField(tag = 10, deprecated = true)
  public final OCRScannedString total;

  @Deprecated @ProtoField(tag = 11, deprecated = true)
  public final OCRScannedString payment_method;

  @Deprecated @ProtoField(tag = 12, deprecated = true, label = Message.Label.REPEATED)
  public final List<OCRBox> bounds_per_entity;

  /**
   * Scalar fields name their datatype explicitly, as STRING does here. Message-typed fields such
   * as store carry no type attribute.
   */
  @Deprecated @ProtoField(tag = 13, deprecated = true, type = Message.Datatype.STRING)
  public final String ocr_text;

  @ProtoField(tag = 14, type = Message.Datatype.ENUM)
  public final CPBReceiptQueueState state;

  @ProtoField(tag = 15)
  public final CPBResourceId checkout_id;

  @ProtoField(tag = 16)
  public final CPBResourceId household_id;

  @ProtoField(tag = 17)
  public final CPBDateTimeUtc created_datetime_utc;

  /**
   * Called by build(). Singular fields are shared by reference. Repeated fields go through
   * immutableCopyOf, so later edits to the builder's lists do not reach this message.
   */
  CPBShoppingReceipt(CPBShoppingReceipt.Builder builder) {
    super(builder);
    this.id = builder.id;
    this.photos = immutableCopyOf(builder.photos);
    this.store = builder.store;
    this.address = builder.address;
    this.date = builder.date;
    this.time = builder.time;
    this.bought_items = immutableCopyOf(builder.bought_items);
    this.subtotal = builder.subtotal;
    this.tax = builder.tax;
    this.total = builder.total;
    this.payment_method = builder.payment_method;
    this.bounds_per_entity = immutableCopyOf(builder.bounds_per_entity);
    this.ocr_text = builder.ocr_text;
    this.state = builder.state;
    this.checkout_id = builder.checkout_id;
    this.household_id = builder.household_id;
    this.created_datetime_utc = builder.created_datetime_utc;
  }

  /**
   * Compares fields in declaration order with the static equals helper inherited from Message and
   * stops at the first difference. Deprecated fields count too: two receipts that differ only in
   * store are unequal.
   */
  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceipt)) return false;
    CPBShoppingReceipt other = (CPBShoppingReceipt) o;
    return equals(id, other.id)
        && equals(photos, other.photos)
        && equals(store, other.store)
        && equals(address, other.address)
        && equals(date, other.date)
        && equals(time, other.time)
        && equals(bought_items, other.bought_items)
        && equals(subtotal, other.subtotal)
        && equals(tax, other.tax)
        && equals(total, other.total)
        && equals(payment_method, other.payment_method)
        && equals(bounds_per_entity, other.bounds_per_entity)
        && equals(ocr_text, other.ocr_text)
        && equals(state, other.state)
        && equals(checkout_id, other.checkout_id)
        && equals(household_id, other.household_id)
        && equals(created_datetime_utc, other.created_datetime_utc);
  }

  /**
   * Computed once, then cached in the inherited hashCode field, where 0 means not yet computed; a
   * receipt whose real hash is 0 therefore recomputes on every call. Each step multiplies by 37
   * and adds the next field's hash, using 0 for a null singular field and 1 for a null list. int
   * overflow simply wraps.
   */
  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (photos != null ? photos.hashCode() : 1);
      result = result * 37 + (store != null ? store.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (bought_items != null ? bought_items.hashCode() : 1);
      result = result * 37 + (subtotal != null ? subtotal.hashCode() : 0);
      result = result * 37 + (tax != null ? tax.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (bounds_per_entity != null ? bounds_per_entity.hashCode() : 1);
      result = result * 37 + (ocr_text != null ? ocr_text.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (checkout_id != null ? checkout_id.hashCode() : 0);
      result = result * 37 + (household_id != null ? household_id.hashCode() : 0);
      result = result * 37 + (created_datetime_utc != null ? created_datetime_utc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }


/**
 * Mutable collector for receipt fields. Every setter returns this so calls can chain. The list
 * setters pass their argument through checkForNulls, so a list with a null element fails at the
 * setter rather than at build().
 */
public static final class Builder extends Message.Builder<CPBShoppingReceipt> {

  public CPBResourceId id;

  public List<CPBScannedPhoto> photos;

  public OCRScannedString store;

  public OCRScannedString address;

  public OCRScannedString date;

  public OCRScannedString time;

  public List<CPBShoppingReceipt.Item> bought_items;

  public OCRScannedString subtotal;

  public OCRScannedString tax;

  public OCRScannedString total;

  public OCRScannedString payment_method;

  public List<OCRBox> bounds_per_entity;

  public String ocr_text;

  public CPBReceiptQueueState state;

  public CPBResourceId checkout_id;

  public CPBResourceId household_id;

  public CPBDateTimeUtc created_datetime_utc;

  public Builder() {
  }

  /**
   * Starts from an existing receipt to build an edited copy; a null message leaves an empty
   * builder. Repeated fields go through copyOf, so the builder works on its own lists, while
   * singular fields, including nested messages, are shared by reference.
   */
  public Builder(CPBShoppingReceipt message) {
    super(message);
    if (message == null) return;
    this.id = message.id;
    this.photos = CPBShoppingReceipt.copyOf(message.photos);
    this.store = message.store;
    this.address = message.address;
    this.date = message.date;
    this.time = message.time;
    this.bought_items = CPBShoppingReceipt.copyOf(message.bought_items);
    this.subtotal = message.subtotal;
    this.tax = message.tax;
    this.total = message.total;
    this.payment_method = message.payment_method;
    this.bounds_per_entity = CPBShoppingReceipt.copyOf(message.bounds_per_entity);
    this.ocr_text = message.ocr_text;
    this.state = message.state;
    this.checkout_id = message.checkout_id;
    this.household_id = message.household_id;
    this.created_datetime_utc = message.created_datetime_utc;
  }

  public final CPBShoppingReceipt.Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  /**
   * checkForNulls throws if any element of the list is null.
   */
  public final CPBShoppingReceipt.Builder photos(List<CPBScannedPhoto> photos) {
    this.photos = checkForNulls(photos);
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder store(OCRScannedString store) {
    this.store = store;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder address(OCRScannedString address) {
    this.address = address;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder date(OCRScannedString date) {
    this.date = date;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder time(OCRScannedString time) {
    this.time = time;
    return this;
  }

  /**
   * Same null-element check as photos; the list replaces any items set earlier rather than adding
   * to them.
   */
  public final CPBShoppingReceipt.Builder bought_items(List<CPBShoppingReceipt.Item> bought_items) {
    this.bought_items = checkForNulls(bought_items);
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder subtotal(OCRScannedString subtotal) {
    this.subtotal = subtotal;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder tax(OCRScannedString tax) {
    this.tax = tax;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder total(OCRScannedString total) {
    this.total = total;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder payment_method(OCRScannedString payment_method) {
    this.payment_method = payment_method;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder bounds_per_entity(List<OCRBox> bounds_per_entity) {
    this.bounds_per_entity = checkForNulls(bounds_per_entity);
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt.Builder ocr_text(String ocr_text) {
    this.ocr_text = ocr_text;
    return this;
  }

  public final CPBShoppingReceipt.Builder state(CPBReceiptQueueState state) {
    this.state = state;
    return this;
  }

  public final CPBShoppingReceipt.Builder checkout_id(CPBResourceId checkout_id) {
    this.checkout_id = checkout_id;
    return this;
  }

  public final CPBShoppingReceipt.Builder household_id(CPBResourceId household_id) {
    this.household_id = household_id;
    return this;
  }

  public final CPBShoppingReceipt.Builder created_datetime_utc(CPBDateTimeUtc created_datetime_utc) {
    this.created_datetime_utc = created_datetime_utc;
    return this;
  }

  @Override
  public final CPBShoppingReceipt build() {
    return new CPBShoppingReceipt(this);
  }
}

/**
 * One line of a receipt: description, unit price and total kept as text, quantity as an unsigned
 * 32-bit count, sku, and the OCR boxes for the line. It is built and compared the same way as the
 * outer receipt.
 */
public static final class Item extends Message {

  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_PRICE_PER_UNIT = "";
  public static final String DEFAULT_SKU = "";
  public static final String DEFAULT_TOTAL_PRICE = "";
  /**
   * An unset quantity is still null in the message; 0 is only the value to assume.
   */
  public static final Integer DEFAULT_QUANTITY = 0;
  public static final List<OCRBox> DEFAULT_BOUNDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String description;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String price_per_unit;

  /**
   * A UINT32 held in a Java Integer: wire values above Integer.MAX_VALUE read back as negative
   * numbers.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer quantity;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String total_price;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String sku;

  @ProtoField(tag = 6, label = Message.Label.REPEATED)
  public final List<OCRBox> bounds;

  Item(CPBShoppingReceipt.Item.Builder builder) {
    super(builder);
    this.description = builder.description;
    this.price_per_unit = builder.price_per_unit;
    this.quantity = builder.quantity;
    this.total_price = builder.total_price;
    this.sku = builder.sku;
    this.bounds = immutableCopyOf(builder.bounds);
  }

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceipt.Item)) return false;
    CPBShoppingReceipt.Item other = (CPBShoppingReceipt.Item) o;
    return equals(description, other.description)
        && equals(price_per_unit, other.price_per_unit)
        && equals(quantity, other.quantity)
        && equals(total_price, other.total_price)
        && equals(sku, other.sku)
        && equals(bounds, other.bounds);
  }

  /**
   * Uses the same caching and 37-multiplier scheme as the receipt. Example: an Item with only
   * bounds set, to an empty list, starts at 0 for the null description. The next four null fields
   * keep it at 0, and the empty list adds its hash of 1, so the result is 1.
   */
  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = description != null ? description.hashCode() : 0;
      result = result * 37 + (price_per_unit != null ? price_per_unit.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (total_price != null ? total_price.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (bounds != null ? bounds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }


/**
 * Collector for one line item; setters chain, and build() makes a new Item each time.
 */
public static final class Builder extends Message.Builder<CPBShoppingReceipt.Item> {

  public String description;

  public String price_per_unit;

  public Integer quantity;

  public String total_price;

  public String sku;

  public List<OCRBox> bounds;

  public Builder() {
  }

  /**
   * A null message gives an empty builder. bounds is copied with copyOf and the string and Integer
   * fields are shared.
   */
  public Builder(CPBShoppingReceipt.Item message) {
    super(message);
    if (message == null) return;
    this.description = message.description;
    this.price_per_unit = message.price_per_unit;
    this.quantity = message.quantity;
    this.total_price = message.total_price;
    this.sku = message.sku;
    this.bounds = CPBShoppingReceipt.Item.copyOf(message.bounds);
  }

  public final CPBShoppingReceipt.Item.Builder description(String description) {
    this.description = description;
    return this;
  }

  public final CPBShoppingReceipt.Item.Builder price_per_unit(String price_per_unit) {
    this.price_per_unit = price_per_unit;
    return this;
  }

  public final CPBShoppingReceipt.Item.Builder quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public final CPBShoppingReceipt.Item.Builder total_price(String total_price) {
    this.total_price = total_price;
    return this;
  }

  public final CPBShoppingReceipt.Item.Builder sku(String sku) {
    this.sku = sku;
    return this;
  }

  /**
   * checkForNulls throws on a null element; passing null itself leaves bounds null, which hashes
   * as 1.
   */
  public final CPBShoppingReceipt.Item.Builder bounds(List<OCRBox> bounds) {
    this.bounds = checkForNulls(bounds);
    return this;
  }

  @Override
  public final CPBShoppingReceipt.Item build() {
    return new CPBShoppingReceipt.Item(this);
  }
}
}
}
