/*
 * Result event carrying a shopping receipt, whose nested id becomes the primary id.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.protobufs.CPBShoppingReceipt;

public final class ShoppingReceiptEvent extends EntityEvent {

    private CPBShoppingReceipt receipt;

    public ShoppingReceiptEvent(int code, CPBShoppingReceipt receipt) {
        super(code);
        this.receipt = receipt;
        // A null receipt gives -1. Otherwise receipt.id.id must be non-null, or the unboxing
        // throws.
        this.primaryId = (null == receipt) ? -1L : receipt.id.id.longValue();
    }
}
