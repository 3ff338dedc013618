/*
 * Supplies a SurfaceView as the camera preview surface behind n: the constructor builds the view
 * from the host's context and listens to its holder, forwarding creation, change and destruction
 * to the host's a(), d() and b(). The host gets the view from a() and has a(Camera) attach the
 * holder as the preview display.
 */
package com.commonsware.cwac.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

final class t implements SurfaceHolder.Callback, n {
    private SurfaceView b = null;
    private SurfaceHolder c = null;
    private final g a;

    t(g host) {
        this.a = host;
        b = new SurfaceView(host.getContext());
        c = b.getHolder();
        // Push-buffer type is set before the callback is added, so the holder is configured before
        // any surface event arrives.
        c.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        c.addCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.a.a();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.a.d();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.a.b();
    }

    @Override
    public final void a(Camera camera) throws IOException {
        camera.setPreviewDisplay(c);
    }

    @Override
    public final View a() {
        return b;
    }
}
