package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Builder for one receipt line. Prices and quantity are stored as given, with no parsing or range
 * check.
 */
public final class CPBShoppingReceipt$Item$Builder extends Message$Builder<CPBShoppingReceipt$Item> {

  public String description;

  public String price_per_unit;

  public Integer quantity;

  public String total_price;

  public String sku;

  public List<OCRBox> bounds;

  public CPBShoppingReceipt$Item$Builder() {
  }

  /**
   * A null message leaves all fields unset. Only bounds passes through copyOf.
   */
  public CPBShoppingReceipt$Item$Builder(CPBShoppingReceipt$Item message) {
    super(message);
    if (message == null) return;
    this.description = message.description;
    this.price_per_unit = message.price_per_unit;
    this.quantity = message.quantity;
    this.total_price = message.total_price;
    this.sku = message.sku;
    this.bounds = CPBShoppingReceipt$Item.copyOf(message.bounds);
  }

  public final CPBShoppingReceipt$Item$Builder description(String description) {
    this.description = description;
    return this;
  }

  public final CPBShoppingReceipt$Item$Builder price_per_unit(String price_per_unit) {
    this.price_per_unit = price_per_unit;
    return this;
  }

  /**
   * The value is encoded as uint32, so a negative Integer is written as its unsigned bit pattern:
   * -1 becomes 4294967295 to other readers.
   */
  public final CPBShoppingReceipt$Item$Builder quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public final CPBShoppingReceipt$Item$Builder total_price(String total_price) {
    this.total_price = total_price;
    return this;
  }

  public final CPBShoppingReceipt$Item$Builder sku(String sku) {
    this.sku = sku;
    return this;
  }

  public final CPBShoppingReceipt$Item$Builder bounds(List<OCRBox> bounds) {
    this.bounds = checkForNulls(bounds);
    return this;
  }

  @Override
  public final CPBShoppingReceipt$Item build() {
    return new CPBShoppingReceipt$Item(this);
  }
}
