/*
 * Caches dialogs in one shared instance, keyed by an activity's toString() and then by a
 * caller-chosen tag. toggleDialog creates a dialog through its factory only on the first use of a
 * tag, then shows or dismisses that cached dialog. isDialogShowing reads the same cache.
 * releaseDialogs drops one activity's cache.
 */
package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.activity.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class DialogManager {

    private static final DialogManager instance = new DialogManager();

    private final Map<String, Map<String, BaseDialog>> dialogsByActivity = new HashMap<>();

    public static void toggleDialog(BaseActivity activity, String tag, DialogFactory dialogFactory) {
        instance.toggleDialogInstance(activity, tag, dialogFactory);
    }

    public static void releaseDialogs(String activityKey) {
        instance.removeDialogs(activityKey);
    }

    public static boolean isDialogShowing(BaseActivity activity, String tag) {
        return instance.checkDialogShowing(activity, tag);
    }

    public void toggleDialogInstance(BaseActivity activity, String tag, DialogFactory dialogFactory) {
        // The key is whatever toString() returns, so releaseDialogs must be given that same string
        // to drop this activity's dialogs.
        String activityKey = activity.toString();
        Map<String, BaseDialog> dialogsByTag = dialogsByActivity.get(activityKey);
        if (dialogsByTag == null) {
            dialogsByTag = new HashMap<>();
            dialogsByActivity.put(activityKey, dialogsByTag);
        }
        BaseDialog dialog = dialogsByTag.get(tag);
        // The factory is called only when this activity has no dialog under the tag, so later
        // toggles reuse the first dialog.
        if (dialog == null) {
            dialog = dialogFactory.createDialog();
            dialogsByTag.put(tag, dialog);
        }
        // Shows the dialog when it is hidden, and dismisses it when it is showing.
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Drops the references only: dialogs still showing are not dismissed here. An unknown key does
     * nothing.
     */
    public void removeDialogs(String activityKey) {
        Map<String, BaseDialog> dialogsByTag = dialogsByActivity.get(activityKey);
        if (dialogsByTag != null) {
            dialogsByTag.clear();
        }
        if (dialogsByActivity.containsKey(activityKey)) {
            dialogsByActivity.remove(activityKey);
        }
    }

    public boolean checkDialogShowing(BaseActivity activity, String tag) {
        String activityKey = activity.toString();
        Map<String, BaseDialog> dialogsByTag = dialogsByActivity.get(activityKey);
        if (dialogsByTag == null) {
            return false;
        }
        BaseDialog dialog = dialogsByTag.get(tag);
        // Returns false when the tag was never toggled for this activity, or when the activity's
        // dialogs were released.
        return dialog != null && dialog.isShowing();
    }
}
