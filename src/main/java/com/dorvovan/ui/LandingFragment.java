/*
 * Landing screen with a background image, a title read through AppResources, and a get-started
 * button handled by GetStartedListener.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.adapter.AppResources;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;

public final class LandingFragment extends BaseFragment {
  //
  // Load Methods
  //

  public static LandingFragment newInstance() {
    return new LandingFragment();
  }

  @Override
  public String getScreenName() {
    return "LandingFragment";
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_INTRO_TUTORIAL;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.landing, container, false);

    ImageView backgroundImage = (ImageView) v.findViewById(R.id.intro_tutorial_background_image);

    // Picasso loads the drawable into backgroundImage. fit() scales it to the view's measured
    // size, and centerCrop() fills the view and crops the overflow.
    com.squareup.picasso.RequestCreator rc = com.squareup.picasso.Picasso.with(getActivity()).load(R.drawable.img_sign_in_fridge);
    // rc.fit() must be set before the chained call on the next line, which targets backgroundImage.
    rc.fit();
    rc.centerCrop().into(backgroundImage);

    GetStartedListener getStarted = new GetStartedListener(this);
    v.findViewById(R.id.intro_tutorial_get_started_button).setOnClickListener(getStarted);

    ((TextView) v.findViewById(R.id.intro_tutorial_title)).setText(AppResources.getInstance(getActivity()).getString(R.string.intro_tutorial_think_title));

    return v;
  }
}
