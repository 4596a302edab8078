package com.taldavio.p2n.xunbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on this machine: the stand-in backend (stubs/backend) runs in-process on
 * 127.0.0.1 and the app is pointed at it (backend.scheme/backend.host/backend.port, read by ApiUrls), and the
 * manifest's permissions are granted as an installer grants them; then the manifest's launcher
 * activity opens under Robolectric with the app's MyApp, the screen is saved to target/home.png and
 * the texts shown are printed. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @BeforeClass
    public static void startBackend() throws Exception {
        // startLocal returns the port it listens on.
        System.out.println("backend on 127.0.0.1:" + BackendServer.startLocal());
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app targets SDK 22: a phone's installer grants the manifest's permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher named in the manifest; asSubclass fails at once if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Gives the requests and images time to come back and be shown.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The decor's size under the configured qualifiers: 360×640 dp at xxhdpi (×3) is 1080×1920
        // px.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory; target/ must exist, as it does under Maven.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(app.getString(app.getApplicationInfo().labelRes) + ": " + activity.getClass().getName()
                + ", screenshot target/home.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped along with everything inside it.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews with text and some part inside the visible area are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
