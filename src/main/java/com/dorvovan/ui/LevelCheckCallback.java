/*
 * Tells whether the device counts as level from its roll and pitch readings, allowing 5 either
 * way.
 */
package com.dorvovan.ui;

import com.dorvovan.ui.bubblelevel.LevelTouchListener;

final class LevelCheckCallback implements LevelTouchListener {
    final ReceiptCaptureFragment fragment;

    LevelCheckCallback(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final boolean onLevelTouch(float roll, float pitch) {
        // Pitch must lie in [-5, 5] and roll within 5 of 0 or of ±180; e.g. roll 178 with pitch -3
        // passes, while roll 170 fails.
        return pitch <= 5F && pitch >= -5F && (Math.abs(roll) <= 5F || Math.abs(roll) >= 175F);
    }
}
