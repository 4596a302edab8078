package com.taldavio.p2n.xunbao;

/**
 * The attribute groups that the project's own widgets read with obtainStyledAttributes, taken from R
 * (res/values/attrs.xml). The widgets read them by index, so each group lists its attributes in that order:
 * NoScrollViewPager {noScroll}, IndicatorRadioGroup {preInflate, itemLayout}.
 */
public final class Styleables {

    public static final int[] NoScrollViewPager = R.styleable.NoScrollViewPager;

    public static final int[] IndicatorRadioGroup = R.styleable.IndicatorRadioGroup;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private Styleables() {
    }
}
