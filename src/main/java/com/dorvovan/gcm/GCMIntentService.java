package com.dorvovan.gcm;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.android.R;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.ui.LaunchActivity;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Skeleton for IntentService that will process {@link Intent Intents} received from the Google
 * Cloud Messaging service.
 *
 */
public class GCMIntentService extends IntentService {

    /**
     * Notification poster.
     */
    protected NotificationPoster notifier;

    /**
     * Constructs a {@link GCMIntentService} object.
     */
    public GCMIntentService() {
        // The name labels the single worker thread, where intents are handled one at a time. That
        // is why the blocking image load below is allowed.
        super("GCMIntentService");
    }

    /**
     * Displays data sent by the server via a local notification.
     *
     * @param intent - {@link Intent} instance with the data to show.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Every path through this method falls through to the wake-lock release at the end,
        // including empty extras and unknown message types. An early return would leave the lock
        // held.
        Bundle extras = intent.getExtras();

        // Get GCM message type from the intent.
        String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);

        // Empty extras skip all handling but still release the wake lock.
        if (!extras.isEmpty()) { 
            // if non-empty extras from the intent
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) { 
                // if this intent attaches a GCM send-error message from sender
                Logger.e(this, "GCM intent extras: " + extras.toString());
                ErrorReporter.logWarning("GCM send error");

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // if this intent attaches a GCM deleted-messages notification from sender
                Logger.e(this, "GCM intent extras: " + extras.toString());
                ErrorReporter.logWarning("GCM message deleted on server: " +
                        extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Logger.e(this, "GCM intent extras: " + extras.toString());

                CBApplication app = CBApplication.getInstance();
                // Trackers are started before any event is tracked, including the not-shown events
                // fired inside buildNotificationData.
                if (!DeviceUtils.isAnalyticsReady()) {
                    // Set up analytics, since we may be waking up from sleep
                    Analytics.startTrackers(app);
                }
                AppData appData = AppData.getInstance(app);

                // build notification info from the extras in the intent
                GcmNotificationData note = buildNotificationData(intent, getApplicationContext(),
                        appData);

                // A null note means the message was dropped: missing type, unparsable channel_id,
                // opt-out, missing item count or unsupported type.
                if (note != null) {

                    // receipt processed: check right away for receipt items to verify
                    if (GcmMessageType.GCM_RECEIPT_PROCESSED == note.type && app != null &&
                            app.engine != null) {
                        // Runs asynchronously. Its result later calls
                        // showReceiptVerifyNotification, which posts a separate notification under
                        // its own fixed id.
                        new ReceiptVerifyTask(this, app).execute();
                    }

                    // Posted only when shown is set and at least one of title and text is
                    // non-empty. A note with both empty but shown still set is neither posted nor
                    // tracked.
                    if (!(StringUtils.isEmpty(note.title) && StringUtils.isEmpty(note.text)) &&
                            note.shown) {

                        notifier = createNotifier();

                        Intent launchIntent = new Intent(this, LaunchActivity.class);
                        // With TARGET_NONE no "target" extra is added, so the launched activity
                        // gets no target rather than the key "none".
                        if (LaunchTarget.TARGET_NONE != note.launchTarget) {
                            launchIntent.putExtra("target",
                                    note.launchTarget.key);
                        }
                        // Attach the message variant, if any.
                        if (note.variant != null) {
                            launchIntent
                                    .putExtra("extra_message_variant", note.variant);
                        }
                        // Any type other than GCM_REENGAGE is labelled as a receipt-processed
                        // source.
                        launchIntent
                                .putExtra(
                                        EventParam.LAUNCHING_SOURCE.key,
                                        GcmMessageType.GCM_REENGAGE == note.type ? ScreenName.SOURCE_ENGAGEMENT_NOTIFICATION.screenLabel
                                                : ScreenName.SOURCE_RECEIPT_PROCESSED_NOTIFICATION.screenLabel);
                        launchIntent.putExtra("channel_id", note.channelId);

                        // The cast keeps only the low 32 bits of the millisecond clock, so the
                        // value can be negative. It serves only as a request code.
                        int nowInt = (int) System.currentTimeMillis();
                        // Each PendingIntent needs its own request code: the main one uses nowInt,
                        // the buttons nowInt + 1 and nowInt + 2. Intents equal apart from extras
                        // would otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT would
                        // overwrite the earlier extras.
                        PendingIntent launchPd = PendingIntent.getActivity(this, nowInt,
                                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder nb = new NotificationCompat.Builder(this)
                                .setAutoCancel(true)
                                .setSmallIcon(getSmallIcon())
                                .setContentTitle(note.title)
                                .setDefaults(android.app.Notification.DEFAULT_ALL)
                                .setContentText(note.text);
                        nb.setContentIntent(launchPd);
                        nb.setColor(getResources().getColor(R.color.dorvovan_green));

                        // Add an optional button1 on the notification to start the corresponding
                        // screen:
                        if (!StringUtils.isEmpty(note.button1Label)) {
                            // The copy keeps the source and variant extras of the main intent and
                            // replaces only target. A button target of TARGET_NONE therefore sends
                            // the key "none".
                            Intent intent1 = new Intent(launchIntent);
                            intent1.putExtra("target",
                                    note.button1Target.key);
                            intent1.putExtra("channel_id", note.channelId);
                            PendingIntent launchPd1 = PendingIntent.getActivity(this, nowInt + 1,
                                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                            nb.addAction(note.button1Icon, note.button1Label, launchPd1);
                        }
                        // Add an optional button2 on the notification to start the corresponding
                        // screen:
                        if (!StringUtils.isEmpty(note.button2Label)) {
                            Intent intent2 = new Intent(launchIntent);
                            intent2.putExtra("target",
                                    note.button2Target.key);
                            intent2.putExtra("channel_id", note.channelId);
                            PendingIntent launchPd2 = PendingIntent.getActivity(this, nowInt + 2,
                                    intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                            nb.addAction(note.button2Icon, note.button2Label, launchPd2);
                        }

                        // If an image was attached to the push notification, it is shown as a
                        // big picture; otherwise the text is shown in the big text style.
                        if (!StringUtils.isEmpty(note.imageUrl)) {
                            // Picasso's get() blocks and is refused on the main thread. It works
                            // here because this method runs on the service's worker thread.
                            try {
                                Bitmap alp = Picasso.with(this).load(note.imageUrl).get();
                                if (alp != null) {
                                    NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
                                    bigStyle.bigPicture(alp);
                                    nb.setStyle(bigStyle.setSummaryText(note.text));
                                }
                            }
                            catch (IOException e) {
                                // On failure the notification is still posted, but with no
                                // expanded style at all, not the big-text fallback.
                                Logger.e("GCMIntentService", "Failed to load image from url: " +
                                        note.imageUrl);
                                ErrorReporter.logException(e,
                                        "Failed to build notification with image.");
                            }
                        }
                        else {
                            // Without an image URL the text goes into the expanded big-text style.
                            nb.setStyle(new NotificationCompat.BigTextStyle().bigText(note.text));
                        }

                        nb.setContentIntent(launchPd);

                        // The channel id is the notification id, so a message reusing an id
                        // replaces the one already shown.
                        notifier.notify(note.channelId, nb.build());

                        // tracking: notice must have shown to this point...
                        EventBuilder eb = new EventBuilder();
                        eb.setLabel("Push notification shown");
                        // Records the raw type key, "hr" or "rn", not the screen label put on the
                        // launch intent.
                        eb.put(EventParam.LAUNCHING_SOURCE, note.type.value);
                        // Attach the variant to the event.
                        eb.put(EventParam.LAUNCHING_VARIANT, note.variant);
                        Analytics.trackEvent(EventName.EVENT_PUSH_SHOWN, eb);

                    } else if (!note.shown) {
                        // Reached only for a reengagement message whose title and text were both
                        // empty.
                        EventBuilder eb = new EventBuilder();
                        eb.setLabel("turned off in notification");
                        eb.put(EventParam.LAUNCHING_SOURCE, note.type.value);
                        // Attach the variant to the event.
                        eb.put(EventParam.LAUNCHING_VARIANT, note.variant);
                        Analytics.trackEvent(EventName.EVENT_PUSH_NOT_SHOWN, eb);
                    }
                }

            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * POST a generic receipt verify notification, no receipt processed data!
     * @param numUnverifiedItems - unverified items count
     */
    protected final void showReceiptVerifyNotification(int numUnverifiedItems) {

        Logger.e("GCMIntentService", "assembling receipt verification notification:" + numUnverifiedItems);

        // The notifier is set only after onHandleIntent posted a note, so this call, reached from
        // ReceiptVerifyTask, may find it unset.
        if (notifier == null) {
            notifier = createNotifier();
        }

        int nowInt = (int) System.currentTimeMillis();
        Intent launchIntent = new Intent(this, LaunchActivity.class);
        launchIntent.putExtra("target",
                LaunchTarget.TARGET_VERIFY.key);
        launchIntent.putExtra(
                EventParam.LAUNCHING_SOURCE.key,
                ScreenName.SOURCE_RECEIPT_VERIFY_NOTIFICATION.screenLabel);
        // The fixed value 14563957 is both this extra and the notification id, so a newer verify
        // notification replaces the older one.
        launchIntent.putExtra("channel_id", 14563957);

        PendingIntent launchPd = PendingIntent.getActivity(this, nowInt,
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The count both selects the plural form and fills the format argument, e.g. 1 selects the
        // singular text showing "1".
        String title = getResources().getQuantityString(
                R.plurals.push_receipt_verify_text, numUnverifiedItems,
                numUnverifiedItems);
        String text = getResources().getQuantityString(
                R.plurals.push_receipt_verify_small_text,
                numUnverifiedItems, numUnverifiedItems);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this).setAutoCancel(true).setSmallIcon(getSmallIcon())
                .setContentTitle(title).setContentText(text);
        nb.setContentIntent(launchPd);
        nb.setColor(getResources().getColor(R.color.dorvovan_green));
        nb.setContentIntent(launchPd);

        notifier.notify(14563957, nb.build());

        // tracking: notice must have shown to this point...
        EventBuilder eb = new EventBuilder();
        eb.setLabel("Push notification shown");
        // Unlike onHandleIntent, no source or variant is attached to this event.
        Analytics.trackEvent(EventName.EVENT_PUSH_SHOWN, eb);
    }

