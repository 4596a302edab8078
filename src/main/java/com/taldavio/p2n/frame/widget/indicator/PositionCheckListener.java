package com.taldavio.p2n.frame.widget.indicator;

import android.widget.CompoundButton;

/**
 * Moves the pager to this button's fixed position when the button becomes checked.
 */
class PositionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final IndicatorView view;
    private int position;

    public PositionCheckListener(IndicatorView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Requests a layout on every change, whether checked or unchecked.
        buttonView.requestLayout();
        if (isChecked) {
            if (view.viewPager.getCurrentItem() != position) {
                view.viewPager.setCurrentItem(position);
            }
        }
    }

}
