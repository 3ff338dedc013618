/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * i = ImageCleanupTask, the thread that hands a taken JPEG to the host's saveImage.
 */
package com.commonsware.cwac.camera;

final class i extends Thread {
    private final byte[] data;
    private final m xact;

    i(byte[] data, m xact) {
        this.data = data;
        this.xact = xact;
    }

    @Override
    public void run() {
        xact.a.a(xact, data);
    }
}
