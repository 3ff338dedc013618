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
        ReceiptCaptureFragment.access$2900(fragment);
        Analytics.trackClick(fragment, UiElement.BTN_REVIEW_RECEIPT);
        fragment.startActivityForResult(ReceiptReviewActivity.newFolderIntent(fragment.getActivity(), fragment.baseFolder.getAbsolutePath(), fragment.getReceiptId().longValue(), fragment.getCheckoutId().longValue(), fragment.getSourceScreen()), 53);
    }

    /**
     * The popup is reset before refreshPhotoState so the refresh sees the cleared popup.
     */
    @Override
    public final void onRetake() {
        Logger.verbose("ReceiptCaptureFragment", "got retake callback");
        ReceiptCaptureFragment.access$2900(fragment);
        ReceiptCaptureFragment.access$5700(fragment);
        fragment.capturePopup.reset();
        fragment.refreshPhotoState();
    }

    @Override
    public final void onFinish() {
        Logger.verbose("ReceiptCaptureFragment", "got finish callback");
        ReceiptCaptureFragment.access$2900(fragment);
        fragment.onDigitizeClicked();
    }

    /**
     * This is the only callback here that skips access$2900. It just resets the popup for the next
     * section.
     */
    @Override
    public final void onAddSection() {
        Logger.verbose("ReceiptCaptureFragment", "got addSection callback");
        fragment.capturePopup.reset();
    }

    @Override
    public final void onClose() {
        Logger.verbose("ReceiptCaptureFragment", "got dismiss callback");
        ReceiptCaptureFragment.access$2900(fragment);
        ReceiptCaptureFragment.access$3100(fragment);
    }
}
