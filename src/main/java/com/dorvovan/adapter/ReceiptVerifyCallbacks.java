/*
 * Events a receipt verify card reports: search by list position, skip, match with the chosen
 * ingredient, and photo tap.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBReceiptItem;

public interface ReceiptVerifyCallbacks {
	void onSearchRequested(int position);
	void onSkipRequested(CPBReceiptItem item);
	void onMatchRequested(CPBReceiptItem item, CBIngredient ingredient);
	void onImageClicked(CPBReceiptItem item);
}
