package com.taldavio.p2n.frame.widget.indicator;

import android.support.v4.view.ei;

/**
 * Only b(int) acts: it checks the button at that position in the group.
 */
class RadioGroupPageListener implements ei {

    final IndicatorRadioGroup group;

    RadioGroupPageListener(IndicatorRadioGroup group) {
        this.group = group;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        group.checkItem(position);
    }

    @Override
    public void a(int state) {

    }

}
