/*
 * Base for one point task shown in a list row. It maps a state number from the subclass's
 * computeState() to the row's button label and routes button clicks to one hook per state. bind()
 * attaches an IntegralViewHolder, makes this task the button's click listener and fills the row.
 * refresh() recomputes the state only while a holder is bound, and unbind() drops the holder.
 */
package com.taldavio.p2n.xunbao._helper.integral;

import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.listener.UserEvent;

public abstract class IntegralTask implements View.OnClickListener {
    private IntegralTaskInfo taskInfo;
    private IntegralViewHolder holder;

    /**
     * Holds the last computeState() result. Values 0 to 3 select onClaimClick, onClaimedClick,
     * onGainPointsClick and onCompletedClick; -1 and any other value do nothing on click.
     */
    private int state;

    public IntegralTask(IntegralTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        // setup() runs inside this constructor, before the subclass's field initializers, so it
        // cannot rely on subclass fields being set.
        setup();
    }

    private void updateButton(int state) {
        // Requires a bound holder.
        TextView button = holder.actionButton;
        switch (state) {
            case 1:
                button.setText("已领取");
                break;
            case 0:
                button.setText("领取");
                break;
            case -1:
                button.setText("领取");
                // Only state -1 touches the enabled flag; the other cases leave it as it was.
                button.setEnabled(false);
                break;
            case 2:
                button.setText("领积分");
                break;
            case 3:
                button.setText("已完成");
                break;
            default:
                // An unknown state shows its raw number, so state 5 gives a label ending in 5.
                button.setText("状态" + state);
                break;
        }
    }

    public abstract void setup();

    private int refreshState() {
        // Stores the fresh state so that onClick acts on the same state the button shows.
        state = computeState();
       return state;
    }

    public void bind(IntegralViewHolder holder) {
        // Binding makes this task the button's click listener and redraws the whole row.
        this.holder = holder;
        this.holder.actionButton.setOnClickListener(this);
        updateView();
    }

    public void onUserEvent(UserEvent event) {

    }

    public IntegralTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void refresh() {
        // Does nothing while unbound, and unlike updateView it only updates the button, not the
        // texts or the icon.
        if (holder != null) {
            int state = refreshState();
            updateButton(state);
        }
    }

    protected abstract int computeState();

    protected void onCompletedClick(View v) {
        ToastHelper.show("你已经完成该任务了");
    }

    protected void onGainPointsClick(View v) {
    }

    protected void onClaimClick(View v) {
    }

    protected void onClaimedClick(View v) {
    }

    public void playAnimation() {
        if (holder != null) {
            holder.playAnimation();
        }
    }

    public void unbind() {
        holder = null;
    }

    protected String getTitleText() {
        return taskInfo.getTitle();
    }

    protected void updateView() {
        // Expects a bound holder. The state is refreshed first so the label and later clicks
        // agree.
        updateButton(refreshState());
        holder.nameText.setText(getTitleText());
        holder.pointsText.setText(String.format("%d积分", taskInfo.getIntegral()));
        holder.icon.setImageResource(taskInfo.getIconRes());
    }

    @Override
    public final void onClick(View v) {
        if (state == 0) {
            onClaimClick(v);
        } else if (state == 1) {
            onClaimedClick(v);
        } else if (state == 2) {
            onGainPointsClick(v);
        } else if (state == 3) {
            onCompletedClick(v);
        }
    }
}
