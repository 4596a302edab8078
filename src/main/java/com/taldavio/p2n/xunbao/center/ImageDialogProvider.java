/*
 * Builds the photo dialog for the registration screen when asked, and routes the chosen image back
 * through AvatarPickCallback.
 */
package com.taldavio.p2n.xunbao.center;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;
import com.taldavio.p2n.xunbao.dialog.TakePhotoDialog;

final class ImageDialogProvider implements DialogFactory {

    final RegisterActivity activity;

    ImageDialogProvider(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseDialog createDialog() {
        // Stored on the activity so that its onActivityResult can forward results to this dialog.
        activity.imagePicker = new TakePhotoDialog(activity.self(), new AvatarPickCallback(this));
        return activity.imagePicker;
    }
}
