/*
 * Runs on TaskExecutor, binarizes the frame with HybridBinarizer and reads it with QRCodeReader,
 * limited to QR codes and told to try harder. The text, or null, is posted to the main thread
 * under the activity's tag, where onDecoded either opens it or asks for the next frame.
 */
package com.taldavio.p2n.xunbao.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldavio.p2n.frame.util.MainThreadHandler;

import java.util.EnumMap;
import java.util.Map;

/**
 * Looks for a QR code in one frame off the main thread, then reports the text, or null when the
 * frame holds none, to the scanner on the main thread.
 */
class DecodeTask implements Runnable {
    private final CaptureActivity activity;
    private final LuminanceSource frame;

    DecodeTask(CaptureActivity activity, LuminanceSource frame) {
        this.activity = activity;
        this.frame = frame;
    }

    static String decode(LuminanceSource frame) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(frame)), hints);
            return result.getText();
        } catch (ReaderException e) {
            // Any ReaderException ends as null, which onDecoded treats as empty and answers by
            // asking for another frame.
            return null;
        }
    }

    @Override
    public void run() {
        final String text = decode(frame);
        // A delay of 0 runs it on the main thread as soon as it is free, under the activity's tag.
        MainThreadHandler.postDelayedByTag(activity.tag, new Runnable() {
            @Override
            public void run() {
                activity.onDecoded(text);
            }
        }, 0);
    }
}
