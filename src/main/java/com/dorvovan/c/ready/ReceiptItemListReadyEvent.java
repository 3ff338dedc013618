/*
 * Fieldless marker posted after server receipt items are filtered down to pending ones.
 */
package com.dorvovan.c.ready;

public final class ReceiptItemListReadyEvent extends ModelReadyEvent {
}
