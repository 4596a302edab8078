/*
 * Receives the path of an image the user picked. The file is decoded and shown at once in the
 * profile avatar view, then uploaded as a file under the "headImg" field.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.BitmapFactory;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.center.account.AvatarUpdateRequest;
import com.taldavio.p2n.xunbao.dialog.ImagePathCallback;

import java.io.File;

class HeadImageCallback implements ImagePathCallback
{
	final HeadImagePickerFactory factory;

	HeadImageCallback(HeadImagePickerFactory factory)
	{
		this.factory = factory;
	}

	@Override
	public void onPathSelected(String path)
	{
		// Display Local Image
		factory.activity.avatarView.
				setImageBitmap(BitmapFactory.decodeFile(path));

		// Upload Local Image to Remote Server
		AvatarUpdateRequest request = new AvatarUpdateRequest(this);

		// The request returned by setFile, with the file attached, is what sendUpload sends.
		RequestSender.sendUpload(request.setFile("headImg", new File(path)));
	}
}
