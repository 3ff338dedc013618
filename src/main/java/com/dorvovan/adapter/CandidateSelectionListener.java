/*
 * Callback run after a candidate tap has stored the new selection.
 */
package com.dorvovan.adapter;

public interface CandidateSelectionListener {
	void onSelectionChanged();
}
