package com.taldavio.p2n.frame.http;

import b.bc;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements b.i {

    HttpRequest request;
    String errorMessage;
    JSONObject data;
    boolean failed;

    public ResponseCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void a(b.h call, bc response) throws IOException {
        String responseBody;
        if (response.c()) {
            responseBody = response.f().e();
            try {
                data = new JSONObject(responseBody);
                request.onSuccess(data);
            } catch (JSONException e) {
                failed = true;
                errorMessage = String.format("error service return message can't transform to JsonObject:%s", responseBody);
            }
        } else {
            failed = true;
            errorMessage = AppUtils.getString3(R.string.abnormal_server);
        }
        MainThreadHandler.postToMain(new SuccessTask(this));
    }

    @Override
    public void a(b.h call, IOException e) {
        if (!call.d()) {
            MainThreadHandler.postToMain(new FailureTask(this));
        }
    }

}
