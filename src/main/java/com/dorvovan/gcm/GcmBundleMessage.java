package com.dorvovan.gcm;

import com.google.gson.annotations.SerializedName;

/**
 * A POJO representation of our local notification's bundle message.
 *
 *
 */
public class GcmBundleMessage {

    // this is for both reengagement and receipt notifications:
    @SerializedName("msg_title")
    String messageTitle;

    /**
     * The SerializedName values are the JSON keys inside loc_args. Renaming a field is harmless;
     * changing an annotation changes what gets parsed.
     */
    @SerializedName("msg_body")
    String messageBody;

    // For both rn and hr notifications: if not specified, itemCount = -1:
    @SerializedName("item_count")
    int itemCount = -1;

    // For rn notifications:
    @SerializedName("btn_1_text")
    String button1Text;

    @SerializedName("btn_1_target")
    String button1Target;

    @SerializedName("btn_2_text")
    String button2Text;

    @SerializedName("btn_2_target")
    String button2Target;

    @SerializedName("bg_image_url")
    String backgroundImageUrl;

    /**
     * Passed on to the launch intent and to both push tracking events.
     */
    @SerializedName("variant")
    String variant;

}