    /**
     * Returns the small notification icon for the running platform version.
     */
    private static int getSmallIcon() {
        // API level 21 is Lollipop; below it the launcher icon is used.
        boolean isLolipop = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return isLolipop ? R.drawable.ic_notification_dorvovan_normal :
                R.drawable.ic_launcher;
    }

    private NotificationPoster createNotifier() {
        return new NotificationManagerPoster(this);
    }

    /**
     * Produces a {@link GcmNotificationData} from the single intent.
     *
     * @param intent - {@link Intent} that may fully or partially represent a notification, or not
     * at all. Returns null if the intent isn't renderable.
     * @param ctx - Context, most any but preferably an Activity so that the message can be
     * localized.
     * @param appData - {@link AppData} singleton.
     *
     * @return {@link GcmNotificationData} instance on success or null/failure.
     */
    private static GcmNotificationData buildNotificationData(Intent intent, Context ctx,
            AppData appData) {

        // note stays null until a case builds it, so the early return and the opt-out breaks all
        // yield null.
        GcmNotificationData note = null;
        String notificationType = intent.getStringExtra("type");
        if (StringUtils.isEmpty(notificationType)) {
            ErrorReporter
                    .logWarning("No type provided in push notification, ignoring");
        } else {
            // fromValue never returns null, so the switch below cannot fail on it. Unknown keys
            // become GCM_UNSUPPORTED and reach default.
            GcmMessageType type = GcmMessageType.fromValue(notificationType);

            String locArgs = intent.getStringExtra("loc_args");

            // gson create Java object from loc_args string
            GcmBundleMessage bundleMsg = null;
            // Malformed loc_args is logged and treated as absent. Receipt messages are then
            // dropped, while reengagement ones fall back to resource strings.
            if (!StringUtils.isEmpty(locArgs)) {
                try {
                    Gson gson = new Gson();
                    bundleMsg = gson.fromJson(locArgs, GcmBundleMessage.class);
                } catch (Exception e) {
                    Logger.exception("GCMIntentService", e, e.getMessage());
                    bundleMsg = null;
                }
            }

            // Default notification id when channel_id is absent, so all such messages replace each
            // other.
            int channelId = 23476523;
            String idString = intent.getStringExtra("channel_id");
            if (!StringUtils.isEmpty(idString)) {
                try {
                    // Integer.decode accepts decimal, hex and octal: "0x1F" gives 31, "#10" gives
                    // 16, "010" gives 8.
                    channelId = Integer.decode(idString);
                    // A negative id asks for a clock-based id, so the notification stacks instead
                    // of replacing another. The truncated clock can itself be negative.
                    if (channelId < 0) {
                        Logger.e("GCMIntentService",
                                "Generate unique channel ID");
                        // generate unique channel_id 
                        channelId = (int) System.currentTimeMillis();
                    }
                }
                catch (Exception e) {
                    Logger.w("GCMIntentService", "Faulty channel_id", idString);
                    ErrorReporter.logException(e,
                            "Error parsing channel ID as an integer");
                    // An unparsable channel_id drops the whole message, even when every other
                    // field is valid.
                    return note;
                }
            }

            String targetValue = intent.getStringExtra("target");
            LaunchTarget launchTarget = LaunchTarget.TARGET_NONE;
            if (StringUtils.isEmpty(targetValue)) {
                Logger.e("GCMIntentService",
                        "No target screen specified for message");
            } else {
                // Unknown keys map to TARGET_NONE.
                launchTarget = LaunchTarget.fromKey(targetValue);
                Logger.e("GCMIntentService", "main msg target type=" +
                        launchTarget + ", from string:" + targetValue);
            }
            // Resource names come from the raw type key: "rn" looks up string "rn" for the text
            // and "rn_title" for the title. A missing title resource leaves title empty.
            int titleId = getTitleResId(ctx, notificationType);
            int strId = getTextResId(ctx, notificationType);
            String title = "";
            if (titleId > 0) {
                title = ctx.getString(titleId);
            }

            switch (type) {
                case GCM_RECEIPT_PROCESSED:
                    Logger.d("GCMIntentService", "GCM notification: receipt processed", bundleMsg);
                    if (!appData.pushReceiptEnabled) {
                        // User is out of receipt notifications, so do nothing.
                        Logger.e("GCMIntentService", "user opt-out receipt msg, not showing notification");
                        EventBuilder eb = new EventBuilder();
                        eb.setLabel("opt-out receipt");
                        Analytics.trackEvent(EventName.EVENT_PUSH_NOT_SHOWN, eb);
                        break;
                    }

                    // itemCount stays -1 when item_count is absent. A count of 0 is accepted and
                    // formatted.
                    if (bundleMsg != null && bundleMsg.itemCount != -1) {
                        // The text resource takes the item count as its format argument.
                        String text = ctx.getString(strId, bundleMsg.itemCount);
                        note = new GcmNotificationData(title, text, channelId, type);
                        note.launchTarget = launchTarget;
                    } else {
                        ErrorReporter
                                .logWarning("GCMBundleMessage or any of its values is null");
                    }
                    break;

                case GCM_REENGAGE: {

                    // See if the user wants notifications:
                    if (!appData.pushEngageEnabled) {
                        // User is out of engagement notifications, so do nothing.
                        Logger.e("GCMIntentService", "user opt-out engagement msg, not showing notification");
                        // tracking: filtered notification
                        EventBuilder eb = new EventBuilder();
                        eb.setLabel("opt-out reminders");
                        Analytics.trackEvent(EventName.EVENT_PUSH_NOT_SHOWN, eb);
                        break;
                    }

                    // first try to grab strings/targets from the bundle message, else from resources:
                    String string = ctx.getString(strId);
                    // Resource strings and targets are only defaults; each non-null field of the
                    // bundle message overrides its own default.
                    String variant = null;
                    String button1 = ctx.getString(R.string.rn_action_think);
                    String button2 = ctx.getString(R.string.rn_action_optout);
                    LaunchTarget button1Target = LaunchTarget.TARGET_THINK;
                    LaunchTarget button2Target = LaunchTarget.TARGET_SETTINGS;
                    String imageUrl = null;

                    if (bundleMsg != null) {
                        if (bundleMsg.messageTitle != null) {
                            title = bundleMsg.messageTitle;
                        }
                        if (bundleMsg.messageBody != null) {
                            string = bundleMsg.messageBody;
                        }
                        if (bundleMsg.variant != null) {
                            variant = bundleMsg.variant;
                        }
                        if (bundleMsg.button1Text != null) {
                            button1 = bundleMsg.button1Text;
                        }
                        if (bundleMsg.button1Target != null) {
                            // An unknown key yields TARGET_NONE, whose button icon falls back to
                            // the think icon.
                            button1Target = LaunchTarget.fromKey(bundleMsg.button1Target);
                        }
                        if (bundleMsg.button2Text != null) {
                            button2 = bundleMsg.button2Text;
                        }
                        if (bundleMsg.button2Target != null) {
                            button2Target = LaunchTarget.fromKey(bundleMsg.button2Target);
                        }
                        if (bundleMsg.backgroundImageUrl != null) {
                            imageUrl = bundleMsg.backgroundImageUrl;
                        }
                    }

                    note = new GcmNotificationData(title, string, channelId, type);
                    note.button1Icon = getTargetIcon(button1Target);
                    note.button2Icon = getTargetIcon(button2Target);
                    note.button1Target = button1Target;
                    note.button2Target = button2Target;
                    note.button1Label = button1;
                    note.button2Label = button2;
                    note.imageUrl = imageUrl;
                    note.variant = variant;

                    // Marked not shown, so onHandleIntent tracks it as not shown instead of
                    // posting it.
                    if (StringUtils.isEmpty(note.title) &&
                            StringUtils.isEmpty(note.text)) {
                        note.shown = false;
                    }
                    // The main target always comes from the top-level "target" extra, never from
                    // the bundle message.
                    note.launchTarget = launchTarget;
                    break;
                }

                default:
                    Logger.w("GCMIntentService",
                            "Unknown or missing GCM notification type, ignore", notificationType);
                    note = null;
                    break;
            }
        }

        return note;
    }

