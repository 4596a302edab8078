/*
 * Opens the prop list screen when the view is clicked. asView attaches a new listener to the given
 * view and returns that view so the call can be chained inline.
 */
package com.taldavio.p2n.xunbao.listener;

import android.content.Intent;
import android.view.View;

import com.taldavio.p2n.xunbao.treasure.PropListActivity;

public class PropListClickListener implements View.OnClickListener {
    public static View asView(View view) {
        view.setOnClickListener(new PropListClickListener());
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), PropListActivity.class);
        v.getContext().startActivity(intent);
    }
}
