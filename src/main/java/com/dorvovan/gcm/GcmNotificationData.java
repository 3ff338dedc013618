package com.dorvovan.gcm;

/**
 * POJO for GCM Push Notification's data.
 *
 *
 */
public final class GcmNotificationData {
    /**
     * Title text for the notification.
     */
    public String title;

    /**
     * Long text displayed in the notification.
     */
    public String text;

    /**
     * URL of an image to load and show in the notification.
     */
    public String imageUrl;

    /** Whether or not to show this notification to the user. */
    public boolean shown = true;

    /**
     * Message variant, passed on to the launched screen and to tracking.
     */
    public String variant;

    /**
     * Screen opened by tapping the notification. TARGET_NONE adds no "target" extra to the launch
     * intent.
     */
    public LaunchTarget launchTarget = LaunchTarget.TARGET_NONE;

    /**
     * ID of the notification; notifications with different IDs stack instead of replacing
     * each other.
     */
    public int channelId;

    /**
     * Notification message type.
     */
    public GcmMessageType type;

    /**
     * Local resource bundle for an icon displayed on the first button.
     */
    public int button1Icon;

    /**
     * Text label on notification button 1.
     */
    public String button1Label;

    /**
     * Local resource bundle for an icon displayed on the second button.
     */
    public int button2Icon;

    /**
     * Text label on notification button 2.
     */
    public String button2Label;

    /**
     * Notification button 1 target.
     */
    public LaunchTarget button1Target = LaunchTarget.TARGET_NONE;

    /**
     * Notification button 2 target.
     */
    public LaunchTarget button2Target = LaunchTarget.TARGET_NONE;

    /**
     * Buttons, image and variant stay unset unless assigned afterwards, as only reengagement notes
     * do.
     */
    public GcmNotificationData(String title, String text, int channelId, GcmMessageType type) {
        this.title = title;
        this.text = text;
        this.channelId = channelId;
        this.type = type;
    }
}
