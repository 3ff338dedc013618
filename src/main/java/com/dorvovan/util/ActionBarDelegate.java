package com.dorvovan.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovan.android.R;

/**
 * Controls the action bar views (title, left and right buttons) found
 * in an activity's layout.
 */
public final class ActionBarDelegate {

    /**
     * View containing the action bar.  Null if action bar unused.
     */
    protected View actionBar;

    /**
     * Interface to action_bar's title.  Null if action bar unused.
     */
    protected TextView titleView;
    
    /**
     * Interface to action_bar's right button.  Null if action bar unused 
     * or if right button is unused.
     */
    protected TextView rightButton;

    /**
     * Interface to action_bar's left button.
     */
    protected TextView leftButton;

    /**
     * Sets up the Action Bar: left button, title and right button
     * @param activityView View including an enclosing action bar
     * @param leftButtonText text of the left button
     * @param leftButtonDrawable drawable resource for the left button
     * @param leftListener action to execute when the left button is tapped
     * @param title title of the action bar
     * @param rightButtonText text of the right button
     * @param rightListener action to execute when the right button is tapped
     */
    public final void setUp(View activityView,
            String leftButtonText,
            int leftButtonDrawable,
            View.OnClickListener leftListener,
            String title,
            String rightButtonText,
            View.OnClickListener rightListener) {
        
        // Runs first, so the action bar is visible and the actionBar field is current before the
        // buttons are wired.
        bindActionBar(activityView, View.VISIBLE);
        
        View lb = activityView.findViewById(R.id.action_bar_left_button);
        // Only a TextView becomes leftButton. Any other view gets just the listener, and
        // leftButton keeps its previous value, so setLeftButton below may only log a warning.
        if (lb instanceof TextView) {
        	leftButton = ((TextView) lb);
        } else if (lb != null && leftListener != null) {
        	lb.setOnClickListener(leftListener);
        }

        setLeftButton(leftButtonText, leftButtonDrawable, leftListener);
        
		// The cast throws ClassCastException if action_bar_title exists but is not a TextView.
		titleView = (TextView) activityView.findViewById(R.id.action_bar_title);
		if (titleView != null) {
	        titleView.setText(title);
		}
        
        rightButton = (TextView) activityView.findViewById(R.id.action_bar_right_button);
        if (rightButton == null) {
            Logger.warning(this,
                    "Could not find action_bar_right_button");
        } else {
            setRightButton(rightButtonText, rightListener);
        }
    }

    /**
     * Attempt to bind to the action bar in the given view.
     * Set the visibility of the action bar if it exists.
     *
     * @param visibility must be View.VISIBLE, INVISIBLE or GONE
     */
    public final void bindActionBar(View activityView, int visibility) {
        // Overwritten on every call, so it becomes null if this layout has no action bar.
        actionBar = activityView.findViewById(R.id.action_bar);
        if (actionBar != null) {
            actionBar.setVisibility(visibility);
        }
    }

    /**
     * Set the enabled state of all action bar buttons
     * @param enabled whether or not the buttons should be enabled
     */
    public final void setButtonsEnabled(boolean enabled) {
        if (rightButton != null) {
            rightButton.setEnabled(enabled);
        }
        if (leftButton != null) {
        	leftButton.setEnabled(enabled);
        }
    }

    /**
     * Sets the right button field, enabled state and relative visibility
     * (use visibility instead of show/hide)
     * @param shouldDisplay - flag for button display
     */
    public final void setRightButtonActive(boolean shouldDisplay) {
        if (rightButton != null) {
            rightButton.setEnabled(shouldDisplay);
            // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
            rightButton.setVisibility(shouldDisplay ? View.VISIBLE : View.INVISIBLE);            
        }
    }

    /**
     * @see ActionBarDelegate#titleView
     */
    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * @see ActionBarDelegate#rightButton
     */
    public final TextView getRightButton() {
        return rightButton;
    }

    /**
     * @see ActionBarDelegate#leftButton
     */
    public final TextView getLeftButton() {
        return leftButton;
    }

    public final void hideActionBar() {
        actionBar.setVisibility(View.INVISIBLE);
    }

    public final void showActionBar() {
        actionBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * Reset the left button on the action bar to having the given text and
     * the given click listener
     */
    public final void setLeftButton(
            String leftButtonText,
    		int leftButtonDrawable,
            View.OnClickListener leftButtonListener) {
        
    	if (leftButton == null) {
    	    Logger.warning(this, "Could not find action_bar_left_button");
    	} else {
    		leftButton.setText(leftButtonText);
    		
    		// Disabled only when there is no text and the drawable is negative. A drawable of 0
    		// with empty text still leaves the button enabled, and the disabled branch keeps the
    		// old listener.
    		if (TextUtils.isEmpty(leftButtonText) && leftButtonDrawable < 0) {
    			leftButton.setEnabled(false);
    		} else {
    			leftButton.setEnabled(true);
    			// A null listener clears any previous one here, unlike setRightButton.
    			leftButton.setOnClickListener(leftButtonListener);
    			
    			// Only positive ids set a drawable. Otherwise the previous left drawable stays.
    			if (leftButtonDrawable > 0) {
    				leftButton.setCompoundDrawablesWithIntrinsicBounds(leftButtonDrawable, 0, 0, 0);
    			}
    		}
    	}
    }

    /**
     * Set the right button's text and click listener; the button is
     * disabled and invisible when the text is empty
     */
    public final void setRightButton(String textButtonText,
            View.OnClickListener listener) {
        if (rightButton == null) {
            Logger
            .warning("CBActionBarDelegate",
                    "Action bar right button null, ignore attempt to set text");
        } else {
            rightButton.setText(textButtonText);
            // A null listener keeps the previously set listener.
            if (listener != null) {
                rightButton.setOnClickListener(listener);
            }
            if (TextUtils.isEmpty(textButtonText)) {
                // INVISIBLE keeps the layout stable. Disabling also stops taps on the hidden
                // button.
                rightButton.setVisibility(View.INVISIBLE);
                rightButton.setEnabled(false);
            } else {
                rightButton.setEnabled(true);
                rightButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 
     * @param title to set
     */
    public final void setTitle(String title) {
        if (titleView == null) {
            Logger.warning(this,
            "Could not find action_bar_title");
        } else {
            titleView.setText(title);
        }
    }

}
