/*
 * Holds a person row's name view, found once by id and kept in the row's tag for reuse.
 */
package com.dorvovan.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorvovan.android.R;

final class PersonRowHolder {
    TextView nameView;

    PersonRowHolder(View view) {
        nameView = (TextView) view.findViewById(R.id.name);
    }
}
