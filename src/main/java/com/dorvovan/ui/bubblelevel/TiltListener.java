/*
 * Receives pitch and roll in degrees, as OrientationSensor delivers them.
 */
package com.dorvovan.ui.bubblelevel;

public interface TiltListener {

    void onTilt(float pitch, float roll);

}
