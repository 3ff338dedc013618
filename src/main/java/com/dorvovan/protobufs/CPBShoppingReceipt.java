package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable receipt message. Each field is read straight from the builder, so a field left unset
 * stays null here and does not take its DEFAULT_ value.
 */
public final class CPBShoppingReceipt extends Message {

  /**
   * Fallback values for readers of unset fields. The constructor never applies them.
   */
  public static final String DEFAULT_OCR_TEXT = "";
  public static final List<CPBScannedPhoto> DEFAULT_PHOTOS = Collections.emptyList();
  public static final List<CPBShoppingReceipt$Item> DEFAULT_BOUGHT_ITEMS = Collections.emptyList();
  public static final List<OCRBox> DEFAULT_BOUNDS_PER_ENTITY = Collections.emptyList();
  public static final CPBReceiptQueueState DEFAULT_STATE = CPBReceiptQueueState.UNPROCESSED;

  /**
   * Tag numbers identify fields on the wire. Changing or reusing one breaks decoding of messages
   * already written with it.
   */
  @ProtoField(tag = 1)
  public final CPBResourceId id;

  @ProtoField(tag = 2, label = Message$Label.REPEATED)
  public final List<CPBScannedPhoto> photos;

  /**
   * Deprecated fields keep their tags and are still stored, compared and hashed, so legacy data
   * survives a decode and re-encode.
   */
  @Deprecated @ProtoField(tag = 3, deprecated = true)
  public final OCRScannedString store;

  @Deprecated @ProtoField(tag = 4, deprecated = true)
  public final OCRScannedString address;

  @Deprecated @ProtoField(tag = 5, deprecated = true)
  public final OCRScannedString date;

  @Deprecated @ProtoField(tag = 6, deprecated = true)
  public final OCRScannedString time;

  @ProtoField(tag = 7, label = Message$Label.REPEATED)
  public final List<CPBShoppingReceipt$Item> bought_items;

  @Deprecated @ProtoField(tag = 8, deprecated = true)
  public final OCRScannedString subtotal;

  @Deprecated @ProtoField(tag = 9, deprecated = true)
  public final OCRScannedString tax;

  @Deprecated @ProtoField(tag = 10, deprecated = true)
  public final OCRScannedString total;

  @Deprecated @ProtoField(tag = 11, deprecated = true)
  public final OCRScannedString payment_method;

  @Deprecated @ProtoField(tag = 12, deprecated = true, label = Message$Label.REPEATED)
  public final List<OCRBox> bounds_per_entity;

  @Deprecated @ProtoField(tag = 13, deprecated = true, type = Message$Datatype.STRING)
  public final String ocr_text;

  @ProtoField(tag = 14, type = Message$Datatype.ENUM)
  public final CPBReceiptQueueState state;

  @ProtoField(tag = 15)
  public final CPBResourceId checkout_id;

  @ProtoField(tag = 16)
  public final CPBResourceId household_id;

  @ProtoField(tag = 17)
  public final CPBDateTimeUtc created_datetime_utc;

  /**
   * Repeated fields go through immutableCopyOf, so later edits to the builder's lists do not reach
   * this message. Other fields are shared by reference.
   */
  CPBShoppingReceipt(CPBShoppingReceipt$Builder builder) {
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

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CPBShoppingReceipt)) return false;
    CPBShoppingReceipt other = (CPBShoppingReceipt) o;
    // Deprecated fields take part here, so two receipts that differ only in legacy OCR data are
    // unequal.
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
   * The hash is computed once and kept in the inherited hashCode field. That is valid because
   * every field is final. A result of 0 counts as not yet computed, so a receipt whose hash is 0
   * is recomputed on each call.
   */
  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      // A null repeated field adds 1, the same as an empty list's hashCode, so null and empty
      // lists hash alike.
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

}
