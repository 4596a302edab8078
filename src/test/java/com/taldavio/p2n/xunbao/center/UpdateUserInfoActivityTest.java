/*
 * Edits the profile through UpdateUserInfoActivity against a local backend. It logs in with
 * LoginActivityTest's helpers, picks an avatar image, passes it through CropImageActivity, and
 * saves a gender. Activity results are delivered by hand with receiveResult: first the gallery's
 * Uri, then the cropper's result. A ContentProvider registered under the media authority answers
 * the gallery Uri with the path of a PNG written to the cache directory. The test then compares
 * the uploaded bytes and the server's member record with what the app holds.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Edit the profile through UpdateUserInfoActivity against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {

    @BeforeClass
    public static void startBackendAndRegister() throws Exception {
        // Reuses the login test's class setup, which the login call below relies on.
        LoginActivityTest.startBackendAndRegister();
    }

    @Test
    public void avatarIsUploadedAndGenderSaved() throws Exception {
        // Starts logged out, so the login below sets the account this test checks.
        AccountManager.getInstance().setAccount(null);
        LoginActivity login = LoginActivityTest.login("abc123");
        waitUntil(() -> login.isFinishing());
        UpdateUserInfoActivity screen = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();

        // The gallery hands back a media Uri, which the media store resolves to the picked file.
        File picked = new File(screen.getCacheDir(), "picked.png");
        // A 64x48 RGB PNG with all pixels zero, which is black: a small valid image for the
        // cropper to decode.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picked);
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreStandIn(picked));
        screen.findViewById(R.id.btn_update_head_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // The pick intent is only consumed; the result sent back is a Uri under the media
        // authority, as a gallery would return.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // Receiving the picked image makes the screen start the cropper; its intent is checked and
        // then used to build the cropper.
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.btn_corp_image).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The cropper's result code and intent are fed back under the crop request, as the system
        // would do once it finishes.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), cropped);
        // String.valueOf turns a null avatar into "null", so the wait keeps polling instead of
        // throwing until the upload sets a /static/avatar/ URL.
        waitUntil(() -> String.valueOf(AccountManager.getInstance().getAccount().getAvatar()).contains("/static/avatar/"));

        String avatar = AccountManager.getInstance().getAccount().getAvatar();
        try (InputStream stored = new URL(avatar).openStream()) {
            // The file served at the avatar URL must match, byte for byte, the cropped file whose
            // path the cropper returned.
            assertArrayEquals(Files.readAllBytes(new File(cropped.getData().getPath()).toPath()), stored.readAllBytes());
        }

        screen.findViewById(R.id.btn_update_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_female).performClick();
        waitUntil(() -> "女".equals(AccountManager.getInstance().getAccount().getGenderText()));
        JsonObject member = com.taldavio.p2n.xunbao.Members.post("/memberApi/mem/getMemberForApp", "{\"id\":\""
                + AccountManager.getInstance().getAccount().getUserId() + "\"}").getAsJsonObject("data");
        // Paths are compared rather than whole URLs, so a difference in host between the two does
        // not matter.
        assertEquals(new URL(avatar).getPath(), new URL(member.get("bigImg").getAsString()).getPath());
        // sexNo 1 is what the server stored after 女 was chosen.
        assertEquals(1, member.get("sexNo").getAsInt());
        // A new screen shows the gender it read back on creation.
        UpdateUserInfoActivity again = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
    }

    /** The media store's one answer: the DATA column of the picked image. */
    private static final class MediaStoreStandIn extends ContentProvider {
        private final File picked;

        MediaStoreStandIn(File picked) {
            this.picked = picked;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow needs one value per column, so this answers only a single-column projection,
            // and any Uri gets the picked file's path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports successful creation; the other overrides do nothing, because the screen only
            // queries this provider.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
