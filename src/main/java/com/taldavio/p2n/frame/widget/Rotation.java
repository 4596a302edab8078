package com.taldavio.p2n.frame.widget;

/**
     * Enum to define rotation parameter
     */
    public enum Rotation {
        /**
         * Clockwise rotation in quarter turns.
         */
        CW_0,
        CW_90,
        CW_180,
        CW_270
    }
