/*
 * Handles taps in a screen-ad list. Row clicks do nothing. A tap on the praise button switches
 * that button's icon to the pressed image and its label to the liked text, changing only the
 * views.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.R;

class AdvPraiseClickListener extends ItemEventListener
{
	final ScreenAdvAdapter adapter;
	final ScreenAdvActivity activity;

	AdvPraiseClickListener(ScreenAdvAdapter adapter, ScreenAdvActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onItemClick(int realPos)
	{
	}

	@Override
	public void onItemViewClick(View view, int realPos)
	{
		if (view.getId() == R.id.btn_praise) {
			// Both views are looked up inside the tapped button, so the item layout must place
			// them as its children or these lookups return null.
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_praise_state);
			TextView textView = (TextView) view.findViewById(R.id.tv_praise_state);
			imageView.setImageResource(R.mipmap.btn_pressed_good);
			textView.setText("已点赞");
		}
	}
}
