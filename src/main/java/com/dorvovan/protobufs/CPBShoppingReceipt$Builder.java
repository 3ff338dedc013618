package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder with public fields. Setters only assign and return this for chaining. build()
 * checks nothing, because no field is required.
 */
public final class CPBShoppingReceipt$Builder extends Message$Builder<CPBShoppingReceipt> {

  public CPBResourceId id;

  public List<CPBScannedPhoto> photos;

  public OCRScannedString store;

  public OCRScannedString address;

  public OCRScannedString date;

  public OCRScannedString time;

  public List<CPBShoppingReceipt$Item> bought_items;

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

  public CPBShoppingReceipt$Builder() {
  }

  /**
   * A null message leaves every field unset. Lists pass through copyOf, while message and scalar
   * fields are shared by reference.
   */
  public CPBShoppingReceipt$Builder(CPBShoppingReceipt message) {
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

  public final CPBShoppingReceipt$Builder id(CPBResourceId id) {
    this.id = id;
    return this;
  }

  /**
   * checkForNulls rejects a list holding a null element before it is stored, since a repeated
   * field may not contain null.
   */
  public final CPBShoppingReceipt$Builder photos(List<CPBScannedPhoto> photos) {
    this.photos = checkForNulls(photos);
    return this;
  }

  /**
   * Deprecated setters still work, and values set through them are kept in the built message under
   * their original tags.
   */
  @Deprecated
  public final CPBShoppingReceipt$Builder store(OCRScannedString store) {
    this.store = store;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder address(OCRScannedString address) {
    this.address = address;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder date(OCRScannedString date) {
    this.date = date;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder time(OCRScannedString time) {
    this.time = time;
    return this;
  }

  public final CPBShoppingReceipt$Builder bought_items(List<CPBShoppingReceipt$Item> bought_items) {
    this.bought_items = checkForNulls(bought_items);
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder subtotal(OCRScannedString subtotal) {
    this.subtotal = subtotal;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder tax(OCRScannedString tax) {
    this.tax = tax;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder total(OCRScannedString total) {
    this.total = total;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder payment_method(OCRScannedString payment_method) {
    this.payment_method = payment_method;
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder bounds_per_entity(List<OCRBox> bounds_per_entity) {
    this.bounds_per_entity = checkForNulls(bounds_per_entity);
    return this;
  }

  @Deprecated
  public final CPBShoppingReceipt$Builder ocr_text(String ocr_text) {
    this.ocr_text = ocr_text;
    return this;
  }

  public final CPBShoppingReceipt$Builder state(CPBReceiptQueueState state) {
    this.state = state;
    return this;
  }

  public final CPBShoppingReceipt$Builder checkout_id(CPBResourceId checkout_id) {
    this.checkout_id = checkout_id;
    return this;
  }

  public final CPBShoppingReceipt$Builder household_id(CPBResourceId household_id) {
    this.household_id = household_id;
    return this;
  }

  public final CPBShoppingReceipt$Builder created_datetime_utc(CPBDateTimeUtc created_datetime_utc) {
    this.created_datetime_utc = created_datetime_utc;
    return this;
  }

  @Override
  public final CPBShoppingReceipt build() {
    return new CPBShoppingReceipt(this);
  }
}
