/*
 * Caches the image, name and state views of an inflated ingredient row. They are looked up once by
 * id and kept in the row's tag, so recycled rows skip findViewById.
 */
package com.dorvovan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.android.R;

public final class IngredientRowHolder {
    public ImageView imageView;
    public TextView nameView;
    public ImageView stateView;

    public IngredientRowHolder(View convertView) {
        imageView = (ImageView) convertView.findViewById(R.id.image);
        nameView = (TextView) convertView.findViewById(R.id.name);
        stateView = (ImageView) convertView.findViewById(R.id.state);
    }
}
