/*
 * Run on the UI thread after a shot is saved, it refreshes the fragment's photo state and then
 * shows its navigation dialog.
 */
package com.dorvovan.ui;

final class PhotoPreviewRunnable implements Runnable {

    final ReceiptCameraListener camera;

    PhotoPreviewRunnable(ReceiptCameraListener cameralistener) {
        camera = cameralistener;
    }

    @Override
    public final void run() {
        camera.fragment.refreshPhotoState();
        camera.fragment.showNavigationDialog();
    }

}
