/*
 * Receipt camera screen that reads photos from numbered subfolders of a base folder named in the
 * fragment arguments and sends every full.jpg in one upload job. onCreate wires the camera
 * listener, handler and stored flash mode. onCreateView builds the views, starts the orientation
 * sensor and calls refreshPhotoState, which reloads the photo count, preview and toolbar and
 * restarts focus polling. Tilt readings drive the bubble level, and onStateChanged shows the
 * shutter only when the phone is level, no photo is being taken and levelReady is set. takePicture
 * arms delayed spinner and watchdog runnables on the shared handler; isTakingPhoto decides whether
 * those runnables and focus polling still act.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.jobs.BasePhotoUploadJob;
import com.dorvovan.jobs.ReceiptCreateJob;
import com.dorvovan.jobs.ReceiptUpdateJob;
import com.dorvovan.ui.bubblelevel.BubbleLevelView;
import com.dorvovan.ui.bubblelevel.OrientationSensor;
import com.dorvovan.ui.bubblelevel.StateListener;
import com.dorvovan.ui.bubblelevel.TiltListener;
import com.dorvovan.util.ActionBarDelegate;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenDimensions;
import com.dorvovan.util.TipTracker;

import java.io.File;
import java.util.List;

public final class ReceiptCaptureFragment
        extends com.commonsware.cwac.camera.a_2
    implements ScreenProvider, TiltListener, StateListener {

    private long resumeTimeMillis;
    private View takePhotoButton;
    private ImageView flashToggleView;
    View currentReceiptContainer;
    private TextView centerHelpText;
    View topGuide;
    private ImageView previousReceiptView;
    private BubbleLevelView bubbleLevelView;
    private OrientationSensor levelSensorManager;

    /**
     * Integer resource divided by 100, so 25 becomes 0.25; this fraction is passed to
     * decodeBottomRegion when the preview of the latest photo is built.
     */
    private float previewPercentShown;
    ActionBarDelegate toolbar;
	ScreenDimensions cameraSupportHelper;

    private Bitmap previewBitmap;

    /** Runnable and callbacks. */
    private View.OnClickListener closeClickListener;
    private View.OnClickListener backClickListener;
    Handler handler;
    /**
     * Shared AppData from the application engine; toggleFlashMode writes flashMode back and calls
     * save(), so the choice persists beyond this screen.
     */
    AppData cameraController;
    Toast toast;
    private View previousReceiptContainer;

    long shutterStartMillis = -1;
    /**
     * isTakingPhoto is set by onShutterClicked and takePicture; it stops focus polling and makes
     * onStateChanged keep the shutter hidden. levelReady is cleared in onResume and onPause and
     * must be true before a level reading can show the shutter.
     */
    boolean isTakingPhoto = false, levelReady = false;

    String flashModeLabel = null;

    /**
     * Count of visible.jpg files found by refreshPhotoState; deleteLastPicture treats subfolder
     * count-1 as the newest photo.
     */
    int receiptPhotoCount = 0;
    int previewHeight, previewWidth;
    long lastPreviewTimeMillis;
    int pictureHeight, pictureWidth;

    /**
     * baseFolder is built from the extra_base_folder argument in onCreateView; deleting it is how
     * the close button discards a capture session.
     */
    File baseFolder, outputFile;
    ViewGroup cameraContainer;

	protected Dialog alertDialog = null;
	protected ProgressDialog progressDialog = null;

	/**
	 * Always sets a non-null Bundle, because every argument getter below calls getArguments()
	 * directly and would throw on null.
	 */
	public static ReceiptCaptureFragment newInstance(final Bundle args) {
		final ReceiptCaptureFragment fragment = new ReceiptCaptureFragment();

		if (args == null) fragment.setArguments(new Bundle());
		else fragment.setArguments(args);

		return fragment;
	}

	public static String fragmentTag() {
		return ReceiptCaptureFragment.class.getSimpleName();
	}

	@Override
	public final ScreenName getScreen() {
		return ScreenName.SCREEN_RECEIPT_CAPTURE;
	}

	private String getBaseFolder() {
		return this.getArguments().getString("extra_base_folder");
	}

	/**
	 * Bundle.getLong returns 0 for a missing key, and onDigitizeClicked treats only -1 as a new
	 * receipt, so callers must pass -1 explicitly to create one.
	 */
	public final Long getReceiptId() {
		return this.getArguments().getLong("extra_receipt_id");
	}

	public final Long getCheckoutId() {
		return this.getArguments().getLong("extra_checkout_id");
	}

	public final String getSourceScreen() {
		return this.getArguments().getString("extra_source_screen");
	}

    public final Boolean isInTestMode() {
        return this.getArguments().getBoolean("extra_is_in_test");
    }

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		final com.commonsware.cwac.camera.p helper = new com.commonsware.cwac.camera.p(
            new ReceiptCameraListener(this, this.getActivity()));
		com.commonsware.cwac.camera.o.a(helper.a);
		b = helper.a;

		// get the percent shown from the integer
		previewPercentShown = ((float) this.getResources()
            .getInteger(R.integer.receipt_previous_photo_preview_percent_shown)) / 100f;
		// Created on the thread running onCreate. Every delayed runnable of this screen is posted
		// on it, so removeCallbacks on this one handler can cancel any of them.
		handler = new Handler();

        // camera controller
        cameraController = CBApplication.getInstance().engine.appData;

       	// set up flash correctly
		flashModeLabel = cameraController.flashMode.value;
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
		final View superFragmentView = super.onCreateView(inflater, container, savedInstanceState);

		final Activity context = this.getActivity();
		final View fragmentView = inflater.inflate(R.layout.photo_capture, container, false);

  		// Close and back listeners are kept as fields because refreshPhotoState swaps the
  		// toolbar's left button between them.
  		closeClickListener = new ReceiptCaptureCloseListener(this);
		final View.OnClickListener helpButtonListener = new ReceiptHelpClickListener(this);
		backClickListener = new ReceiptBackClickListener(this);

		// set up toolbar
		toolbar = new ActionBarDelegate();
		toolbar.setUp(fragmentView, null, R.drawable.ic_confirm_consumption_close_normal,
            closeClickListener, context.getString(R.string.receipt_capture_title), null, null);

		// Find viewgroup and add camera as content
		cameraContainer = (ViewGroup) fragmentView.findViewById(R.id.photo_capture_camera);
		cameraContainer.addView(superFragmentView);
        superFragmentView.setOnClickListener(new AutofocusClickListener(this));

        bubbleLevelView = (BubbleLevelView) fragmentView.findViewById(R.id.level);

        // bubble level
        final LevelCheckCallback levelTouchListener = new LevelCheckCallback(this);

        // onTilt only evaluates level state when both the state listener and the touch listener
        // are set, so both are assigned here.
        final BubbleLevelView levelView = bubbleLevelView;
        levelView.stateListener = this;
        levelView.touchListener = levelTouchListener;

        // sets up the accelerometer, if we have one
        this.levelSensorManager = OrientationSensor.getInstance(context);

        // check whether every required sensor type is available, caching the answer
        final OrientationSensor sensor = this.levelSensorManager;
        boolean supported;
        // Computed once and cached in the shared sensor's supported field. It is true only if each
        // type from getSensorTypes has at least one sensor; for example, two types where the
        // second list is empty ends false. Later screens reuse the cached value.
        if (sensor.supported == null) {
            supported = true;
            for (Integer sensorType : OrientationSensor.getSensorTypes()) {
                int type = sensorType;
                supported = sensor.sensorManager.getSensorList(type).size() > 0 && supported;
            }
            sensor.supported = supported;
        } else {
            Logger.debug(sensor, "isSupported()", sensor.supported);
            supported = sensor.supported;
        }

        // Types without a sensor are skipped, and the sensor field ends up as the first sensor of
        // the last type that had one.
        if (supported) {
            final OrientationSensor listeningSensor = this.levelSensorManager;
            Logger.debug(listeningSensor, "startListening");
            listeningSensor.running = true;
            for (Integer sensorType : OrientationSensor.getSensorTypes()) {
                int type = sensorType;
                List<Sensor> sensorList = listeningSensor.sensorManager.getSensorList(type);
                if (sensorList.size() > 0) {
                    listeningSensor.sensor = sensorList.get(0);
                    // The flag stays true only if every
                    // registration succeeds.
                    listeningSensor.running = listeningSensor.sensorManager.registerListener(
                        listeningSensor, listeningSensor.sensor, SensorManager.SENSOR_DELAY_NORMAL) && listeningSensor.running;
                }
            }
            // This fragment is set as the listener, and so receives onTilt calls, only when
            // running survived every registration.
            if (listeningSensor.running) {
                listeningSensor.listener = this;
            }
        } else {
            ErrorReporter.logWarning("This device does not have a suitable accelerometer");
        }

        // new File(null) throws NullPointerException, so the arguments must contain
        // extra_base_folder.
        baseFolder = new File(this.getBaseFolder());

        // hook up take photo button
		takePhotoButton = fragmentView.findViewById(R.id.take_photo_btn);
		takePhotoButton.setOnClickListener(new CaptureClickListener(this));
        currentReceiptContainer = fragmentView
            .findViewById(R.id.photo_capture_current_receipt_container);
        previousReceiptContainer = fragmentView
            .findViewById(R.id.photo_capture_previous_receipt_container);

        // previous photo button
        previousReceiptView = (ImageView) fragmentView.findViewById(R.id.photo_capture_previous_receipt);

        topGuide = fragmentView.findViewById(R.id.photo_capture_top_guide);

		// device specific helper
		cameraSupportHelper = DeviceUtils.getScreenDimensions(this.getActivity());

        // content help
        centerHelpText = (TextView) fragmentView
            .findViewById(R.id.photo_capture_center_help_text);

        // wire up toolbar help
        fragmentView.findViewById(R.id.receipt_capture_help)
            .setOnClickListener(helpButtonListener);

        // flash toggle
        flashToggleView = (ImageView)fragmentView.findViewById(R.id.receipt_capture_flash_state_toggle);
        flashToggleView.setOnClickListener(new FlashToggleClickListener(this));

        // manage photos as appropriate
        this.refreshPhotoState();
        updateFlashIcon(cameraController.flashMode);

		return fragmentView;
	}

    /** Cycles the flash mode on -> auto -> off -> on and stores the new mode. */
    final void toggleFlashMode() {
        Logger.info(ReceiptCaptureFragment.class.getSimpleName(), "toggling flash mode");

        final FlashMode current = cameraController.flashMode;
        FlashMode next;
        // Traced: auto becomes off, on becomes auto, off becomes on. Any other value, such as
        // FLASH_MODE_TORCH, falls to the default and becomes on.
        switch (current) {
            case FLASH_MODE_AUTO:
                next = FlashMode.FLASH_MODE_OFF;
                break;
            case FLASH_MODE_ON:
                next = FlashMode.FLASH_MODE_AUTO;
                break;
            case FLASH_MODE_OFF:
                next = FlashMode.FLASH_MODE_ON;
                break;
            default:
                next = FlashMode.FLASH_MODE_ON;
                break;
        }
        // Label, toast and icon are updated from next before the stored mode changes;
        // createCameraConfig reports a mismatch if the two differ when it runs.
        flashModeLabel = next.value;

        // Cancelling the previous toast makes quick repeated taps show only the latest mode
        // instead of queuing one toast per tap.
        if (toast != null) {
            toast.cancel();
        }
        final String message = getString(R.string.receipt_capture_flash_mode_toast, flashModeLabel);
        toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();

        updateFlashIcon(next);
        cameraController.flashMode = next;
        cameraController.save();
    }

    private void updateFlashIcon(FlashMode mode) {
        if( mode == FlashMode.FLASH_MODE_AUTO ) {
            flashToggleView.setImageResource( R.drawable.ic_flash_auto_white_18dp );
        } else if( mode == FlashMode.FLASH_MODE_OFF ) {
            flashToggleView.setImageResource( R.drawable.ic_flash_off_white_18dp );
        } else if( mode == FlashMode.FLASH_MODE_ON ) {
            flashToggleView.setImageResource( R.drawable.ic_flash_on_white_18dp );
        } else if( mode == FlashMode.FLASH_MODE_TORCH ) {
            flashToggleView.setImageResource( R.drawable.ic_flash_on_white_18dp );
        }
    }

	final void showHelpDialog() {
		Logger.info(ReceiptCaptureFragment.class.getSimpleName(), "showing help dialog");

		final ReceiptCaptureHelpDialogFragment fragment = new ReceiptCaptureHelpDialogFragment();
		fragment.show(this.getFragmentManager(), "ReceiptCaptureHelpDialogFragment");
	}

	/**
	 * Dismisses any progress dialog and hides the action bar before the navigation fragment opens;
	 * its listener, ReceiptCaptureCallbacks, gets this fragment.
	 */
	public final void showNavigationDialog() {
		Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "showing navigation dialog");

        this.dismissProgress();
        this.toolbar.hideActionBar();

		final ReceiptCaptureNavigationFragment fragment = ReceiptCaptureNavigationFragment.newInstance(this.getBaseFolder());
        fragment.listener = new ReceiptCaptureCallbacks(this);
        fragment.show(this.getFragmentManager(), "ReceiptCaptureNavigationFragment");
	}

	/**
	 * Queues one upload job with every full.jpg under the base folder's subfolders. Receipt id -1
	 * creates a new receipt; any other id updates that receipt under the checkout id from the
	 * arguments.
	 */
	protected final void onDigitizeClicked() {
		Logger.info(ReceiptCaptureFragment.class.getSimpleName(), "Digitize button pressed");
		setShutterEnabled(false);

        final EngineContext engine = CBApplication.getInstance().engine;
        final List<File> files = FileUtils.childrenInSubfolders(baseFolder, "full.jpg");

        BasePhotoUploadJob job;

		if (this.getReceiptId().longValue() == -1L) {
            job = new ReceiptCreateJob(engine, engine.appData.getHouseholdId(), files,
                this.getSourceScreen());
		} else {
            job = new ReceiptUpdateJob(engine, engine.appData.getHouseholdId(),
                this.getReceiptId().longValue(), this.getCheckoutId().longValue(), files,
                this.getSourceScreen());
        }

        engine.jobManager.addJob(job);

        final Activity activity = this.getActivity();

        // Show alert and close activity.
        final android.support.v7.app.AlertDialog.Builder builder =
            new android.support.v7.app.AlertDialog.Builder(activity);

        this.alertDialog = builder
            .setTitle(R.string.receipt_sent_title)
			.setMessage(R.string.receipt_sent_detail)
			.setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
			.create();

        // Need to clear out this checkout from the last checkout
        engine.appData.clearLastCheckout();

		Analytics.trackClick(this, UiElement.BTN_DIGITIZE);
        this.alertDialog.show();
	}

	protected final void onShutterClicked() {
        // update state so we don't inadvertently enable and start capture on level, etc.
        isTakingPhoto = true;
    	setShutterEnabled(false);
		Analytics.trackClick(this, UiElement.BTN_SHUTTER);
		bubbleLevelView.setPressed(true);

        // don't poll on changing focus, local update
        handler.removeCallbacks(focusPollRunnable);

        // Choice order: test mode takes the picture immediately. Otherwise continuous focus or a.c
        // leads to b(). With neither, the picture is taken at once and a warning is reported.
        if (isInTestMode()) {
            Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "in test mode, take picture right away");
            this.takePicture();
        } else if (((ReceiptCameraListener) a()).continuousFocus) {
            Logger.info(ReceiptCaptureFragment.class.getSimpleName(),
                "Take photo button pressed - in continuous AF, waiting for focus");
            b();
        } else if (a.c) {
            Logger.info(ReceiptCaptureFragment.class.getSimpleName(),
                "Take photo button pressed - start autoFocus");
            b();
        } else {
            Logger.info(ReceiptCaptureFragment.class.getSimpleName(),
                "Take photo button pressed - take photo now as no autoFocus");
            this.takePicture();
            ErrorReporter.logWarning("We were expecting autoFocus to be available");
        }
	}

	/** Lifecycle methods that handle tracking. */
    @Override
	public final void onResume() {
		super.onResume();
		resumeTimeMillis = System.currentTimeMillis();
		Analytics.trackScreenShow(ScreenName.SCREEN_RECEIPT_CAPTURE);

        // Cleared on resume and pause, so onStateChanged keeps the shutter hidden until levelReady
        // is set true again.
        this.levelReady = false;

        updateFlashIcon(cameraController.flashMode);
    }

	@Override
	public final void onPause() {
		super.onPause();
        Analytics.trackScreenExit(ScreenName.SCREEN_RECEIPT_CAPTURE,
            System.currentTimeMillis() - resumeTimeMillis);

        this.levelReady = false;
	}

	@Override
	public final void onDestroy() {
	    // Activity-bound dialogs are dismissed and their references dropped before the fragment is
	    // torn down.
	    if (this.alertDialog != null) {
	    	Logger.debug(this, "Dismiss alert popup dialog");
	        this.alertDialog.dismiss();
	        this.alertDialog = null;
	    }

	    // dismiss any progress dialogs
	    this.dismissProgress();

        if (this.levelSensorManager.running) this.levelSensorManager.stop();

		// The view is stopped and its drawables are cleared while holding the view's own monitor,
		// so code that also synchronizes on the view sees all three cleared together. The field is
		// then nulled, which makes onTilt a no-op.
		if (bubbleLevelView != null) {
            bubbleLevelView.setStopped(true);
            final BubbleLevelView levelView = bubbleLevelView;
            synchronized (levelView) {
                levelView.debugBackground = null;
                levelView.bubbleDrawable = null;
                levelView.markerLinesDrawable = null;
            }
			bubbleLevelView = null;
		}

        super.onDestroy();
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Request code 53: RESULT_OK finishes the activity, RESULT_CANCELED reloads photos and
		// re-enables the shutter through refreshPhotoState, and any other result is ignored. Other
		// request codes are only logged.
		if (requestCode == 53) {
			if (resultCode == Activity.RESULT_OK) {
                Logger.debug(this, "RESULT_OK");
				this.getActivity().finish();
			} else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.debug(this, "RESULT_CANCELED");
				this.refreshPhotoState();
			}
		} else {
		    Logger.error(this, "Unexpected result code");
        }
	}

	@Override
	public final void b() {
		super.b();
		lastPreviewTimeMillis = System.currentTimeMillis();
	}

	/** Starts an autofocus cycle. */
	final void startAutoFocus() {
		b();
	}

	/** Cancels a running autofocus cycle. */
	final void stopAutoFocus() {
		c();
	}

	/** Camera and photo capture logic. */
	final com.commonsware.cwac.camera.m createCameraConfig() {
		final com.commonsware.cwac.camera.m config = new com.commonsware.cwac.camera.m(this.a());

		// With a null label, g keeps what the constructor set, and takePicture then applies no
		// flash mode because it only sets one when g is non-null.
		if (this.flashModeLabel != null) {
			config.g = this.flashModeLabel;

            // On a mismatch the label still goes into the config; the difference is only logged
            // and reported.
            if (!FlashMode.fromValue(this.flashModeLabel).equals(cameraController.flashMode)) {
                Logger.error(ReceiptCaptureFragment.class.getSimpleName(), "flash mode inconsistant in UI/Camera",
                    this.flashModeLabel, cameraController.flashMode.value);

                ErrorReporter.logInfo("Inconsistant Flash Mode");
            }
		}

		// Set quality of photo.
		config.h = 80;

		// With i true, the orientation test in takePicture always passes, so picture orientation
		// is always set on the parameters.
		config.i = true;

		return config;
	}

    /**
     * Posts the six-second spinnerTimeoutRunnable before touching the camera, so even a capture
     * that throws or hangs reaches the timeout chain unless clearShutterTimeouts cancels it.
     */
    public final void takePicture() {
		isTakingPhoto = true;

		try {
            shutterStartMillis = System.currentTimeMillis();

            handler.postDelayed(spinnerTimeoutRunnable, 6000);

		    final com.commonsware.cwac.camera.m config =
                this.createCameraConfig();
			final com.commonsware.cwac.camera.g host = this.a;

			// Each failed check throws IllegalStateException, which the catch below turns into a
			// failure analytics event and a posted ReceiptCaptureFailRunnable.
			if (!host.c)
                throw new IllegalStateException("" +
                    "Preview mode must have started before you can take a picture");
			if (host.i)
                throw new IllegalStateException("" +
                    "Camera cannot take a picture while auto-focusing");

	        host.h = host.b.getParameters();

	        final Camera.Parameters params = host.b.getParameters();
	        final Camera.Size size = config.a.a(config, params);
	        params.setPictureSize(size.width, size.height);
	        params.setPictureFormat(ImageFormat.JPEG);

	        if (config.g != null) params.setFlashMode(config.g);

	        if (config.i || !host.d.a) {
	            host.setCameraPictureOrientation(params);
	        }

	        host.b.setParameters(config.a.a(params));
	        config.j = host;
			host.postDelayed(new com.commonsware.cwac.camera.h(host, config),
			    config.a.c().g());
			// host.c is cleared once the delayed capture is posted, so a second takePicture before
			// host.c is set true again fails the first check.
			host.c = false;
		} catch (final IllegalStateException e) {
			EventBuilder trackBuilder = new EventBuilder(this);
	        trackBuilder.put(EventParam.RECEIPT_CAPTURE_SUCCESS, "false");
			Analytics.trackEvent(EventName.EVENT_ADD_RECEIPT_CAPTURE, trackBuilder);

			ErrorReporter.logException(e, "Camera failure.");
			// Posted rather than run directly: it then executes after the spinner posted below is
			// queued, so its removeCallbacks drops that spinner.
			handler.post(new ReceiptCaptureFailRunnable(this));
		}

        handler.postDelayed(showSpinnerRunnable, 1000);
    }

	/** Utility methods for handling UI state, etc. These are mostly run from callbacks. */
	protected final void showCaptureFailure(final int messageId) {
		new android.support.v7.app.AlertDialog.Builder(this.getActivity())
            .setTitle(R.string.receipt_capture_fail_title)
	        .setMessage(messageId)
	        .setPositiveButton(android.R.string.ok, new ReceiptCaptureFailDialogListener(this))
	        .setCancelable(false).show();
	}

	/**
	 * Nulling the field makes repeated calls no-ops. Both spinner runnables store their dialog
	 * here, so this dismisses the latest one stored.
	 */
	protected final void dismissProgress() {
		if (this.progressDialog != null) {
			Logger.debug(this, "Dismiss progress dialog");
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

    /** Stops the pending spinner timeout and shutter watchdog. */
    final void clearShutterTimeouts() {
        handler.removeCallbacks(spinnerTimeoutRunnable);
        handler.removeCallbacks(shutterStuckRunnable);
        // -1 marks that no capture is in flight. showSpinnerRunnable is not removed here and
        // decides by isTakingPhoto alone.
        shutterStartMillis = -1L;
    }

    /**
     * Removes the subfolder named receiptPhotoCount - 1; for example, a count of 3 deletes
     * baseFolder/2/. The count is not lowered, so a second call before refreshPhotoState targets
     * the same, already-deleted folder and does nothing.
     */
    final void deleteLastPicture() {
        Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "deleteLastPicture");
        if (receiptPhotoCount > 0) {
            final File lastFolder = new File(baseFolder.getAbsolutePath() + "/" + (receiptPhotoCount - 1) + "/");
            if (lastFolder.exists()) {
                Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "deleting " + lastFolder.getAbsolutePath());
                FileUtils.deleteRecursively(lastFolder);
            }
        }
    }

	/** Runnable. */
    public final Runnable showSpinnerRunnable = new ShowSpinnerRunnable(this);

	public final Runnable spinnerTimeoutRunnable = new SpinnerTimeoutRunnable(this);

	final Runnable shutterStuckRunnable = new ShutterStuckRunnable(this);

    /** Repeatedly re-triggers autofocus until a photo is taken. */
	final Runnable focusPollRunnable = new FocusPollRunnable(this);

	/** Lifecycle method to handle rotation. */
	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "onConfigurationChanged",
            newConfig.orientation);
        super.onConfigurationChanged(newConfig);
	}

	/** Interfaces for utilities and updating UI. */
	@Override
    public final void onTilt(float xLevel, float yLevel) {
		if (bubbleLevelView != null) {
			final BubbleLevelView levelView = bubbleLevelView;
			levelView.displayedX = xLevel;
			levelView.displayedY = yLevel;
			// displayedX and displayedY take every reading; the offsets, angles and state check
			// run only while the view is not stopped.
			if (!levelView.stopped) {
				levelView.absYAngle = Math.abs(yLevel);
				// Each offset is sin(angle) divided by MAX_SINE, then clamped to [-1, 1] further
				// down.
				levelView.yOffset = Math.sin(Math.toRadians(yLevel)) / BubbleLevelView.MAX_SINE;
				levelView.absXAngle = Math.abs(xLevel);
				levelView.xOffset = Math.sin(Math.toRadians(xLevel)) / BubbleLevelView.MAX_SINE;

				// clamp angles to [0, 90]
				if (levelView.absXAngle > 90.0F) {
					// Folding: xLevel -120 gives abs 120, then 180 - 120 = 60. The Y angle is only
					// capped, so yLevel 120 becomes 90.
					levelView.absXAngle = 180.0F - levelView.absXAngle;
				}
				if (levelView.absXAngle > 90.0F) {
					levelView.absXAngle = 90.0F;
				}
				if (levelView.absYAngle > 90.0F) {
					levelView.absYAngle = 90.0F;
				}

				// clamp offsets to [-1, 1]
				if (levelView.yOffset > 1.0) {
					levelView.yOffset = 1.0;
				} else if (levelView.yOffset < -1.0) {
					levelView.yOffset = -1.0;
				}
				if (levelView.xOffset > 1.0) {
					levelView.xOffset = 1.0;
				} else if (levelView.xOffset < -1.0) {
					levelView.xOffset = -1.0;
				}

				// map the circular offset onto the square bounds
				if (levelView.yOffset != 0.0 && levelView.xOffset != 0.0) {
					// Runs only when both offsets are non-zero. Each offset is divided by
					// squareScale, which is the same as multiplying it by max(|cos|, |sin|) of its
					// angle. For example, x = y = 0.6 gives length ≈0.849, angle 45°, squareScale
					// ≈1.414, so both become ≈0.424.
					levelView.offsetLength = Math.sqrt(levelView.yOffset * levelView.yOffset
						+ levelView.xOffset * levelView.xOffset);
					levelView.offsetAngle = Math.acos(Math.abs(levelView.yOffset) / levelView.offsetLength);
					levelView.squareScale = 1.0 / Math.max(Math.abs(Math.cos(levelView.offsetAngle)),
						Math.abs(Math.sin(levelView.offsetAngle)));
					levelView.yOffset /= levelView.squareScale;
					levelView.xOffset /= levelView.squareScale;
				}

				// notify only when the level state changes
				if (levelView.stateListener != null && levelView.touchListener != null) {
					// The LevelCheckCallback set in onCreateView decides whether the phone is
					// level; a repeated result does not call onStateChanged again.
					boolean isLevel = levelView.touchListener.onLevelTouch(xLevel, yLevel);
					if (isLevel != levelView.levelState) {
						levelView.levelState = isLevel;
						levelView.stateListener.onStateChanged(levelView.levelState);
					}
				}
			}
		}
	}

    @Override
	public final void onStateChanged(final boolean state) {
		// All three conditions must hold: a level reading during a capture, or before levelReady
		// is set, still takes the else branch and hides the button. The level-phone event is sent
		// each time the shutter is shown this way.
		if (state && !this.isTakingPhoto && this.levelReady) {
            takePhotoButton.setEnabled(true);
            takePhotoButton.setVisibility(View.VISIBLE);
            topGuide.setVisibility(View.VISIBLE);
            centerHelpText.setBackgroundResource(R.color.photo_capture_help_level);
            centerHelpText.setText(R.string.receipt_button_help_level);

			Analytics.trackEvent(EventName.EVENT_ADD_RECEIPT_LEVEL_PHONE, this);
		} else {
            takePhotoButton.setEnabled(false);
            takePhotoButton.setVisibility(View.INVISIBLE);
            topGuide.setVisibility(View.INVISIBLE);
            centerHelpText.setBackgroundResource(R.color.photo_capture_help_unlevel);
            centerHelpText.setText(R.string.receipt_button_help_unlevel);
		}
	}

	final void refreshPhotoState() {
		// display the last photo
		final List<File> photos = FileUtils.childrenInSubfolders(baseFolder, "visible.jpg");
		// The last element of the returned list is taken as the newest photo; with zero photos the
		// preview bitmap is cleared.
		receiptPhotoCount = photos.size();

		if (receiptPhotoCount > 0) {
			previewBitmap = AppUtil.decodeBottomRegion(photos.get(photos.size() - 1), previewPercentShown);
		} else {
			previewBitmap = null;
		}

        // Re-enables the shutter and releases the pressed look of the level view, undoing
        // setShutterEnabled(false) from the capture, close or send paths.
        this.setShutterEnabled(true);

		// display help if it is still pending
		if (TipTracker.getInstance().isPending(this)) {
	    	this.showHelpDialog();
	    	TipTracker.getInstance().markShown(this.getScreen());
	    }

		// display previous photo along with a background
		if (previousReceiptView != null) previousReceiptView.setImageBitmap(previewBitmap);
		if (previousReceiptContainer != null) {
			if (receiptPhotoCount == 0) {
				previousReceiptContainer.setVisibility(View.GONE);
			} else {
				previousReceiptContainer.setVisibility(View.VISIBLE);
			}
		}

		// With no photos the left button closes the screen and deletes the session folder; with
		// photos it becomes a back arrow using backClickListener.
		if (receiptPhotoCount == 0) {
			toolbar.setLeftButton(null, R.drawable.ic_confirm_consumption_close_normal, closeClickListener);
			toolbar.setTitle(this.getString(R.string.receipt_capture_title));
		} else {
			toolbar.setLeftButton(null, R.drawable.ic_navigation_arrow_left_normal, backClickListener);
			toolbar.setTitle(this.getString(R.string.receipt_capture_add_section_title));
		}

        this.dismissProgress();

        // start focus polling
        this.startFocusPoll();

        if (isInTestMode()) {
            bubbleLevelView.setStopped(true);
            bubbleLevelView.setVisibility(View.GONE);
            levelSensorManager.stop();
        }
	}


    /**
     * Changes only the enabled state; visibility is handled by onStateChanged. The level view is
     * drawn pressed exactly when the shutter is disabled, and invalidate forces the redraw.
     */
    final void setShutterEnabled(final boolean isEnabled) {
        takePhotoButton.setEnabled(isEnabled);
        bubbleLevelView.setPressed(!isEnabled);
        bubbleLevelView.invalidate();
    }

    /**
     * Runs only on devices DeviceUtils flags. Any pending poll is removed first so two chains
     * never run. The first poll comes after 100 ms, and FocusPollRunnable then reposts itself
     * every 4 s until isTakingPhoto is set.
     */
    final void startFocusPoll() {
        if (DeviceUtils.needsFocusPolling()) {
            handler.removeCallbacks(focusPollRunnable);
            handler.postDelayed(focusPollRunnable, 100);
        }
    }
}
