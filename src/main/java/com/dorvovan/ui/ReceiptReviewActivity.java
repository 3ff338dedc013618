package com.dorvovan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dorvovan.CBApplication;
import com.dorvovan.adapter.ReceiptVerifyAdapter;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.ReceiptItemListModel;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.ui.control.ReceiptImagesReviewView;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/** Activity to show the captured images for the user to review. */
public class ReceiptReviewActivity extends Activity implements ScreenProvider
{
	/** Log tag. */
	private static final String TAG = "ReceiptReviewActivity";

	/** Base folder containing the verification images. */
	private File baseFolder;

	/** Receipt ID being captured, if available. */
	@SuppressWarnings("FieldCanBeLocal")
	private Long receiptId;

	/** Checkout Item ID being captured, if available. */
	private Long checkoutId;

	/** Source screen. */
	@SuppressWarnings("FieldCanBeLocal")
	private String sourceScreen;

	/** Back button. */
	@SuppressWarnings("FieldCanBeLocal")
	View backButton;

	/** List of image files which we need to review. */
	private List<File> imageFiles = new LinkedList<File>();

	/** Incoming intent extra for the base folder to display. */
	private static final String INPUT_EXTRA_BASE_FOLDER = "extra_base_folder";

	/** Input extra for the receipt item ID. */
	static final String INPUT_EXTRA_RECEIPT_ITEM_ID = "INPUT_EXTRA_RECEIPT_ITEM_ID";

	/** Incoming intent extra for the receipt ID. */
	static final String EXTRA_RECEIPT_ID = "extra_receipt_id";

	/** Incoming intent extra for the checkout item ID. */
	static final String EXTRA_CHECKOUT_ID = "extra_checkout_id";

	/** Incoming intent extra for the source activity. */
	static final String EXTRA_SOURCE_SCREEN = "extra_source_screen";

	/** Protected internal state for an alert dialog, if any. */
	protected Dialog alertDialog = null;

	/**
	 * Construct a new Intent for the Receipt Review screen.
	 *
	 * @param context      Caller context.
	 * @param baseFolder   Base folder for the images.
	 * @param receiptId    Receipt ID (optional).
	 * @param checkoutId   Checkout ID (optional).
	 * @param sourceScreen Source screen (for Analytics reporting).
	 *
	 * @return Intent for the new activity.
	 */
	public static Intent newFolderIntent(Context context, String baseFolder, long receiptId, long checkoutId,
			String sourceScreen)
	{
		// Both IDs are always written as primitive longs. onCreate reads them only to put them in
		// the warnings it logs when no images are found.
		Intent intent = new Intent(context, ReceiptReviewActivity.class);
		intent.putExtra(INPUT_EXTRA_BASE_FOLDER, baseFolder);
		intent.putExtra(EXTRA_RECEIPT_ID, receiptId);
		intent.putExtra(EXTRA_CHECKOUT_ID, checkoutId);
		intent.putExtra(EXTRA_SOURCE_SCREEN, sourceScreen);
		return intent;
	}

	/**
	 * Construct a new Intent for the Receipt Review screen.
	 *
	 * @param context       Caller context.
	 * @param receiptItemId Receipt Item ID, in case we need to show the bounding box and crop box.
	 * @param sourceScreen  Source screen (for Analytics reporting).
	 *
	 * @return Intent for the new activity.
	 */
	public static Intent newReceiptItemIntent(Context context, long receiptItemId, String sourceScreen)
	{
		// No base folder is set, so onCreate takes the receipt-item path and looks up this ID
		// among the items of the application's settingsCache.
		Intent intent = new Intent(context, ReceiptReviewActivity.class);
		intent.putExtra(INPUT_EXTRA_RECEIPT_ITEM_ID, receiptItemId);
		intent.putExtra(EXTRA_SOURCE_SCREEN, sourceScreen);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_review);
		// A base folder selects file-review mode. Without one, the screen shows a single receipt
		// item image looked up by ID.
		String folderPath = getIntent().getStringExtra(INPUT_EXTRA_BASE_FOLDER);
		ReceiptImagesReviewView reviewImageContainer = (ReceiptImagesReviewView) findViewById(
				R.id.review_image_container);

