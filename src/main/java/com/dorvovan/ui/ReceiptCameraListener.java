/*
 * Camera callbacks for the receipt capture fragment, sharing state with it through the fragment's
 * fields. b() picks the focus mode, then calls the picture-size override so pictureWidth and
 * pictureHeight are set before it sizes the on-screen guide margins from the camera's view angle.
 * The preview-size override stores the chosen preview in portrait order. Each shot is written
 * under baseFolder/<receiptPhotoCount>/ as full.jpg plus a downsampled visible.jpg. onAutoFocus
 * retries focus and takes the picture that isTakingPhoto marks as pending.
 */
package com.dorvovan.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.android.R;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.BorderTriangleDrawable;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenDimensions;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class ReceiptCameraListener extends com.commonsware.cwac.camera.o {

    final ReceiptCaptureFragment fragment;
    /**
     * Set only in b() when continuous-picture focus is chosen; it selects the onAutoFocus branch
     * and the AF mode reported with each capture.
     */
    boolean continuousFocus = false;
    /**
     * Counts autofocus failures in a row; a success sets it back to zero.
     */
    private int focusFailures = 0;

    public ReceiptCameraListener(ReceiptCaptureFragment receiptcapturefragment, Context context) {
        super(context);
        fragment = receiptcapturefragment;
    }

    @Override
    public final int f() {
        return com.commonsware.cwac.camera.d_2.a;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final void a() {
        super.a();
        Logger.verbose("ReceiptCaptureFragment", "autoFocusAvailable");
        fragment.levelReady = true;
        fragment.startFocusPoll();
        // In test mode the camera container is hidden and the fragment's state is advanced with
        // onStateChanged(true), without taking a picture.
        if (fragment.isInTestMode()) {
            fragment.cameraContainer.setVisibility(View.GONE);
            fragment.onStateChanged(true);
        }
    }

    @Override
    public final File h() {
        // Builds baseFolder/<receiptPhotoCount>/full.jpg, e.g. count 2 gives .../2/full.jpg, so
        // each photo of a receipt gets its own numbered folder.
        File file = new File((new StringBuilder()).append(fragment.baseFolder.getAbsolutePath()).append("/").append(fragment.receiptPhotoCount).append("/full.jpg").toString());
        // A false result is only logged; the File is returned either way.
        if (!file.mkdirs()) {
            Logger.verbose("ReceiptCaptureFragment", "failed to make dirs, might cause subsequent failures");
        }
        return file;
    }

    @Override
    public final Camera.Size a(int displayOrientation, int width, int height, Camera.Parameters parameters) {
        com.commonsware.cwac.camera.k profile;
        if (this == null || c() == null) {
            profile = null;
        } else {
            profile = c();
        }
        // Width over height of the view; e.g. 1920 by 1080 gives about 1.78.
        double targetRatio = (double) width / (double) height;
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        // Double.MAX_VALUE, so the first qualifying size always wins its first comparison.
        double minDiff = 1.7976931348623157E+308D;
        int targetHeight;
        // The height to match is capped at profile.e() when a profile exists; otherwise the view
        // height is used.
        if (profile != null && height > profile.e()) {
            targetHeight = profile.e();
        } else {
            targetHeight = height;
        }
        // Rotated displays compare against height over width instead, so 1080 by 1920 at 90 also
        // gives about 1.78.
        if (displayOrientation == 90 || displayOrientation == 270) {
            targetRatio = (double) height / (double) width;
        }
        Log.d("CWAC-Camera", (new StringBuilder()).append("getOptimalPreviewSize targetRatio=").append(targetRatio).toString());
        Camera.Size size = null;
        Camera.Size candidate;
        double ratio;
        // First pass: the loop header copies candidate into size after each step, and candidate is
        // set back to the old size when it does not beat it, so size ends as the best match found.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); size = candidate) {
            candidate = (Camera.Size) iterator.next();
            ratio = (double) candidate.width / (double) candidate.height;
            Log.d("CWAC-Camera", (new StringBuilder()).append("getOptimalPreviewSize 1st pass size=").append(candidate.width).append("x").append(candidate.height).append(" ratio=").append(ratio).toString());
            // A size qualifies when its ratio is within 0.1 of the target and its height is
            // strictly closer to targetHeight, so ties keep the earlier size; e.g. with target
            // 1.78 and height 1080, 1920x1080 (diff 0) beats 1280x720 (diff 360), and 1440x1080 at
            // 1.33 is out on ratio.
            if (Math.abs(ratio - targetRatio) <= 0.10000000000000001D && (double) Math.abs(candidate.height - targetHeight) < minDiff) {
                minDiff = Math.abs(candidate.height - targetHeight);
            } else {
                candidate = size;
            }
        }

        // When no size fits the ratio, a second pass takes the size whose height is nearest
        // targetHeight, ignoring ratio.
        if (size == null) {
            double minHeightDiff = 1.7976931348623157E+308D;
            Camera.Size best = null;
            Iterator iterator1 = list.iterator();
            do {
                // size is set to best at the top of each turn, so it holds the final best when the
                // loop breaks.
                size = best;
                if (!iterator1.hasNext()) {
                    break;
                }
                Camera.Size next = (Camera.Size) iterator1.next();
                Log.d("CWAC-Camera", (new StringBuilder()).append("getOptimalPreviewSize 2nd pass size=").append(next.width).append("x").append(next.height).toString());
                if ((double) Math.abs(next.height - targetHeight) < minHeightDiff) {
                    minHeightDiff = Math.abs(next.height - targetHeight);
                    best = next;
                }
            } while (true);
        }
        Log.d("CWAC-Camera", (new StringBuilder()).append("getOptimalPreviewSize optimalSize=").append(size.width).append("x").append(size.height).toString());
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("getPreviewSize: ").append(size.width).append("x").append(size.height).toString(), displayOrientation, width, height);
        // Stored shorter side first, as portrait: a 1920x1080 preview gives previewWidth 1080 and
        // previewHeight 1920.
        fragment.previewWidth = Math.min(size.width, size.height);
        fragment.previewHeight = Math.max(size.width, size.height);
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("preview [w,h] =[").append(fragment.previewWidth).append(",").append(fragment.previewHeight).append("]").toString());
        return size;
    }

    @Override
    public final Camera.Size a(com.commonsware.cwac.camera.m request, Camera.Parameters parameters) {
        // The superclass chooses the size; this override records it portrait-style and compares it
        // with the largest supported one.
        Camera.Size size = super.a(request, parameters);
        fragment.pictureWidth = Math.min(size.width, size.height);
        fragment.pictureHeight = Math.max(size.width, size.height);
        int maxWidth = size.width;
        int maxHeight = size.height;
        // Largest width and largest height are tracked separately, so the max pair may mix two
        // different sizes.
        for (Camera.Size available : parameters.getSupportedPictureSizes()) {
            double ratio = (double) available.width / (double) available.height;
            Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("getPictureSize - available size: ").append(available.width).append("x").append(available.height).append(" ratio=").append(ratio).toString());
            if (maxHeight < available.height) {
                maxHeight = available.height;
            }
            if (maxWidth < available.width) {
                maxWidth = available.width;
            }
        }
        Logger.verbose((new StringBuilder()).append("getPictureSize - max pair = ").append(maxWidth).append("x").append(maxHeight).toString());
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("getPictureSize - chosen size: ").append(fragment.pictureWidth).append("x").append(fragment.pictureHeight).toString());
        // E.g. supported 4000x3000 and 3264x2448 with 3264x2448 chosen stores 2448 by 3264 against
        // a max pair of 3000 by 4000, so the info is logged.
        if (fragment.pictureHeight != Math.max(maxWidth, maxHeight) || fragment.pictureWidth != Math.min(maxWidth, maxHeight)) {
            ErrorReporter.logInfo("Not using maximum picture size for the device.");
        }
        return size;
    }

    // Saves the shot, builds the visible preview image and reports capture timings
    @Override
    public final void a(com.commonsware.cwac.camera.m request, byte[] data) {
        // Cleared first, so the fragment no longer sees a pending shot while the file is written.
        fragment.isTakingPhoto = false;
        // Measured from shutterStartMillis to the arrival of the picture data.
        long shutterTime = System.currentTimeMillis() - fragment.shutterStartMillis;
        fragment.clearShutterTimeouts();
        long saveStart = System.currentTimeMillis();
        // saveTime covers only the superclass handling of the data.
        super.a(request, data);
        long saveTime = System.currentTimeMillis() - saveStart;
        // Rebuilds the path h() gives, for the photo count in effect now.
        fragment.outputFile = h();
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("Saved image to file ").append(fragment.outputFile).append(" in ").append(saveTime).append("ms").toString(), Boolean.valueOf(fragment.outputFile.exists()), Long.valueOf(fragment.outputFile.length()));

        long resizeStart = System.currentTimeMillis();
        // The downsampled copy sits next to full.jpg in the same numbered folder.
        File visibleFile = new File((new StringBuilder()).append(fragment.baseFolder.getAbsolutePath()).append("/").append(fragment.receiptPhotoCount).append("/visible.jpg").toString());
        AppUtil.saveDownsampledJpeg(fragment.outputFile, visibleFile, fragment.cameraSupportHelper);
        Activity activity = fragment.getActivity();
        // The UI update is skipped when the fragment is detached or its activity is finishing, but
        // the capture event below is still tracked.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new PhotoPreviewRunnable(this));
        }

        // Includes posting the runnable but not running it, which happens later on the UI thread.
        long resizeTime = System.currentTimeMillis() - resizeStart;
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("Finished creating preview of previous photo in ").append(resizeTime).append("ms").toString());
        EventBuilder eventbuilder = new EventBuilder(fragment);
        eventbuilder.put(EventParam.RECEIPT_CAPTURE_SUCCESS, "true");
        eventbuilder.put(EventParam.RECEIPT_SHUTTER_TIME, String.valueOf(shutterTime));
        eventbuilder.put(EventParam.RECEIPT_SAVE_TIME, String.valueOf(saveTime));
        eventbuilder.put(EventParam.RECEIPT_RESIZE_TIME, String.valueOf(resizeTime));
        // Label follows continuousFocus, which b() set when the camera was configured.
        eventbuilder.put(EventParam.RECEIPT_CAMERA_AF_MODE, continuousFocus ? "FOCUS_MODE_CONTINUOUS_PICTURE" : "FOCUS_MODE_AUTO");
        eventbuilder.put(EventParam.RECEIPT_FLASH_MODE, fragment.flashModeLabel);
        Analytics.trackEvent(EventName.EVENT_ADD_RECEIPT_CAPTURE, eventbuilder);
    }

    @Override
    public final void a(com.commonsware.cwac.camera.c_2 reason) {
        // The superclass handles the failure first, then the reason is reported as a warning.
        super.a(reason);
        ErrorReporter.logWarning((new StringBuilder()).append("onCameraFail: ").append(reason).toString());
    }

    @Override
    public final Camera.Parameters b(Camera.Parameters parameters) {
        super.b(parameters);
        // Continuous-picture focus is used when the camera supports it and DeviceUtils has not
        // disabled it for this device; otherwise plain auto focus.
        if (parameters.getSupportedFocusModes().contains("continuous-picture") && !DeviceUtils.isContinuousFocusDisabled()) {
            parameters.setFocusMode("continuous-picture");
            continuousFocus = true;
        } else {
            parameters.setFocusMode("auto");
        }
        // Must run before the margin math, which reads the pictureWidth and pictureHeight that the
        // picture-size override sets.
        a(fragment.createCameraConfig(), parameters);
        // side margin width, as a percentage of the screen width
        float marginPercent = (float) AppUtil.computeMarginPercent(parameters.getVerticalViewAngle(), fragment.pictureWidth);
        ScreenDimensions screen = DeviceUtils.getScreenDimensions(fragment.getActivity());
        // The margin is cut by the part of the picture that falls off screen but kept at 5 or
        // more; e.g. 12 minus 4 gives 8, while 6 minus 3 is raised to 5.
        marginPercent = Math.max(marginPercent - (float) AppUtil.computeOffscreenPercent(fragment.pictureWidth, fragment.pictureHeight, screen.width, screen.height), 5F);
        // The weights below split each row into 100 parts: each side bar gets marginPercent and
        // the middle the rest, e.g. 8, 84, 8; the top guide's padding floors twice the margin, so
        // 7.3 gives 86 there while the middle row gets 85.4.
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("Adjusted marginPercent=").append(marginPercent).toString());

        // current receipt margins
        ((LinearLayout.LayoutParams) fragment.currentReceiptContainer.findViewById(R.id.photo_capture_current_receipt_outer_bar_left).getLayoutParams()).weight = marginPercent;
        ((LinearLayout.LayoutParams) fragment.currentReceiptContainer.findViewById(R.id.photo_capture_current_receipt_outer_bar_right).getLayoutParams()).weight = marginPercent;
        ((LinearLayout.LayoutParams) fragment.currentReceiptContainer.findViewById(R.id.photo_capture_current_receipt_middle).getLayoutParams()).weight = 100F - 2.0F * marginPercent;

        // top guide margins
        ((LinearLayout.LayoutParams) fragment.topGuide.findViewById(R.id.photo_capture_top_center_left).getLayoutParams()).weight = marginPercent;
        ((LinearLayout.LayoutParams) fragment.topGuide.findViewById(R.id.photo_capture_top_center_right).getLayoutParams()).weight = marginPercent;
        ((LinearLayout.LayoutParams) fragment.topGuide.findViewById(R.id.photo_capture_top_center_padding).getLayoutParams()).weight = (float) (100D - Math.floor(2.0F * marginPercent));
        // The same margin in pixels, rounded down; e.g. a 1080 px screen at 8 percent gives 86.
        int marginPx = (int) Math.floor(screen.width * marginPercent / 100F);
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append("margin in px=")
                .append(marginPx).append(", screen width=")
                .append(screen.width).toString());
        BorderTriangleDrawable bordertriangledrawable = new BorderTriangleDrawable((byte) 0);
        // The border starts below the action bar and the top shadow, so both heights are added.
        int topInset = fragment.getResources().getDimensionPixelSize(R.dimen.action_bar_height)
                + fragment.getResources().getDimensionPixelSize(R.dimen.capture_photo_top_shadow_height);
        bordertriangledrawable.leftInset = marginPx;
        bordertriangledrawable.topInset = topInset;
        bordertriangledrawable.rightInset = marginPx;
        bordertriangledrawable.bottomInset = 0;
        bordertriangledrawable.borderColor = fragment.getResources().getColor(R.color.receipt_capture_outer_bar);
        // The container gets its border first and is only then made visible.
        fragment.currentReceiptContainer.setBackgroundDrawable(bordertriangledrawable);
        fragment.currentReceiptContainer.setVisibility(View.VISIBLE);
        return parameters;
    }

    // Retries autofocus after failures and takes the pending picture once focus succeeds or is given up
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void onAutoFocus(boolean success, Camera camera) {
        Logger.verbose("ReceiptCaptureFragment", "onAutoFocus", Boolean.valueOf(success));
        // Logs how long after lastPreviewTimeMillis the focus result came.
        Logger.verbose("ReceiptCaptureFragment", (new StringBuilder()).append(" -> time:").append(System.currentTimeMillis() - fragment.lastPreviewTimeMillis).append("ms").toString());
        // In continuous mode the first failure retries and the second gives up and drops the
        // pending shot, so no picture is taken; e.g. fail then fail ends with isTakingPhoto false
        // and a refreshed photo state.
        if (continuousFocus) {
            if (success) {
                focusFailures = 0;
                fragment.stopAutoFocus();
                if (fragment.isTakingPhoto) {
                    Logger.verbose("ReceiptCaptureFragment", "Take photo button pressed - continuous AF success, taking picture");
                    fragment.takePicture();
                }
            } else {
                focusFailures++;
                if (focusFailures < 2) {
                    Logger.verbose("ReceiptCaptureFragment", "AF Failed, retrying AF", Integer.valueOf(focusFailures));
                    fragment.startAutoFocus();
                } else {
                    Logger.verbose("ReceiptCaptureFragment", "AF Failed, giving up");
                    ErrorReporter.logInfo("AF failed, giving up");
                    fragment.isTakingPhoto = false;
                    fragment.stopAutoFocus();
                    fragment.refreshPhotoState();
                }
            }
        } else if (success) {
            focusFailures = 0;
            if (fragment.isTakingPhoto) {
                Logger.verbose("ReceiptCaptureFragment", "Take photo button pressed - AF success, taking picture");
                fragment.stopAutoFocus();
                fragment.takePicture();
            }
        } else {
            // Auto mode restarts focus after the first and second failures; the third stops it,
            // resets the count and takes the pending picture anyway, or refreshes the photo state
            // when none is pending.
            focusFailures++;
            if (focusFailures > 2) {
                Logger.verbose("ReceiptCaptureFragment", "AF Failed too many times.");
                fragment.stopAutoFocus();
                focusFailures = 0;
                if (fragment.isTakingPhoto) {
                    Logger.verbose("ReceiptCaptureFragment", "take picture regardless");
                    fragment.takePicture();
                } else {
                    fragment.refreshPhotoState();
                }
            } else {
                fragment.stopAutoFocus();
                fragment.startAutoFocus();
            }
        }
    }
}
