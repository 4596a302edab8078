/*
 * Wraps one message string that HttpRequest.showErrorMessage shows when it is not empty.
 */
package com.taldavio.p2n.frame.http;

public class ErrorMessage {
    private String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
