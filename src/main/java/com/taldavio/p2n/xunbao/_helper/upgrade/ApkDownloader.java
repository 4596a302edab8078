/*
 * Downloads an update package over HTTP into a per-version file and opens the system installer on
 * it; startDownload() hands the work to TaskExecutor. The constructor fixes the target path: the
 * public Downloads folder when external storage is mounted, otherwise the app's private files
 * folder. run() installs at once if that file already exists, otherwise it streams the response
 * into the file and then installs. Before any install, the archive must name this app's package
 * and carry the installed app's exact signature set; a file that fails this check is deleted.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.TaskExecutor;
import com.taldavio.p2n.xunbao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class ApkDownloader implements Runnable {
    private String url;
    private final File file;

    public ApkDownloader(String url, int version) {
        this.url = url;
        String dirPath;
        String theState = Environment.getExternalStorageState();
        if (theState.equals(Environment.MEDIA_MOUNTED)) {
            theState = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // The file name is the app name followed directly by the version, with no separator or
            // extension, so version 12 gives a name ending in 12.
            dirPath = String.format("%s/%s%d",  theState,
                    AppUtils.getString(R.string.app_name),version);
        } else {
            theState = AppUtils.getContext().getFilesDir().getAbsolutePath();
            dirPath = String.format("%s/%s%d",  theState,
                    AppUtils.getString(R.string.app_name),version);
        }
        // The path is fixed per version, so a later run for the same version reuses whatever file
        // is there.
        file = new File(dirPath);
    }

    /**
     * 安装下载好的apk
     */
    private void installApk() {
        // A missing file means there is nothing to install, and nothing is reported.
        if (file.exists()) {
            if (!hasSameSignerAsApp()) {
                Logger.error("UpgradeHelper", "apk package or signature mismatch");
                // Deleting the rejected file lets the next run for this version download again
                // instead of reusing it.
                file.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the application context, not an activity, starts the
            // installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            AppUtils.getContext().startActivity(intent);
        }
    }

    /**
     * Reads signatures from the downloaded archive and from the installed package and compares
     * them as sets. Order and duplicates do not matter, but a signer present on only one side
     * fails the check.
     */
    private boolean hasSameSignerAsApp() {
        Context context = AppUtils.getContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable archive, one without signatures, or one for another package name is
        // rejected before the installed package is queried.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package cannot be found, the check fails.
            return false;
        }
    }

    public void startDownload() {
        // Hands run() to TaskExecutor instead of running it in the caller.
        TaskExecutor.execute(this);
    }

    @Override
    public void run() {
        URL conUrl = null;
        HttpURLConnection con = null;
        FileOutputStream fos = null;
        InputStream inputStream = null;

        // A file left by an earlier run for this version is installed without downloading again; a
        // directory at that path falls through to a download attempt.
        if (file.exists() && file.isFile()) {
            installApk();
        }else{
            try{
                Logger.debug("UpgradeHelper", (Object) "downloadApkThread start");
                /* 联机 */
                conUrl = new URL(url);
                con = (HttpURLConnection) conUrl.openConnection();
                con.connect();
                con.getContentLength();
                /* 输入流 */
                inputStream = con.getInputStream();

                File file_path = file.getParentFile();

                // If the parent folders cannot be created, the FileOutputStream below throws,
                // which ends in the catch block.
                if(!file_path.exists()){
                    file_path.mkdirs();
                }
                /* 输出的文件流 */
                fos = new FileOutputStream(file);

                int numread = 0;
                byte[] tempByte = new byte[1024];

                /* 下载文件 */
                while ((numread = inputStream.read(tempByte)) != -1) {

                    fos.write(tempByte, 0, numread);

                }

                // The install is attempted right after the last write, inside the try, so it is
                // skipped when any read or write throws.
                installApk();

            }catch (IOException e) {
                // I/O failures are only printed, and nothing is reported to the caller.
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not the copy succeeded.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
