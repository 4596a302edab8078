/*
 * Runs on the main thread after a response arrives: it shows the recorded error when the callback
 * marked a failure, or otherwise passes the parsed JSON to onResponse, then dispatches the result.
 */
package com.taldavio.p2n.frame.http;

class ResponseTask implements Runnable {

    final ResponseCallback callback;

    ResponseTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.failed) {
            callback.request.showErrorMessage(new ErrorMessage(callback.errorMessage));
        } else {
            callback.request.onResponse(callback.data);
        }
        // Runs in both branches, so the loading indicator is hidden and the handler event is
        // posted even after an error.
        callback.request.dispatchResult();
    }
}
