package com.dorvovan.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.util.CBArcMaskView;
import com.dorvovan.util.CircularRevealMode;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TransitionPreset;

/** Base implementation of the transitional animation fragment. */
public abstract class BaseTransitionFragment extends ScreenTrackingFragment
{
	/** Logging. */
	private static final String LOG_TAG = "BaseTransitionFragment";

	/** View of the Arc Mask experience. */
	protected CBArcMaskView arcMaskView;

	/** TextView for the title. */
	protected TextView titleView;

	/** TextView for the detail. */
	protected TextView detailView;

	/** High level animation controller for this experience. */
	protected AnimatorSet animatorSet = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// set style to transparent background
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
		// Back press and outside touches do not close it; dismissal goes through dismiss(), which
		// stops the animations.
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.transition, viewGroup, false);
		view.setOnClickListener(new TransitionClickListener(this));

		// Views are looked up before startAnimation, so an animator set built by a subclass can
		// use them.
		arcMaskView = (CBArcMaskView) view.findViewById(R.id.transition_image);
		titleView = (TextView) view.findViewById(R.id.transition_title);
		detailView = (TextView) view.findViewById(R.id.transition_detail);

		//Start animating everything!
		startAnimatorSet();

		return view;
	}

	@Override
	public void dismiss()
	{
		// Cancelled before super.dismiss so no animation keeps running after the fragment is
		// dismissed.
		stopAnimations();
		super.dismiss();
	}

	/** Starts intro animation. */
	void startAnimatorSet()
	{
		// stop existing if started again
		if (animatorSet != null)
		{
			Logger.warn(LOG_TAG, "Need to stop existing animation before starting another");
			animatorSet.cancel();
		}

		//Create and start the animation.
		animatorSet = createAnimatorSet();
		animatorSet.start();
	}

	/** Stop any animator sets. */
	public final void stopAnimations()
	{
		// Exceptions from cancel are logged and swallowed so dismiss always continues.
		try
		{
			if (animatorSet != null)
			{
				Logger.debug(LOG_TAG, "Stopping animations");
				animatorSet.cancel();
			}
		}
		catch (Exception e)
		{
			Logger.logException(this, e, "Error cancelling transition animation set");
		}
	}

	/** Create the animator set. */
	protected AnimatorSet createAnimatorSet()
	{
		Logger.debug(LOG_TAG, "Create animation set");
		AnimatorSet animator = new AnimatorSet();

		animator.addListener(new AnimationSetListener(this));

		return animator;
	}

	/** Create a progress animator running from 1 to 100 for the ArcMask view. */
	protected final ValueAnimator createProgressAnimator(TransitionPreset preset, CircularRevealMode rollOverMode)
	{
		// Runs from 1 to 100 over 750 ms; the listeners see progress values in that range.
		ValueAnimator animator = ValueAnimator.ofInt(1, 100);
		animator.setDuration(750L);
		animator.addListener(new TransitionAnimatorListener(this, preset, rollOverMode));
		animator.addUpdateListener(new ArcAnimationListener(this, animator));

		return animator;
	}
}
