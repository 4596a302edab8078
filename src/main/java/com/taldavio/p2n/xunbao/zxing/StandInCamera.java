package com.taldavio.p2n.xunbao.zxing;

import android.graphics.Bitmap;

import com.google.zxing.RGBLuminanceSource;
import com.taldavio.p2n.frame.util.MainThreadHandler;

/**
 * Stand-in for the device camera where there is none (an emulator, a test): hands the scanner the
 * image set with setImage as if the camera saw it, one frame each 300 ms, like a preview. With no
 * image set it sees nothing and hands no frame.
 */
public class StandInCamera implements FrameSource {
    private static final long FRAME_INTERVAL = 300;
    /**
     * Static, so every instance shares one image, which may be set before or during a scan.
     */
    private static Bitmap image;

    private final String tag;
    private boolean stopped;

    StandInCamera(String tag) {
        this.tag = tag;
    }

    /** The image "in front of the camera"; null for none. */
    public static void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Override
    public void requestFrame(final Callback callback) {
        MainThreadHandler.postDelayedByTag(tag, new Runnable() {
            @Override
            public void run() {
                // Checked when the frame is due, so a request still pending at stop() hands
                // nothing.
                if (stopped) return;
                Bitmap seen = image;
                if (seen == null) {
                    // With no image, tries again after the next interval, so an image set later is
                    // picked up.
                    requestFrame(callback);
                    return;
                }
                int width = seen.getWidth();
                int height = seen.getHeight();
                // One ARGB int per pixel, so a 640×480 image needs 307,200 ints.
                int[] pixels = new int[width * height];
                seen.getPixels(pixels, 0, width, 0, 0, width, height);
                callback.onFrame(new RGBLuminanceSource(width, height, pixels));
            }
        }, FRAME_INTERVAL);
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
