/*
 * Shows one ProgramInfo per row with a thumbnail color chosen by position, and sends clicks on
 * each row's praise button to AdvPraiseClickListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.recycler.ClickBinder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ProgramInfo;
import com.taldavio.p2n.xunbao.databinding.ScreenAdvItemBinding;

final class ScreenAdvAdapter extends BaseRecyclerAdapter<ProgramInfo, ScreenAdvItemBinding> {

	final ScreenAdvActivity activity;

	public ScreenAdvAdapter(ScreenAdvActivity activity, Context context) {
		super(context, R.layout.center_activity_screen_adv_item);
		this.activity = activity;
		setListener(new AdvPraiseClickListener(this, activity));
	}

	@Override
	protected void bindItem(ScreenAdvItemBinding binding, int position) {
		binding.setAdv(items.get(position));
		// Colors repeat every four rows: position 5 gives 5 % 4 = 1, the second color.
		binding.flBgThumb.setBackgroundColor(ScreenAdvActivity.adColors[position % ScreenAdvActivity.adColors.length]);
	}

	@Override
	protected void attachClickListener(ScreenAdvItemBinding binding, ClickBinder clickBinder) {
		// Only the praise button is bound to the shared listener.
		clickBinder.bindClickListener(binding.btnPraise);
	}
}
