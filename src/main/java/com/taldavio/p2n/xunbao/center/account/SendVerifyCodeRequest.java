/*
 * Requests an SMS verification code for a mobile number and scene, and moves the send button
 * through its states. Before sending, the button is disabled with a sending label. On success, a
 * countdown starts after 100 ms and a SendCodeResultEvent carries the reply data; any error resets
 * the button. countdownSeconds and sendButton are package-visible so that CountdownTask can read
 * and change them.
 */
package com.taldavio.p2n.xunbao.center.account;

import android.os.Looper;
import android.widget.TextView;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;

import java.util.HashMap;

import org.json.JSONObject;

public class SendVerifyCodeRequest extends JsonRequest {

    private String mobile;
    private int scene;
    TextView sendButton;
    /**
     * Counts down by one per second; resetButton puts it back to 60.
     */
    int countdownSeconds = 60;

    public SendVerifyCodeRequest(Object context, int scene, String mobile, TextView sendButton) {
        super(context, ApiUrls.smsValidateCodeUrl);
        this.mobile = mobile;
        this.sendButton = sendButton;
        this.scene = scene;
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("scene", scene);
        params.put("mobile", mobile);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) {
            resetButton(false);
            return;
        }
        // The countdown is posted under this request's tag and reuses the single countdownTask
        // instance, which reposts itself every second.
        MainThreadHandler.postDelayedByTag(getTag(), countdownTask, 100L);
        setHandler(new SendCodeResultEvent(json.optString("data")));
    }

    @Override protected void showErrorMessage(ErrorMessage err) {
        super.showErrorMessage(err);
        resetButton(false);
    }

    @Override protected boolean onBeforeSend() {
        showSendingState();
        return super.onBeforeSend();
    }

    private void showSendingState() {
        sendButton.setText(R.string.sending);
        sendButton.setEnabled(false);
    }

    /**
     * Field initializers run before the constructor body, so this task exists before any send.
     * CountdownTask reposts itself through this field.
     */
    Runnable countdownTask = new CountdownTask(this);

    void resetButton(boolean isInit) {
        countdownSeconds = 60;
        sendButton.setClickable(true);
        // Off the main thread, a ResetButtonTask is posted to update the views. isInit picks the
        // first-time label over the retry label.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateButtonText(isInit);
        } else {
            MainThreadHandler.postToMain(new ResetButtonTask(this, isInit));
        }
    }

    void updateButtonText(boolean isInit) {
        sendButton.setEnabled(true);
        if (isInit) {
            sendButton.setText(R.string.get_verify_code);
        } else {
            sendButton.setText(R.string.re_get_verify_code);
        }
    }
}
