/*
 * Receives OkHttp results on a worker thread, records the outcome in its fields, and hands itself
 * to the main thread inside a ResponseTask or FailureTask. A 2xx response whose body parses as
 * JSON is stored and passed to onSuccess at once; a non-2xx status or unparsable text sets failed
 * together with a message. The tasks read these fields later, so the callback is the state shared
 * between the two threads.
 */
package com.taldavio.p2n.frame.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements Callback {

    HttpRequest request;
    String errorMessage;
    JSONObject data;
    boolean failed;

    public ResponseCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody;
        // isSuccessful covers status codes 200 to 299 only; for any other status the body is not
        // read.
        if (response.isSuccessful()) {
            // string reads the whole body into memory and consumes it, so it can be read only
            // once.
            responseBody = response.body().string();
            try {
                data = new JSONObject(responseBody);
                // onSuccess runs here on the worker thread, before the main-thread task is posted,
                // so work it does is finished before onResponse runs.
                request.onSuccess(data);
            } catch (JSONException e) {
                failed = true;
                errorMessage = String.format("error service return message can't transform to JsonObject:%s", responseBody);
            }
        } else {
            failed = true;
            errorMessage = AppUtils.getString(R.string.abnormal_server);
        }
        // Posted on every response path, so each response ends in showErrorMessage or onResponse,
        // followed by dispatchResult.
        MainThreadHandler.postToMain(new ResponseTask(this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call posts nothing, so no message is shown, dispatchResult does not run, the
        // loading indicator stays up and no handler event is posted.
        if (!call.isCanceled()) {
            MainThreadHandler.postToMain(new FailureTask(this));
        }
    }

}
