/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * g = CameraView, a ViewGroup that opens android.hardware.Camera, shows its preview through a
 * preview strategy (the in-tree t or u), runs autofocus and takes pictures for its host (o).
 */
package com.commonsware.cwac.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;

public class g extends ViewGroup implements Camera.AutoFocusCallback {

    private static final String TAG = "CWAC-Camera";

    /** the open camera, or null */
    public Camera b = null;
    /** inPreview */
    public boolean c = false;
    /** the orientation listener; its field a says whether it runs */
    public j d;
    /** previewParams: the parameters to restore after a picture */
    public Camera.Parameters h = null;
    /** isAutoFocusing */
    public boolean i = false;

    private n strategy;
    private o host = null;
    private Camera.Size previewSize = null;
    private int cameraId = -1;
    private int displayOrientation = -1;
    private int outputOrientation = -1;

    public g(Context context) {
        super(context);
        d = new j(context.getApplicationContext());
    }

    public void setHost(o cameraHost) {
        this.host = cameraHost;
        if (cameraHost.c().a()) {
            strategy = new u(this);
        } else {
            strategy = new t(this);
        }
    }

    /** Opens the camera and shows the preview widget. */
    public void onResume() {
        addView(strategy.a());
        if (b == null) {
            cameraId = host.d();
            if (cameraId >= 0) {
                try {
                    b = Camera.open(cameraId);
                    Context context = getContext();
                    if (context instanceof Activity
                            && ((Activity) context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                        d.enable();
                    }
                    setCameraDisplayOrientation();
                } catch (Exception e) {
                    Log.e(TAG, "Could not open camera " + cameraId, e);
                    host.a(c_2.UNKNOWN);
                }
            } else {
                host.a(c_2.NO_CAMERAS_REPORTED);
            }
        }
    }

    /** Releases the camera and removes the preview widget. */
    public void onPause() {
        if (b != null) {
            b();
        }
        removeView(strategy.a());
        d.disable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (width > 0 && height > 0 && b != null) {
            Camera.Size newSize = null;
            try {
                newSize = host.a(displayOrientation, width, height, b.getParameters());
            } catch (Exception e) {
                Log.e(TAG, "Could not work with camera parameters?", e);
            }
            if (newSize != null) {
                if (previewSize == null) {
                    previewSize = newSize;
                } else if (previewSize.width != newSize.width || previewSize.height != newSize.height) {
                    c();
                    previewSize = newSize;
                    d();
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        final View child = getChildAt(0);
        final int width = r - l;
        final int height = bottom - t;
        int previewWidth = width;
        int previewHeight = height;
        if (previewSize != null) {
            if (displayOrientation == 90 || displayOrientation == 270) {
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            } else {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }
        }
        if (previewWidth <= 0 || previewHeight <= 0) {
            child.layout(0, 0, width, height);
            return;
        }
        boolean widerView = width * previewHeight > height * previewWidth;
        boolean fullBleed = host != null && host.j();
        if (widerView != fullBleed) {
            final int scaledChildWidth = previewWidth * height / previewHeight;
            child.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
        } else {
            final int scaledChildHeight = previewHeight * width / previewWidth;
            child.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
        }
    }

    /** previewCreated: attaches the camera to the preview surface. */
    void a() {
        if (b != null) {
            try {
                strategy.a(b);
            } catch (IOException e) {
                host.a(e);
            }
        }
    }

    /** previewDestroyed: stops the preview and releases the camera. */
    void b() {
        if (b != null) {
            c();
            b.release();
            b = null;
        }
    }

    /** previewStopped: stops the preview if it runs. */
    void c() {
        if (c) {
            stopPreview();
        }
    }

    /** initPreview: sets the preview size and parameters, then starts the preview. */
    void d() {
        if (b == null) {
            return;
        }
        Camera.Parameters parameters = b.getParameters();
        if (previewSize == null) {
            int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
            int height = getHeight() > 0 ? getHeight() : getMeasuredHeight();
            if (width > 0 && height > 0) {
                previewSize = host.a(displayOrientation, width, height, parameters);
            }
        }
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        c();
        b.setParameters(host.b(parameters));
        e();
        requestLayout();
        invalidate();
    }

    /** startPreview: starts the preview and tells the host that autofocus is available. */
    void e() {
        if (b == null) {
            return;
        }
        b.startPreview();
        c = true;
        host.a();
    }

    private void stopPreview() {
        c = false;
        host.b();
        b.stopPreview();
    }

    public void autoFocus() {
        if (c) {
            b.autoFocus(this);
            i = true;
        }
    }

    public void cancelAutoFocus() {
        if (b != null) {
            b.cancelAutoFocus();
        }
        i = false;
    }

    public boolean isAutoFocusAvailable() {
        return c;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        i = false;
        host.onAutoFocus(success, camera);
    }

    private int screenRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void setCameraDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = screenRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        boolean wasInPreview = c;
        if (c) {
            stopPreview();
        }
        b.setDisplayOrientation(displayOrientation);
        if (wasInPreview) {
            e();
        }
        outputOrientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 + info.orientation + degrees) % 360 : displayOrientation;
    }

    /** Sets the rotation the camera writes into the picture. */
    public void setCameraPictureOrientation(Camera.Parameters params) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int orientation = outputOrientation;
        if (d.a && d.b >= 0) {
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                orientation = (info.orientation - d.b + 360) % 360;
            } else {
                orientation = (info.orientation + d.b) % 360;
            }
        }
        if (orientation >= 0) {
            params.setRotation(orientation);
        }
    }
}
