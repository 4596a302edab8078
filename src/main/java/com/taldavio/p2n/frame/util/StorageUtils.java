/*
 * Builds the app's storage paths once, when the class is loaded. The app directory sits under
 * external storage when it is mounted, or else under the app's internal files directory, and that
 * directory is created at once. The cache paths below it are only computed, not created. Other
 * helpers make parent directories for a file, or look up a media file path from a content URI.
 */
package com.taldavio.p2n.frame.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;

import java.io.File;

public class StorageUtils {

    public static final String cacheDir;
    public static final String httpCacheDir;
    public static String appDir;

    static {
        String sdCardRoot;
        // Any state other than mounted, such as read-only, falls back to internal storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            sdCardRoot = AppUtils.getContext().getFilesDir().getAbsolutePath();
        }
        // Joins the root and the app name, for example "/root" plus "App" gives "/root/App". The
        // result of mkdirs below is not checked.
        appDir = String.format("%s%s%s", sdCardRoot, File.separator, AppUtils.getString(R.string.app_name));
        File file = new File(appDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        cacheDir = String.format("%s%s%s", appDir, File.separator, "CACHE");
        // For the example root this gives "/root/App/CACHE/HTT". Neither directory is created
        // here.
        httpCacheDir = String.format("%s%s%s", cacheDir, File.separator, "HTT");
    }

    /**
     * Creates missing parent directories, but not the file itself, and returns the same File.
     */
    private static File ensureParentDir(File file) {
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static File buildFile(String dir, String name) {
        return ensureParentDir(new File(dir, name));
    }

    public static String getPathFromUri(Uri uri) {
        String path = null;
        // Returns null when the query gives no cursor or no rows. The cursor is closed whenever it
        // is not null.
        Cursor cursor = AppUtils.getContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }
}
