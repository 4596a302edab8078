/*
 * Receives the path of an image chosen in the photo dialog and puts it on the registration screen.
 */
package com.taldavio.p2n.xunbao.center;

import android.graphics.BitmapFactory;

import com.taldavio.p2n.xunbao.dialog.ImagePathCallback;

final class AvatarPickCallback implements ImagePathCallback {

    final ImageDialogProvider dialogProvider;

    AvatarPickCallback(ImageDialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public void onPathSelected(String path) {
        // The path is kept so the avatar can be uploaded after registration succeeds; decodeFile
        // returns null for an unreadable file, which clears the preview.
        dialogProvider.activity.avatarPath = path;
        dialogProvider.activity.avatarImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
