/*
 * Handles a click on a time row's state icon by selecting that row through selectTimeOption. The
 * position is fixed when getView attaches the listener.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

final class TimeRowClickListener implements View.OnClickListener {
    final TimeOptionAdapter adapter;
    final int position;

    TimeRowClickListener(TimeOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Logger.log("ThinkTimeFragment", "Touched time row state icon", this.position);
        adapter.selectTimeOption(this.position);
    }
}
