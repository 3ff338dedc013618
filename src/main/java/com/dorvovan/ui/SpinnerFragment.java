/*
 * Shows a full-screen loading overlay with a message and an image that rotates without end.
 * newInstance stores the message and background colour resource IDs in the arguments. onCreateView
 * reads them back, applies the colour when one is set, and starts a one-second linear rotation.
 * Every touch on the view is consumed by SpinnerTouchListener, so nothing underneath reacts while
 * the overlay is shown.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.util.Logger;

public final class SpinnerFragment extends ScreenTrackingFragment
{

  protected ImageView spinnerImage;

  public static SpinnerFragment newInstance()
  {
    SpinnerFragment f = new SpinnerFragment();
    Bundle data = new Bundle();
    // These argument keys must match the ones read back in getBackgroundColorRes and onCreateView.
    data.putInt("extra_input_text_res_id", R.string.dish_details_loading);
    data.putInt("extra_bg_color_res_id", R.color.dish_detail_spinner_bg);
    f.setArguments(data);
    return f;
  }

  private int getBackgroundColorRes()
  {
    // -1 means no colour was set, and onCreateView then keeps the layout's own background.
    return getArguments().getInt("extra_bg_color_res_id", -1);
  }

  @Override
  public ScreenName getScreen()
  {
    return ScreenName.SPINNER;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);

    // Because it is not cancelable, the back key and outside touches do not dismiss it. Whoever
    // showed it must dismiss it.
    setCancelable(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.custom_spinner, container, false);
    v.setOnTouchListener(new SpinnerTouchListener(this));

    if (getBackgroundColorRes() != -1)
    {
      Logger.e("SpinnerFragment", "use different background color");
      v.setBackgroundResource(getBackgroundColorRes());
    }
    spinnerImage = (ImageView) v.findViewById(R.id.custom_spinner_image_dynamic);

    final TextView input = (TextView) v.findViewById(R.id.custom_spinner_text);
    final int textId = getArguments().getInt("extra_input_text_res_id", -1);
    // A missing or zero text ID gives an empty label instead of a failed resource lookup.
    input.setText(textId > 0 ? getString(textId) : "");

        /* Setup the spinning rotation animation */
    final RotateAnimation rotation = new RotateAnimation(+0, +359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotation.setDuration(1000);
    // Repeats forever. It stops only when the view's animation is cleared or the view goes away.
    rotation.setRepeatCount(Animation.INFINITE);
    rotation.setInterpolator(new LinearInterpolator());
    spinnerImage.startAnimation(rotation);


    return v;
  }
}