		if (folderPath == null)
		{
			ReceiptItemListModel rilc = CBApplication.getInstance().settingsCache;
			if (rilc != null && rilc.hasItems())
			{
				// -1 is the default when the extra is absent, so an item whose ID is -1 can never
				// be shown.
				long itemId = getIntent().getLongExtra(INPUT_EXTRA_RECEIPT_ITEM_ID, -1);
				if (itemId == -1)
				{
					Logger.error(TAG, "No image files to show! Wrong Id");
					finish();
					return;
				}
				// find item
				CPBReceiptItem item = null;
				// Linear search; the first item whose id matches wins.
				for (CPBReceiptItem pbReceiptItem : rilc.getItems())
				{
					if (pbReceiptItem.id.id == itemId)
					{
						item = pbReceiptItem;
						break;
					}
				}
				if (item == null)
				{
					Logger.error(TAG, "No image files to show! No Matching item");
					finish();
					return;
				}

				String vertifyImageUrl = ReceiptVerifyAdapter.getPhotoUrl(item);
				if (StringUtils.isNullOrEmpty(vertifyImageUrl))
				{
					Logger.error(TAG, "No image files to show! Missing Url");
					finish();
					return;
				}
				// The highlight transform needs both the bounding box and the crop area, so the
				// screen closes rather than show the image without them.
				if (item.bounding_box == null || ReceiptVerifyAdapter.getCropArea(item) == null)
				{
					Logger.error(TAG, "No bounding box or crop box!");
					finish();
					return;
				}
				Picasso.with(this).load(vertifyImageUrl)
						.placeholder(R.drawable.spinner_animated)
						.transform(new ReceiptItemHighlightTransform(this, item, vertifyImageUrl))
						.into(reviewImageContainer);
			}
			else
			{
				Logger.error(TAG, "No image files to show!");
				// Only this exit shows a toast; the other exits just log and finish.
				Toast.makeText(this, R.string.no_image, Toast.LENGTH_LONG).show();
				finish();
				return;
			}

		}
		else
		{
			baseFolder = new File(folderPath);
			receiptId = getIntent().getLongExtra(EXTRA_RECEIPT_ID, -1);
			checkoutId = getIntent().getLongExtra(EXTRA_CHECKOUT_ID, -1);
			sourceScreen = getIntent().getStringExtra(EXTRA_SOURCE_SCREEN);
			imageFiles = FileUtils.childrenInSubfolders(baseFolder, "full.jpg");
			// A null result and an empty list both mean there is nothing to review.
			if (imageFiles == null || imageFiles.isEmpty())
			{
				Logger.warn(TAG, "no image files found, exiting", "receipt id=" + receiptId, "checkout id=" + checkoutId);
				ErrorReporter.logWarning("No image files found for review");
				finish();
				return;
			}
			boolean missingImages = false;
			// Every file is checked before exiting, so each missing path is logged, not just the
			// first.
			for (File file : imageFiles)
			{
				if (!file.exists())
				{
					Logger.error(TAG, "Missing image" + file.getAbsolutePath());
					missingImages = true;
				}
			}
			if (missingImages)
			{
				Logger.error(TAG, "Some image files not found, exiting", "receipt id=" + receiptId,
						"checkout id=" + checkoutId);
				ErrorReporter.logWarning("Image missing for review");
				finish();
				return;
			}

			// The view gets the folder path, not the checked file list.
			reviewImageContainer.setBaseImagePath(folderPath);
		}

		// back button
		backButton = findViewById(R.id.back_btn);
		// Every early exit above returns first, so the listener is only set when the screen stays
		// open.
		backButton.setOnClickListener(new ReceiptReviewBackListener(this));
	}

	/**
	 * Called by the back button before the screen closes: the review of the current receipt or item
	 * ends here.
	 */
	final void markCurrentActionDone()
	{
		Logger.debug(TAG, "Review done", "receipt id=" + receiptId, "checkout id=" + checkoutId);
	}

	/** Time of the last resume. */
	private long resumedAt;

	@Override
	public final ScreenName getScreen()
	{
		return ScreenName.SCREEN_RECEIPT_REVIEW;
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Milliseconds on screen since the last onResume.
		Analytics.trackScreenExit(getScreen(), System.currentTimeMillis() - resumedAt);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		resumedAt = System.currentTimeMillis();
		Analytics.trackScreenShow(getScreen());
	}

	@Override
	public void onDestroy()
	{
		// dismiss any dialogs which we may have opened which we can dismiss at this point
		if (alertDialog != null)
		{
			Logger.debug(this, "Dismiss alert popup dialog");
			// Dismissed before super.onDestroy so the dialog is not left attached to the destroyed
			// activity's window.
			alertDialog.dismiss();
			alertDialog = null;
		}

		super.onDestroy();
	}

}
