/*
 * Result event carrying a list of receipt items with a status code. Both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.protobufs.CPBReceiptItem;

import java.util.List;

public final class ReceiptItemsEvent extends EntityEvent {

	public List<CPBReceiptItem> receiptItems;

	public ReceiptItemsEvent(int code, List<CPBReceiptItem> receiptItems) {
		super(code);
		this.receiptItems = receiptItems;
	}

}
