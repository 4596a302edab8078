/*
 * Holds the four views of one task row and links the row to a task and, optionally, to a
 * fly-animation overlay. setTask binds the task, which fills the views and takes over the button's
 * clicks, and unregister() unbinds it. playAnimation flies a snapshot of the container given to
 * setAnimTarget.
 */
package com.taldavio.p2n.xunbao._helper.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.lifecycle.LifeCycleHelper;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.google.common.base.Preconditions;

public class IntegralViewHolder extends LifeCycleHelper {
	private View container;
	private IntegralAnimView animView;
	private IntegralTask task;

	public ImageView icon;
	public TextView actionButton;
	public TextView nameText;
	public TextView pointsText;
	
	public IntegralViewHolder(View container) {
		Logger.debug(tag, (Object) ("IntegralViewContainer() called with: " + "container = [" + container + "]"));
		this.icon = (ImageView) container.findViewById(R.id.iv_thumb);
		this.actionButton = (TextView) container.findViewById(R.id.btn_integral);
		this.nameText = (TextView) container.findViewById(R.id.tv_name);
		this.pointsText = (TextView) container.findViewById(R.id.tv_integral);

		// Fails fast if the layout lacks any of the four ids, instead of failing later on first
		// use.
		Preconditions.checkNotNull(icon);
		Preconditions.checkNotNull(actionButton);
		Preconditions.checkNotNull(nameText);
		Preconditions.checkNotNull(pointsText);
	}

	/**
	 * Until this is called, playAnimation does nothing.
	 */
	public void setAnimTarget(View container, IntegralAnimView animView) {
		this.container = container;
		this.animView = animView;
	}

    public void setTask(IntegralTask integralTask) {
        this.task = integralTask;
        // Binding fills the row at once, which the views found in the constructor make possible.
        this.task.bind(this);
    }

	@Override
	public void unregister() {
		super.unregister();
        // Unbinds only when a task was set; the task then holds no reference to this holder.
        if(task != null){
            task.unbind();
        }
	}

	public void playAnimation() {
		if (container != null && animView != null) {
			animView.playFlyAnimation(container);
		}
	}
}
