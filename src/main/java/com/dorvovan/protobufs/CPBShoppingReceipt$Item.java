package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * One receipt line. Prices are plain strings, so any arithmetic on them is left to callers.
 */
public final class CPBShoppingReceipt$Item extends Message {

  /**
   * Defaults for unset fields. The constructor leaves such fields null.
   */
  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_PRICE_PER_UNIT = "";
  public static final String DEFAULT_SKU = "";
  public static final String DEFAULT_TOTAL_PRICE = "";
  public static final Integer DEFAULT_QUANTITY = 0;
  public static final List<OCRBox> DEFAULT_BOUNDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String description;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String price_per_unit;

  /**
   * A uint32 held in an Integer: values above 2147483647 arrive negative, so 4294967295 reads as
   * -1.
   */
  @ProtoField(tag = 3, type = Message$Datatype.UINT32)
  public final Integer quantity;

  @ProtoField(tag = 4, type = Message$Datatype.STRING)
  public final String total_price;

  @ProtoField(tag = 5, type = Message$Datatype.STRING)
  public final String sku;

  @ProtoField(tag = 6, label = Message$Label.REPEATED)
  public final List<OCRBox> bounds;

  CPBShoppingReceipt$Item(CPBShoppingReceipt$Item$Builder builder) {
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
    if (!(o instanceof CPBShoppingReceipt$Item)) return false;
    CPBShoppingReceipt$Item other = (CPBShoppingReceipt$Item) o;
    return equals(description, other.description)
        && equals(price_per_unit, other.price_per_unit)
        && equals(quantity, other.quantity)
        && equals(total_price, other.total_price)
        && equals(sku, other.sku)
        && equals(bounds, other.bounds);
  }

  /**
   * Cached after the first call in the inherited hashCode field. This is valid because all fields
   * are final. A true result of 0 is simply recomputed each call.
   */
  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = description != null ? description.hashCode() : 0;
      result = result * 37 + (price_per_unit != null ? price_per_unit.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (total_price != null ? total_price.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      // Null bounds adds 1, matching an empty list's hash.
      result = result * 37 + (bounds != null ? bounds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

}
