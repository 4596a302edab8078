package com.taldavio.p2n.xunbao.zxing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.google.zxing.LuminanceSource;
import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.TaskExecutor;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.LoginChecker;

/**
 * Scans a QR code with the camera and opens what it holds through LoginChecker.openScheme: a web
 * page for an http(s) link, the internal page for an xdb link. Frames are decoded one at a time
 * until one holds a code; without a camera the StandInCamera is looked at instead.
 */
public class CaptureActivity extends BaseActivity implements FrameSource.Callback {

    private FrameSource frameSource;
    private boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_activity_capture);
        setTitle(R.string.scan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a code has been opened the screen is finishing, so no camera is opened.
        if (handled) return;
        SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view);
        // Opened on every resume and stopped on every pause, so the camera is held only while the
        // screen is visible.
        frameSource = CameraFrameSource.open(preview.getHolder());
        if (frameSource == null) {
            // Used when there is no camera or it can't be opened.
            frameSource = new StandInCamera(tag);
        }
        frameSource.requestFrame(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (frameSource != null) {
            frameSource.stop();
            frameSource = null;
        }
    }

    @Override
    public void onFrame(LuminanceSource frame) {
        // Decoding runs off the main thread, one frame at a time, because the next frame is
        // requested only after this result.
        TaskExecutor.execute(new DecodeTask(this, frame));
    }

    /**
     * The first code found is opened and the scanner closes; a frame without one asks for the next.
     */
    void onDecoded(String text) {
        // A result arriving after pause (frameSource null), or after a code was handled, is
        // dropped.
        if (handled || frameSource == null) return;
        // Null or empty text means the frame held no code.
        if (TextUtils.isEmpty(text)) {
            frameSource.requestFrame(this);
            return;
        }
        // Set before opening, so no later result opens anything a second time.
        handled = true;
        LoginChecker.openScheme(this, text, null);
        finish();
    }
}
