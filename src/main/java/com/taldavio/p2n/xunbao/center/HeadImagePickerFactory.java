/*
 * Builds the photo picker for the avatar and stores it in the activity's imagePicker field as well
 * as returning it. Picked image paths go to a HeadImageCallback.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;
import com.taldavio.p2n.xunbao.dialog.TakePhotoDialog;

class HeadImagePickerFactory implements DialogFactory
{
	final UpdateUserInfoActivity activity;

	HeadImagePickerFactory(UpdateUserInfoActivity mineProfileActivity)
	{
		activity = mineProfileActivity;
	}

	@Override
	public BaseDialog createDialog()
	{
		activity.imagePicker = new TakePhotoDialog(activity.self(), new HeadImageCallback(this));
		return activity.imagePicker;
	}
}