    /**
     * Retrieves the resource id of the icon that represents the target screen from which the
     * push notification will produce an Activity.
     *
     * @param target - Target screen, from {@link LaunchTarget}.
     *
     * @return integer resource id into drawables.
     */
    private static int getTargetIcon(LaunchTarget target) {
        int ret = R.drawable.ic_notification_think_normal; // sensible default

        switch (target) {
            case TARGET_SHOPLIST:
                ret = R.drawable.ic_notification_shop_normal;
                break;
            case TARGET_HOMELIST:
                ret = R.drawable.ic_notification_home_normal;
                break;
            case TARGET_SETTINGS:
                ret = R.drawable.ic_notification_gear_normal;
                break;
            case TARGET_COOK:
                ret = R.drawable.ic_notification_cook_normal;
                break;
            // TARGET_VERIFY, TARGET_MEALS, TARGET_RECEIPT_CAPTURE and TARGET_NONE also keep the
            // think icon.
            case TARGET_THINK:
            default:
                // leave sensible default
        }

        return ret;
    }

    /**
     * Retrieves the resource id of the title for the GCM message bundle type.
     *
     * @param ctx - Context, preferably an Activity so that strings are localized.
     * @param type - String key identifying the type of the message bundle.
     *
     * @return Android resource ID. 0 if not valid or does not exist.
     */
    private static int getTitleResId(Context ctx, String type) {
        int ret = 0;
        try {
            // getIdentifier returns 0 when no resource has that name. Callers treat only positive
            // ids as found.
            ret = ctx.getResources().getIdentifier(type + "_title", "string",
                    ctx.getPackageName());
        } catch (Exception e) {
            Logger.w(GCMIntentService.class, "No localized text for " + type
                    + "_title");
        }
        return ret;
    }

    /**
     * Retrieves the resource id of text for the GCM message bundle type.
     *
     * @param ctx - Context, preferably an Activity so that strings are localized.
     * @param type - String key identifying the type of the message bundle.
     *
     * @return Android resource ID. 0 if not valid or does not exist.
     */
    private static int getTextResId(Context ctx, String type) {
        int ret = 0;
        try {
            // The text resource name is the type key itself, with no suffix.
            ret = ctx.getResources().getIdentifier(type, "string",
                    ctx.getPackageName());
        } catch (Exception e) {
            Logger.w(GCMIntentService.class, "No localized text for " + type);
        }
        return ret;
    }

}
