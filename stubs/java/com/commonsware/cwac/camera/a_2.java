/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * a_2 = CameraFragment, a platform Fragment whose view is a camera view (g) run for a host (o).
 */
package com.commonsware.cwac.camera;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a_2 extends Fragment {
    /** the camera view */
    public g a = null;
    /** the camera host */
    public o b = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a = new g(getActivity());
        a.setHost(a());
        return a;
    }

    @Override
    public void onResume() {
        super.onResume();
        a.onResume();
    }

    @Override
    public void onPause() {
        a.onPause();
        super.onPause();
    }

    /** getHost: the host set, or a plain one. */
    public o a() {
        if (b == null) {
            b = new o(getActivity());
        }
        return b;
    }

    /** autoFocus */
    public void b() {
        a.autoFocus();
    }

    /** cancelAutoFocus */
    public void c() {
        a.cancelAutoFocus();
    }

    /** isAutoFocusAvailable */
    public boolean d() {
        return a.isAutoFocusAvailable();
    }
}
