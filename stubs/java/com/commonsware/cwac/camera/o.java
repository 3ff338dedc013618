/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * o = SimpleCameraHost, the host a camera view asks for its camera, its sizes and parameters, and
 * which saves each picture as a JPEG file.
 */
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class o implements Camera.AutoFocusCallback {

    private static final String TAG = "CWAC-Camera";

    private final Context context;
    private int cameraId = -1;
    private k profile = null;

    public o(Context context) {
        this.context = context.getApplicationContext();
    }

    /** initCameraId: picks the first back-facing camera, else camera 0, else none (-1). */
    public static void a(o host) {
        int count = Camera.getNumberOfCameras();
        int result = -1;
        if (count > 0) {
            result = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < count; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    result = id;
                    break;
                }
            }
        }
        host.cameraId = result;
    }

    /** getCameraId */
    public int d() {
        if (cameraId == -1) {
            a(this);
        }
        return cameraId;
    }

    /** getDeviceProfile */
    public k c() {
        if (profile == null) {
            profile = new q();
        }
        return profile;
    }

    /** getRecordingHint: one of the d_2 values. */
    public int f() {
        return d_2.c;
    }

    /** useSingleShotMode: true leaves the preview stopped after a picture. */
    public boolean i() {
        return false;
    }

    /** mirrorFFC */
    public boolean e() {
        return false;
    }

    /** useFullBleedPreview: true fills the view with the preview, cropping it. */
    public boolean j() {
        return false;
    }

    /** autoFocusAvailable: the preview runs. */
    public void a() {
    }

    /** autoFocusUnavailable: the preview stopped. */
    public void b() {
    }

    /** getPhotoPath */
    public File h() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "Photo_" + System.currentTimeMillis() + ".jpg");
    }

    /** getPreviewSize: the supported size closest to the view's aspect ratio, then to its height. */
    public Camera.Size a(int displayOrientation, int width, int height, Camera.Parameters parameters) {
        double targetRatio = (double) width / height;
        if (displayOrientation == 90 || displayOrientation == 270) {
            targetRatio = (double) height / width;
        }
        Camera.Size result = null;
        double bestRatioDiff = Double.MAX_VALUE;
        int bestHeightDiff = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
            int heightDiff = Math.abs(size.height - height);
            if (result == null || ratioDiff < bestRatioDiff - 0.001
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.001 && heightDiff < bestHeightDiff)) {
                result = size;
                bestRatioDiff = ratioDiff;
                bestHeightDiff = heightDiff;
            }
        }
        return result;
    }

    /** getPictureSize: the largest supported size within the device profile's heights. */
    public Camera.Size a(m xact, Camera.Parameters parameters) {
        Camera.Size result = largest(parameters, true);
        if (result == null) {
            result = largest(parameters, false);
        }
        return result;
    }

    private Camera.Size largest(Camera.Parameters parameters, boolean enforceProfile) {
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (!enforceProfile || (size.height <= c().e() && size.height >= c().c())) {
                if (result == null || size.width * size.height > result.width * result.height) {
                    result = size;
                }
            }
        }
        return result;
    }

    /** adjustPictureParameters */
    public Camera.Parameters a(Camera.Parameters parameters) {
        return parameters;
    }

    /** adjustPreviewParameters */
    public Camera.Parameters b(Camera.Parameters parameters) {
        return parameters;
    }

    /** saveImage: writes the JPEG to h(), replacing what is there. */
    public void a(m xact, byte[] image) {
        File photo = h();
        if (photo.exists()) {
            photo.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(photo.getPath());
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(image);
            bos.flush();
            fos.getFD().sync();
            bos.close();
        } catch (IOException e) {
            a(e);
        }
    }

    /** onCameraFail */
    public void a(c_2 reason) {
        Log.e(TAG, "Camera access failed: " + reason);
    }

    /** handleException */
    public void a(Exception e) {
        Log.e(TAG, "Exception in camera host", e);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
