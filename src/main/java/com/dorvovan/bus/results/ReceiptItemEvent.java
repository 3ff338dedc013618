/*
 * Result event carrying one receipt item with its status code, while both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.protobufs.CPBReceiptItem;

public final class ReceiptItemEvent extends EntityEvent {
	public CPBReceiptItem receiptItem;

	public ReceiptItemEvent(int code, CPBReceiptItem receiptItem) {
		super(code);
		this.receiptItem = receiptItem;
	}
}
