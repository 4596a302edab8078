package com.taldavio.p2n.xunbao.listener;

public class Flag {
    public boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
