/*
 * open wraps the camera, and the constructor listens to the surface, starting the preview at once
 * if the surface already exists and otherwise in surfaceCreated. requestFrame stores the callback
 * and arms a one-shot preview callback, and onPreviewFrame wraps that frame for it. A request made
 * before the preview runs is armed by startPreview itself, through the shared previewing flag.
 * stop releases the camera, so the object can't be used again.
 */
package com.taldavio.p2n.xunbao.zxing;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.taldavio.p2n.frame.util.Logger;

import java.io.IOException;
import java.util.List;

/**
 * The device's camera: shows its preview in the surface and hands single preview frames (NV21,
 * whose first plane is the luminance zxing reads) on request.
 */
@SuppressWarnings("deprecation")
class CameraFrameSource implements FrameSource, SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Camera camera;
    private final SurfaceHolder holder;
    private Callback callback;
    private boolean previewing;

    private CameraFrameSource(Camera camera, SurfaceHolder holder) {
        this.camera = camera;
        this.holder = holder;
        holder.addCallback(this);
        // If the surface already exists, surfaceCreated will not fire for it, so the preview
        // starts here.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            startPreview();
        }
    }

    /**
     * Opens the first back camera, or returns null where there is no camera or it can't be had.
     */
    static CameraFrameSource open(SurfaceHolder holder) {
        try {
            if (Camera.getNumberOfCameras() > 0) {
                // Without an index this takes the first back-facing camera and returns null when
                // there is none.
                Camera camera = Camera.open();
                if (camera != null) {
                    return new CameraFrameSource(camera, holder);
                }
            }
        } catch (RuntimeException e) {
            Logger.error("CameraFrameSource", "camera unavailable: " + e);
        }
        return null;
    }

    private void startPreview() {
        if (previewing) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The screen is portrait and the sensor landscape; QR codes decode in any rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
            // Arms a frame request that came in before the preview ran.
            if (callback != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (IOException | RuntimeException e) {
            // previewing stays false, so the next surfaceCreated tries again.
            Logger.error("CameraFrameSource", "preview failed: " + e);
        }
    }

    @Override
    public void requestFrame(Callback callback) {
        this.callback = callback;
        if (previewing) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once, since stop can clear the field.
        Callback target = callback;
        if (target == null || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is used unrotated and unmirrored; each one-shot frame needs a new
        // requestFrame.
        target.onFrame(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
    }

    @Override
    public void stop() {
        callback = null;
        holder.removeCallback(this);
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        previewing = false;
        camera.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The stored callback stays, so a pending request is armed again when the surface returns.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
