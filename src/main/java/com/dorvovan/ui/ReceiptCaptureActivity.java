package com.dorvovan.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.util.Logger;

import java.io.File;

/**
 * Very simple host for the ReceiptCaptureFragment
 *
 */
public class ReceiptCaptureActivity extends BaseActivity {

    /**
     * Creates a new intent to specify the data members required to launch the receipt capture flow.
     *
     * @param context             Controlling {@link android.content.Context} to generate the intent; just pass the activity.
     * @param storageDirectory    {@link java.io.File} whose absolute path is used as the base folder for the receipt's files.
     * @param receiptId           Id of the receipt.
     * @param checkoutId          Id of the checkout to associate to the receipt.
     * @param sourceScreen        {@link com.dorvovan.analytics.ScreenName} from which this receipt capture started. Pass null if unknown.
     * @return                    A new intent with all these fields stored in it.
     */
    public static Intent createReceiptCaptureIntent(Context context, File storageDirectory, long receiptId,
                                                    long checkoutId, ScreenName sourceScreen) {
        Intent intent = new Intent(context, ReceiptCaptureActivity.class);
        // storageDirectory must not be null. Only its absolute path string is stored.
        intent.putExtra("extra_base_folder", storageDirectory.getAbsolutePath());
        intent.putExtra("extra_receipt_id", receiptId);
        intent.putExtra("extra_checkout_id", checkoutId);
        // When the source is unknown, the key is left out entirely, not stored as null.
        if (sourceScreen != null) {
            intent.putExtra("extra_source_screen", sourceScreen.screenLabel);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        if (savedInstanceState != null) {
            return;
        }

        final ReceiptCaptureFragment f = ReceiptCaptureFragment.newInstance(getIntent().getExtras());

        final String fTag = ReceiptCaptureFragment.fragmentTag();
        Logger.e(getClass(), "changeToFragment", fTag);
        // Unlike the other hosts, this uses the platform FragmentManager directly. It replaces
        // whatever is in R.id.fragment_container, using the fragment's own tag and a fade.
        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.fragment_container, f, fTag);
        // This commit goes through even after state has been saved. In that case it can be lost if
        // the activity is later restored.
        ft.commitAllowingStateLoss();
    }
}
