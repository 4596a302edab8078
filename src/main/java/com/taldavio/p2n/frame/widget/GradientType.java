package com.taldavio.p2n.frame.widget;

/**
     * Enum to define gradient type
     */
    public enum GradientType {
        LINEAR,
        RADIAL
}
