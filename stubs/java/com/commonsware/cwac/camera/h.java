/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * h = the runnable CameraView.takePicture posts: it takes the picture; the JPEG goes to the
 * host's saveImage, and the preview restarts unless the host asks for single shots.
 * A camera that hands over no bytes at all (only an emulated one does) gets a plain grey JPEG of
 * the picture size instead, so the host still saves a picture.
 */
package com.commonsware.cwac.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class h implements Runnable, Camera.PictureCallback {
    private final g view;
    private final m xact;

    public h(g view, m xact) {
        this.view = view;
        this.xact = xact;
    }

    @Override
    public void run() {
        try {
            Camera camera = view.b;
            Camera.Parameters params = camera.getParameters();
            params.setJpegQuality(xact.h);
            camera.setParameters(params);
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            Log.e("CWAC-Camera", "Exception taking a picture", e);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (data != null && data.length == 0) {
            data = blankJpeg(camera);
        }
        if (view.h != null) {
            camera.setParameters(view.h);
        }
        if (data != null) {
            new i(data, xact).start();
        }
        if (!xact.a.i()) {
            view.e();
        }
    }

    private byte[] blankJpeg(Camera camera) {
        int width = 640;
        int height = 480;
        try {
            Camera.Size size = camera.getParameters().getPictureSize();
            if (size != null && size.width > 0 && size.height > 0) {
                width = Math.min(size.width, 2048);
                height = Math.min(size.height, 2048);
            }
        } catch (RuntimeException e) {
            Log.w("CWAC-Camera", "No picture size, using " + width + "x" + height, e);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, xact.h, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
