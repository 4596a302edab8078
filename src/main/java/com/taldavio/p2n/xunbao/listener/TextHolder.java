/*
 * Wraps one string that is fixed at construction, exposed through a getter with no setter.
 */
package com.taldavio.p2n.xunbao.listener;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
