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
    public String titleText;             // text at the top, above the large text
    public String highlightText;            // large text
    public String footerText;          // text at the bottom, below the large text
    public String tagText;               // bubble text
    public int imgResource;                // image to display
    public int imageResource;    // main screen background image
    public Action action;       // my target action

    @Override
    public final String toString() {
        // The background field is printed as mainScreenBackgroundImageResource, so search logs by
        // that label.
        return "MainScreenNotification{" +
                "smallTextTop='" + titleText + '\'' +
                ", bigTextMiddle='" + highlightText + '\'' +
                ", smallTextBottom='" + footerText + '\'' +
                ", bubbleText='" + tagText + '\'' +
                ", imgResource=" + imgResource +
                ", mainScreenBackgroundImageResource=" + imageResource +
                ", targetAction=" + action +
                '}';
    }

}
