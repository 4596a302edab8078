/*
 * Creates the dialog that DialogManager caches the first time a tag is toggled.
 */
package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.activity.BaseDialog;

public interface DialogFactory {

    BaseDialog createDialog();
}
