/*
 * Reports whether the current input is acceptable, for example to enable a button.
 */
package com.taldavio.p2n.frame.listener;

public interface InputValidator {

    boolean isValid();
}
