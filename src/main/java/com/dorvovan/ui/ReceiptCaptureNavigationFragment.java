/*
 * Shows the receipt capture actions as a title-less, transparent dialog pinned to the top center
 * of the screen. newInstance stores the image folder path in the arguments, and onCreateView reads
 * it back to feed the thumbnails view. onCreateView also wires each control to a small click
 * listener that calls back through the package-visible listener field and, for every action but
 * review, dismisses the dialog. onResume and onPause bracket the visible time for screen
 * analytics.
 */
package com.dorvovan.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.ui.control.ImageThumbnailsView;
import com.dorvovan.util.Analytics;

import java.io.File;

/**
 * A transparent DialogFragment that provides the navigation actions of the receipt capture flow.
 */
public final class ReceiptCaptureNavigationFragment extends DialogFragment implements ScreenProvider {

    private ImageThumbnailsView thumbnailsView;
    /**
     * Receives the action callbacks; the click listeners read this field directly and skip the
     * callback while it is null.
     */
    ReceiptCaptureListener listener;

    private File baseFolder;
    /**
     * Wall-clock time of the last onResume, which onPause uses to compute time on screen; it is 0
     * until the first resume.
     */
    private long resumeTimeMillis = 0;

    public static ReceiptCaptureNavigationFragment newInstance(String baseFolder) {
        ReceiptCaptureNavigationFragment f = new ReceiptCaptureNavigationFragment();
        Bundle b = new Bundle();
        b.putString("extra_base_folder", baseFolder);
        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_receipt_capture_navigation, container, false);

        this.thumbnailsView = (ImageThumbnailsView) v.findViewById(R.id.navigation_receipt_review);

        v.findViewById(R.id.navigation_receipt_review_container).setOnClickListener(new ReviewClickListener(this));
        // Relies on the arguments set by newInstance; the key must match the one written there.
        this.baseFolder = new File(getArguments().getString("extra_base_folder"));
        thumbnailsView.setBaseImagePath(baseFolder);
        v.findViewById(R.id.receipt_capture_retake_btn).setOnClickListener(new RetakeClickListener(this));
        v.findViewById(R.id.receipt_capture_finish_btn).setOnClickListener(new FinishClickListener(this));
        v.findViewById(R.id.receipt_capture_add_btn).setOnClickListener(new AddSectionClickListener(this));
        v.findViewById(R.id.receipt_capture_nav_dlg_dismiss).setOnClickListener(new CloseClickListener(this));

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // make the background of the dialog transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // apply gravity "center_horizontal", adjust top margin as necessary
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // TOP with a y offset of 0 places the window flush against the top edge, centered
        // horizontally.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.y = 0;

        // disable touch outside of dialog
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time elapsed since the matching onResume; for example, a resume at 10000 ms
        // and a pause at 13500 ms reports 3500 ms.
        Analytics.trackScreenExit(this, System.currentTimeMillis() - resumeTimeMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        Analytics.trackScreenView(this);
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.DLG_RECEIPT_CAPTURE_NAVIGATION;
    }
}
