package com.taldavio.p2n.frame.widget.indicator;

import android.widget.CompoundButton;

/**
 * Moves the pager to the checked button's index in the group; an uncheck only triggers the layout
 * request.
 */
class RadioGroupCheckListener implements CompoundButton.OnCheckedChangeListener {

    final IndicatorRadioGroup group;

    RadioGroupCheckListener(IndicatorRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (group.forceLayout) {
            buttonView.requestLayout();
        }
        int index = group.indexOfChild(buttonView);
        if (isChecked) {
            // Skipped when the pager is already there, so pager-driven checks do not call
            // setCurrentItem again.
            if (group.viewPager.getCurrentItem() != index) {
                group.viewPager.setCurrentItem(index);
            }
        }
    }

}
