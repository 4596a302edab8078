package com.taldavio.p2n.xunbao.zxing;

import com.google.zxing.LuminanceSource;

/**
 * Where the scanner gets its images: hands one frame per request, until stopped.
 */
interface FrameSource {

    interface Callback {
        void onFrame(LuminanceSource frame);
    }

    /** Asks for the next frame; it comes to the callback on the main thread. */
    void requestFrame(Callback callback);

    /**
     * After stop no requested frame is delivered.
     */
    void stop();
}
