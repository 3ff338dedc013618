package com.commonsware.cwac.camera;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * Supplies a TextureView as the camera preview surface behind n, with API level 14 targeted
 * because TextureView needs it. Availability stores the SurfaceTexture and then calls the host's
 * a() and d(), and a size change calls c() and then d(). Destruction calls b(), and a(Camera)
 * hands the stored texture to the camera.
 */
@TargetApi(14)
final class u implements TextureView.SurfaceTextureListener, n {
    private TextureView b = null;
    /**
     * Null until onSurfaceTextureAvailable runs, so a(Camera) passes null before then.
     */
    private SurfaceTexture c = null;
    private final g a;

    u(g host) {
        this.a = host;
        b = new TextureView(host.getContext());
        b.setSurfaceTextureListener(this);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Stored before the host is notified, so anything the host does from a() or d() sees this
        // texture.
        this.c = surfaceTexture;
        this.a.a();
        this.a.d();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        this.a.c();
        this.a.d();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        a.b();
        // Returning true lets the TextureView release the SurfaceTexture itself once this returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {

    }

    @Override
    public final void a(Camera camera) throws IOException {
        camera.setPreviewTexture(c);
    }

    @Override
    public final View a() {
        return b;
    }
}
