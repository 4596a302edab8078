/*
 * Runs on the main thread after a request fails at the transport level: it shows a fixed retry
 * message, then dispatches the result so the loading indicator is hidden and any handler event is
 * posted.
 */
package com.taldavio.p2n.frame.http;

class FailureTask implements Runnable {

    final ResponseCallback callback;

    FailureTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The message is fixed, so the cause of the transport failure is not shown to the user.
        callback.request.showErrorMessage(new ErrorMessage("由于访问过多,请重新加载~"));
        callback.request.dispatchResult();
    }

}
