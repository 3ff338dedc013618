package com.dorvovan.ui;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class ReceiptCaptureCallbacks implements ReceiptCaptureListener {
    final ReceiptCaptureFragment fragment;

    ReceiptCaptureCallbacks(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    /**
     * The receipt and checkout ids must be non-null here, or longValue() throws. Request code 53
     * identifies the result in onActivityResult.
     */
    @Override
    public final void onReview() {
        fragment.toolbar.showActionBar();
        Analytics.trackClick(fragment, UiElement.BTN_REVIEW_RECEIPT);
        fragment.startActivityForResult(ReceiptReviewActivity.newFolderIntent(fragment.getActivity(), fragment.baseFolder.getAbsolutePath(), fragment.getReceiptId().longValue(), fragment.getCheckoutId().longValue(), fragment.getSourceScreen()), 53);
    }

    /**
     * The last photo is deleted before refreshPhotoState, so the recount no longer includes it.
     */
    @Override
    public final void onRetake() {
        Logger.verbose("ReceiptCaptureFragment", "got retake callback");
        fragment.toolbar.showActionBar();
        fragment.deleteLastPicture();
        fragment.refreshPhotoState();
    }

    @Override
    public final void onFinish() {
        Logger.verbose("ReceiptCaptureFragment", "got finish callback");
        fragment.toolbar.showActionBar();
        fragment.onDigitizeClicked();
    }

    /**
     * This is the only callback here that only shows the action bar again, so the next section can
     * be shot.
     */
    @Override
    public final void onAddSection() {
        Logger.verbose("ReceiptCaptureFragment", "got addSection callback");
        fragment.toolbar.showActionBar();
    }

    @Override
    public final void onClose() {
        Logger.verbose("ReceiptCaptureFragment", "got dismiss callback");
        fragment.toolbar.showActionBar();
        fragment.refreshPhotoState();
    }
}
