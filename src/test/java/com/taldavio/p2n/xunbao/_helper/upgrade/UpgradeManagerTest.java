/*
 * Drives the settings screen's update check end to end. The backend is told through
 * backend.appVersion to offer version 2, and the package manager is primed so the downloaded
 * archive matches the app's package and signer. The test then clicks the row, reads the update
 * dialog, starts the download, and checks the install intent and the saved file.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.SettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings' "检测更新" against the stand-in backend (stubs/backend), which offers version 2 here. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @After
    public void latestAgain() {
        // The property is JVM-wide; clearing it after each test lets later tests see the backend's
        // default version again.
        System.clearProperty("backend.appVersion");
    }

    @Test
    public void newerVersionShowsDialogThenDownloadsAndOpensInstaller() throws Exception {
        System.setProperty("backend.appVersion", "2");
        Application app = RuntimeEnvironment.getApplication();
        // the package manager stands in for the archive's signer: the same package and signer as the app
        Signature signer = new Signature("0102");
        // The app and the archive get the same one-element signature array, so any comparison of
        // their signers finds them equal.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signer};
        // The expected file is the app name followed by 2, in the public Downloads directory when
        // external storage is mounted and in the app's files directory otherwise.
        File apk = new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : app.getFilesDir(),
                app.getString(R.string.app_name) + 2);
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signer};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) settings.findViewById(R.id.rccView);
        View check = null;
        // Keeps the last row whose texts contain 检测更新; assertNotNull fails the test if no such row
        // is laid out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("检测更新")) {
                check = rows.getChildAt(i);
            }
        }
        assertNotNull(check);
        check.performClick();
        // waitUntil gives up after 15 seconds without failing, so the assertions that follow are
        // what report a timeout.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2.0.0") && shown.contains("1.0.0") && shown.contains("首个版本"));

        dialog.findViewById(R.id.btn_update).performClick();
        // A one-element array lets the lambda store the started intent, since a captured local
        // must be effectively final.
        Intent[] installer = new Intent[1];
        waitUntil(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertNotNull(installer[0]);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals(apk.getAbsolutePath(), installer[0].getData().getPath());
        // The file must hold exactly the text the backend returns for the package download.
        assertEquals("stand-in package /static/xunbao.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
