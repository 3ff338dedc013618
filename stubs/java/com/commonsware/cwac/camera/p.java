/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * p = SimpleCameraHost.Builder; its field a is the host it builds.
 */
package com.commonsware.cwac.camera;

import android.content.Context;

public class p {
    public o a;

    public p(Context context) {
        this(new o(context));
    }

    public p(o host) {
        this.a = host;
    }
}
