/*
 * Compound view that inflates a row of four step icons (who, time, mood, use) joined by three
 * pairs of line images, and marks how far the journey has progressed. setCurrentScreen first
 * resets every image to the state where only the first step is selected and all lines are thin.
 * Then, for each step reached up to the given stage, it selects that step's icon and thickens the
 * pair of lines leading to it.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvovan.android.R;

public class JourneyView extends LinearLayout {

    /**
     * The last value passed to setCurrentScreen; it is only compared against the JourneyStage
     * constants.
     */
    private int stage;

    private ImageView whoImage;
    private ImageView timeImage;
    private ImageView moodImage;
    private ImageView useImage;

    private ImageView line1aImage;
    private ImageView line1bImage;
    private ImageView line2aImage;
    private ImageView line2bImage;
    private ImageView line3aImage;
    private ImageView line3bImage;

    public JourneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public JourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JourneyView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates into this layout itself (attachToRoot true), so the findViewById calls below search
     * the inflated children; each constructor calls this, so the image fields are set before
     * setCurrentScreen can run.
     */
    private void initViews(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.think_journey, this, true);

        whoImage = (ImageView)findViewById(R.id.think_journey_who_image);
        timeImage = (ImageView)findViewById(R.id.think_journey_time_image);
        moodImage = (ImageView)findViewById(R.id.think_journey_mood_image);
        useImage = (ImageView)findViewById(R.id.think_journey_use_image);

        line1aImage = (ImageView)findViewById(R.id.think_journey_line_1a);
        line1bImage = (ImageView)findViewById(R.id.think_journey_line_1b);
        line2aImage = (ImageView)findViewById(R.id.think_journey_line_2a);
        line2bImage = (ImageView)findViewById(R.id.think_journey_line_2b);
        line3aImage = (ImageView)findViewById(R.id.think_journey_line_3a);
        line3bImage = (ImageView)findViewById(R.id.think_journey_line_3b);
    }

    public void setCurrentScreen(int stage) {
        this.stage = stage;

        // Without this reset, moving back to an earlier stage would leave later icons and lines
        // selected.
        whoImage.setImageResource(R.drawable.ic_journey_who_selected);
        timeImage.setImageResource(R.drawable.ic_journey_time_normal);
        moodImage.setImageResource(R.drawable.ic_journey_mood_normal);
        useImage.setImageResource(R.drawable.ic_journey_use_normal);

        line1aImage.setImageResource(R.drawable.ic_journey_line_thin);
        line1bImage.setImageResource(R.drawable.ic_journey_line_thin);
        line2aImage.setImageResource(R.drawable.ic_journey_line_thin);
        line2bImage.setImageResource(R.drawable.ic_journey_line_thin);
        line3aImage.setImageResource(R.drawable.ic_journey_line_thin);
        line3bImage.setImageResource(R.drawable.ic_journey_line_thin);

        if (this.stage == JourneyStage.TIME || this.stage == JourneyStage.MOOD || this.stage == JourneyStage.USE) {
            timeImage.setImageResource(R.drawable.ic_journey_time_selected);
            line1aImage.setImageResource(R.drawable.ic_journey_line_thick);
            line1bImage.setImageResource(R.drawable.ic_journey_line_thick);
        }
        if (this.stage == JourneyStage.MOOD || this.stage == JourneyStage.USE) {
            moodImage.setImageResource(R.drawable.ic_journey_mood_selected);
            line2aImage.setImageResource(R.drawable.ic_journey_line_thick);
            line2bImage.setImageResource(R.drawable.ic_journey_line_thick);
        }
        if (this.stage == JourneyStage.USE) {
            useImage.setImageResource(R.drawable.ic_journey_use_selected);
            line3aImage.setImageResource(R.drawable.ic_journey_line_thick);
            line3bImage.setImageResource(R.drawable.ic_journey_line_thick);
        }
    }
}
