package com.taldavio.p2n.xunbao.zxing;

import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldavio.p2n.xunbao.shop.ShopActivityAct;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scanner, with no camera here, looks at the stand-in camera's image. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @After
    public void clearCamera() {
        StandInCamera.setImage(null);
    }

    @Test
    public void scannedXdbLinkOpensItsInternalPage() throws Exception {
        String link = "xdb://shop/activity?id=a1";
        StandInCamera.setImage(qrCode(link));

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The screen finishes once a code has been read, so this waits for the scan to succeed.
        waitUntil(capture::isFinishing);

        Intent opened = shadowOf(capture).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        Context app = RuntimeEnvironment.getApplication();
        // resolveActivity matches the intent against the manifest's intent filters. A null here
        // means no activity declares the xdb scheme and path.
        ResolveInfo page = app.getPackageManager().resolveActivity(opened, 0);
        assertNotNull("no activity takes " + link, page);
        assertEquals(ShopActivityAct.class.getName(), page.activityInfo.name);
    }

    @Test
    public void imageWithoutCodeKeepsScanning() throws Exception {
        // A plain white 120×120 image holds no code to find.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        StandInCamera.setImage(blank);

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The camera's first frame is due then; the decoder, once it has seen it, posts its report after that time.
        Duration firstFrame = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        // True once the next task queued on the main looper is due later than the first frame,
        // meaning something new was posted after it.
        BooleanSupplier reported = () -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(firstFrame) > 0;
        waitUntil(reported);
        assertTrue(reported.getAsBoolean());
        // Runs the decoder's report and anything it schedules, so a finish would show up in the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!capture.isFinishing());

        // The image is replaced while the screen keeps scanning, so later frames see the QR code.
        StandInCamera.setImage(qrCode("https://example.org/help"));
        waitUntil(capture::isFinishing);
        assertEquals("https://example.org/help", shadowOf(capture).getNextStartedActivity().getStringExtra("url"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        // Asks for a 240×240 matrix. The bitmap's size is taken from the matrix actually returned,
        // not from these numbers.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // Pixels are stored row by row. With width 240, module (x=3, y=2) goes to index 2·240+3 =
        // 483.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become black and the rest white, which gives the decoder full
                // contrast.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
