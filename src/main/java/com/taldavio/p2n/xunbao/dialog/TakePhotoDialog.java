/*
 * Lets the user take or pick a photo, crops it, and reports the cropped image's path to a
 * callback. A button click starts the camera (request 1001) or the gallery (request 1002) through
 * the host activity, then dismisses the dialog. The host must forward its onActivityResult here;
 * that method sends a usable image to the crop screen (request 1003) and passes the crop's path to
 * the callback. photoFile carries the camera capture across these steps so the capture can be
 * deleted afterwards.
 */
package com.taldavio.p2n.xunbao.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.StorageUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.CropImageActivity;

import java.io.File;

public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Set only by takePhoto, so it stays null when the image came from the gallery.
	 */
	private File photoFile;
	private Activity activity;
	private ImagePathCallback callback;

	public TakePhotoDialog(Activity activity, ImagePathCallback callback) {
		super(activity, R.layout.dialog_take_photo);
		this.activity = activity;
		this.callback = callback;

		setCancelable(true);
		setCanceledOnTouchOutside(true);

		bindButtons();
	}

	/**
	 * Request 1003 brings the crop result back to onActivityResult.
	 */
	private void cropImage(String imagePath) {
		activity.startActivityForResult(CropImageActivity.createIntent(activity, imagePath),
			1003);
	}

	private void bindButtons() {
		setViewClickListener(R.id.btn_pick_photo, this)
			.setViewClickListener(R.id.btn_take_photo, this)
			.setViewClickListener(R.id.btn_cancel, this);
	}

	/**
	 * Checks for camera hardware and mounted external storage first. If either is missing, it
	 * shows a toast instead of launching the camera.
	 */
	private void takePhoto() {
		if (!AppUtils.getContext().getPackageManager()
			.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			ToastHelper.show(AppUtils.getString(R.string.there_is_no_camera));
		} else if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ToastHelper.show(AppUtils.getString(R.string.please_insert_the_sd_card));
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The capture is named after the current milliseconds at the external storage root, so
			// separate shots get separate files.
			photoFile = new File(Environment.getExternalStorageDirectory(),
				System.currentTimeMillis() + ".jpg");
			// With EXTRA_OUTPUT set, the camera writes the image into photoFile, which is why the
			// 1001 result reads its path from that file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, 1001);
		}
	}

	private void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 1002);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1001) {
			if (resultCode == Activity.RESULT_OK) {
				String imagePath = photoFile.getAbsolutePath();
				cropImage(imagePath);
			} else {
				// A cancelled capture leaves an unused file, so it is deleted.
				photoFile.delete();
			}
		} else if (requestCode == 1002) {
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				// A null path means the picked uri could not be resolved to a file, so the user is
				// told the image does not exist.
				String imagePath = StorageUtils.getPathFromUri(data.getData());
				if (imagePath == null) {
					ToastHelper.show(AppUtils.getString(R.string.image_not_exists));
				} else {
					cropImage(imagePath);
				}
			}
		} else if (requestCode == 1003) {
			// The camera capture is no longer needed once cropping ends, whether or not the crop
			// succeeded. photoFile is null when the image was picked from the gallery.
			if (photoFile != null) {
				photoFile.delete();
			}
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				// Only the path part of the returned uri reaches the callback.
				callback.onPathSelected(uri.getPath());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pick_photo:
			pickPhoto();
			break;
		case R.id.btn_take_photo:
			takePhoto();
			break;
		}
		// Every button, cancel included, closes the dialog; results arrive later through
		// onActivityResult.
		dismiss();
	}
}
