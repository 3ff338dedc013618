package com.dorvovan.util;

/**
 * <p>This value class is used to display the relevant text, background image, and action to take
 * (in case of a click) on the main screen.</p>
 *
 */
public final class MainScreenNotification {

    /**
     * A plain mutable holder. Fields that a builder does not set stay null or 0.
     */
    public String smallTextTop;             // text at the top, above the large text
    public String bigTextMiddle;            // large text
    public String smallTextBottom;          // text at the bottom, below the large text
    public String bubbleText;               // bubble text
    public int imgResource;                // image to display
    public int backgroundImageResource;    // main screen background image
    public TargetAction targetAction;       // my target action

    @Override
    public final String toString() {
        // The background field is printed as mainScreenBackgroundImageResource, so search logs by
        // that label.
        return "MainScreenNotification{" +
                "smallTextTop='" + smallTextTop + '\'' +
                ", bigTextMiddle='" + bigTextMiddle + '\'' +
                ", smallTextBottom='" + smallTextBottom + '\'' +
                ", bubbleText='" + bubbleText + '\'' +
                ", imgResource=" + imgResource +
                ", mainScreenBackgroundImageResource=" + backgroundImageResource +
                ", targetAction=" + targetAction +
                '}';
    }

}
