package com.dorvovan.gcm;

/**
 * Supported push notification message types that the app now supports.
 * 
 */
public enum GcmMessageType {
    /* 
     * Notification from backend when an app user's receipt has been processed
     * and added to the user's household.
     */
    GCM_RECEIPT_PROCESSED("hr"),
    /**
     * Engage notification message from back end.
     */
    GCM_REENGAGE("rn"),
    /**
     * Indicates a message that is not supported by the app.
     */
    GCM_UNSUPPORTED("unsupported");

    /**
     * String key to identify an individual type.
     */
    String value = "";

    /**
     * "hr" and "rn" match the "type" push extra, name the text and title string resources, and are
     * tracked as the launching source.
     */
    GcmMessageType(String value) {
        this.value = value;
    }

    /**
     * Returns the notification type given the String key.
     *
     * @param value - Key to use for lookup, case sensitive.
     *
     * @return Type mapped to the key. 
     */
    public static GcmMessageType fromValue(String value) {
        // Case-sensitive: "RN" is unsupported. Null or any unknown key gives GCM_UNSUPPORTED,
        // never null.
        return null == value ?
                GCM_UNSUPPORTED :
                value.equals(GCM_RECEIPT_PROCESSED.value) ?
                        GCM_RECEIPT_PROCESSED :
                        value.equals(GCM_REENGAGE.value) ?
                                GCM_REENGAGE :
                                GCM_UNSUPPORTED;
    }
}
