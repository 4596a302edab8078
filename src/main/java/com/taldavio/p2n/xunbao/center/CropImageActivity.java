/*
 * Lets the user crop an image file and hands the crop back to the caller as a JPEG file Uri. A
 * caller builds the Intent with createIntent. initData then decodes the file, rotates it upright
 * by its stored rotation and puts it in the ClipImageLayout. The crop button writes clip() into
 * the cache directory and finishes with RESULT_OK. Cancel, a missing path or a failed save all
 * finish without setting a result.
 */
package com.taldavio.p2n.xunbao.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.util.StorageUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.util.image.BitmapUtils;
import com.taldavio.p2n.frame.widget.crop.ClipImageLayout;
import com.taldavio.p2n.xunbao.R;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends BaseActivity implements View.OnClickListener {
    public static Intent createIntent(Context context, String imagePath){
        Intent intent = new Intent(context, CropImageActivity.class);
        // initData reads this same "image_path" key, so the two strings must match.
        intent.putExtra("image_path", imagePath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_crop_image);
    }

    @Override
    public void initView() {
        clipImageLayout = (ClipImageLayout) findViewById(R.id.crop_image_cil);
    }

    @Override
    public void initData() {
        String imagePath = getIntent().getStringExtra("image_path");
        // Without a path there is nothing to crop, so the screen shows a toast and closes at once.
        if(imagePath == null){
            ToastHelper.show(getString(R.string.unknown_image_path));
            finish();
            return;
        }
        Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
        // readPictureDegree gives the rotation recorded for the file; for example, 90 makes the
        // bitmap turn 90 degrees so it shows upright, and 0 skips the rotation.
        int orientation = BitmapUtils.readPictureDegree(imagePath);
        if(orientation != 0)
            bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
        // Only a decoded bitmap is handed to the layout.
        if(bitmap != null) clipImageLayout.setImage(bitmap);
    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, this, R.id.btn_corp_image, R.id.btn_cancel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_corp_image:
                saveCroppedImage();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void saveCroppedImage() {
        try {
            // The name is the current time in milliseconds, for example 1500000000000, so each
            // save gets a new file in cacheDir.
            File cropImage = StorageUtils.buildFile(
                    StorageUtils.cacheDir, String.valueOf(System.currentTimeMillis()));
            Bitmap cropBitmap = clipImageLayout.clip();
            FileOutputStream fos = new FileOutputStream(cropImage);
            // Written as JPEG at quality 60 out of 100.
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.close();

            Intent data = new Intent();
            data.setData(Uri.fromFile(cropImage));
            // The caller reads the file location from getData() of the returned Intent.
            setResult(Activity.RESULT_OK, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success and after any exception; on failure no result was set, so the caller
        // receives RESULT_CANCELED.
        finish();
    }

    private ClipImageLayout clipImageLayout;

}
