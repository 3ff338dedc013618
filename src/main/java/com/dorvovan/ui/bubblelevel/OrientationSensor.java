/*
 * Turns accelerometer readings into pitch and roll in degrees and passes them to a single
 * TiltListener. getInstance creates one shared object from the first Activity passed in and keeps
 * that Activity's SensorManager and display rotation. Later calls return the same object. Each
 * onSensorChanged builds a rotation matrix from the event values, remaps it to the display
 * rotation, reads the orientation angles and an inclination, updates change statistics, then calls
 * the listener. stop unregisters from the SensorManager and clears the callback.
 */
package com.dorvovan.ui.bubblelevel;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import com.dorvovan.util.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * Listens to sensor changes and notifies a {@link TiltListener} with pitch and roll updates.
 * <p/>
 * Call {@link #getInstance(android.app.Activity)} to retrieve the shared instance of this object
 * and {@link #stop()} to stop listening for updates.
 */
public final class OrientationSensor implements SensorEventListener {
    /**
     * Created on the first getInstance call.
     */
    private static OrientationSensor instance;

    public SensorManager sensorManager;

    public Sensor sensor;

    public TiltListener listener;

    public boolean running = false;

    private float pitch;

    private float roll;

    private float inclination;

    private float gravityRatio;

    private float previousPitch;

    private float previousRoll;

    private float previousInclination;

    public Boolean supported;

    /**
     * Smallest nonzero change seen in pitch, roll or inclination, in degrees; it starts at 360, so
     * the first real change replaces it.
     */
    private float minChange = 360f;

    /**
     * Counts updates in which any angle changed, capped at 20.
     */
    private float changeCount = 0f;

    /**
     * Fixed (1,1,1) vector passed as the geomagnetic input to getRotationMatrix; nothing writes to
     * it.
     */
    private final float[] geomagnetic = new float[]{1f, 1f, 1f};

    /**
     * 4x4 matrices, a size that getRotationMatrix and remapCoordinateSystem accept.
     */
    private final float[] inclinationMatrix = new float[16];

    private final float[] rotationMatrix = new float[16];

    private final float[] remappedMatrix = new float[16];

    private final float[] orientation = new float[3];

    private int displayRotation;

    private OrientationSensor(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        // Captured once here and used for every remap.
        displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Retrieve an instance of the OrientationSensor object to utilize in Activities / Fragments.
     *
     * @param activity calling activity
     * @return orientation sensor instance
     */
    public static OrientationSensor getInstance(Activity activity) {
        // Later calls ignore their activity argument and return the first instance.
        if (instance == null) {
            instance = new OrientationSensor(activity);
        }

        return instance;
    }

    public static List<Integer> getSensorTypes() {
        return Arrays.asList(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Stop listening for sensor updates and clear the listener.
     */
    public final void stop() {
        // With the listener cleared, any further events only log a warning.
        running = false;
        listener = null;

        // Any exception from unregistering is logged rather than thrown.
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            Logger.warn(this, e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The previous values are saved first, so the change checks below compare against the last
        // event.
        previousPitch = pitch;
        previousRoll = roll;
        previousInclination = inclination;

        // event.values serves as the gravity vector, and the result goes into rotationMatrix.
        SensorManager.getRotationMatrix(rotationMatrix,
                                        inclinationMatrix,
                                        event.values,
                                        geomagnetic); // Get the rotation matrix

        // Remap the coordinate system to match the display rotation
        switch (displayRotation) {
            // Each case swaps or negates axes so pitch and roll are measured relative to the
            // screen in the rotation captured at construction.
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                                                    SensorManager.AXIS_Y,
                                                    SensorManager.AXIS_MINUS_X,
                                                    remappedMatrix);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                                                    SensorManager.AXIS_MINUS_X,
                                                    SensorManager.AXIS_MINUS_Y,
                                                    remappedMatrix);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                                                    SensorManager.AXIS_MINUS_Y,
                                                    SensorManager.AXIS_X,
                                                    remappedMatrix);
                break;
            case Surface.ROTATION_0:
            default:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                                                    SensorManager.AXIS_X,
                                                    SensorManager.AXIS_Y,
                                                    remappedMatrix);
        }

        // orientation receives azimuth, pitch and roll in radians; only pitch and roll are used.
        SensorManager.getOrientation(remappedMatrix, orientation); // Get the orientation

        // Elements 8 and 9 are the first two columns of the third row of the 4x4 matrix. The ratio
        // is m8 over their length; e.g. equal values give about 0.7071, which is an inclination of
        // 45 degrees.
        gravityRatio = (float) Math.sqrt(remappedMatrix[8] * remappedMatrix[8] + remappedMatrix[9]
                * remappedMatrix[9]);
        // A zero length yields 0, and so an inclination of 0, instead of a division by zero.
        gravityRatio = (gravityRatio != 0) ? (remappedMatrix[8] / gravityRatio) : 0F;

        pitch = (float) Math.toDegrees(orientation[1]);

        // Roll is negated before it is reported.
        roll = -(float) Math.toDegrees(orientation[2]);

        inclination = (float) Math.toDegrees(Math.asin(gravityRatio));

        // Only updates where some angle moved feed minChange and changeCount.
        if ((previousRoll != roll) ||
                (previousPitch != pitch) ||
                (previousInclination != inclination)) {
            // We have a sensor update that isn't stationary.
            if (previousPitch != pitch) {
                minChange = Math.min(minChange, Math.abs(pitch - previousPitch));
            }

            if (previousRoll != roll) {
                minChange = Math.min(minChange, Math.abs(roll - previousRoll));
            }

            if (previousInclination != inclination) {
                minChange = Math.min(minChange, Math.abs(inclination - previousInclination));
            }

            if (changeCount < 20f) {
                changeCount++;
            }
        }

        // The listener is called on every event, moving or not; without a listener, each event
        // logs a warning.
        if (listener == null) {
            Logger.warn(this, "No listener registered to receive callbacks");
        } else {
            listener.onTilt(pitch, roll);
        }
    }
}
