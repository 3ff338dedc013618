/*
 * Holds the avatar, name and state views of one person row. The adapter looks them up once per
 * inflated row and reuses them whenever that row is recycled.
 */
package com.dorvovan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.util.CBRoundedImageView;

public final class PersonRowHolder
{
  public CBRoundedImageView avatar;
  public TextView nameView;
  public ImageView stateView;

  public PersonRowHolder(View view)
  {
    avatar = (CBRoundedImageView) view.findViewById(R.id.image);
    nameView = (TextView) view.findViewById(R.id.name);
    stateView = (ImageView) view.findViewById(R.id.state);
  }
}
