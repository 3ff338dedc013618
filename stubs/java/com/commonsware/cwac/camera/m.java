/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * m = PictureTransaction, the settings of one picture and the host that saves it.
 */
package com.commonsware.cwac.camera;

public class m {
    /** the host that picks the picture size and saves the image */
    public o a;
    /** flash mode, or null to leave it as it is */
    public String g = null;
    /** JPEG quality */
    public int h = 100;
    /** apply the picture orientation even when the orientation listener runs */
    public boolean i = false;
    /** the camera view taking the picture */
    public g j = null;

    public m(o host) {
        this.a = host;
    }
}
