/*
 * Copies the label of the tapped popup entry onto the type button and closes the popup. The tapped
 * view must be a ViewGroup whose first child is a TextView, or the casts throw.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class SearchTypeClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchTypeClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeButton.setText(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString());
        activity.typePopup.dismiss();
    }

}
