/*
 * Runs a prize wheel of eight items. start wobbles the center view and hands a SpinTask to
 * TaskExecutor, which posts this object to the main thread once per step, so run moves the
 * highlight to the next item. prepare supplies the target index, payload and callback that let the
 * spin stop there and report through SpinFinishTask; cancel stops the spin without a report.
 */
package com.taldavio.p2n.xunbao._helper;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.taldavio.p2n.frame.util.TaskExecutor;
import com.taldavio.p2n.xunbao.R;

public class ShakeWheel implements Runnable {

    private int[] itemIds = new int[] {
            R.id.item0,
            R.id.item1,
            R.id.item2,
            R.id.item3,
            R.id.item4,
            R.id.item5,
            R.id.item6,
            R.id.item7,
    };

    private View centerView;
    private View container;
    private ImageView[] thumbs = new ImageView[itemIds.length];
    private View[] selections = new View[itemIds.length];
    private ObjectAnimator rotateAnimator;

    int index;
    boolean spinning;
    boolean cancelled;
    boolean ready;

    int targetIndex;
    Object payload;
    
    PrizeCallback callback;

    public ShakeWheel (View container) {
        this.container = container;
        bindViews();
    }

    private void bindViews() {
        for (int n = 0; n < thumbs.length; n++) {
            thumbs[n] = (ImageView) container.findViewById(itemIds[n]).findViewById(R.id.iv_goods_thumb);
            selections[n] = container.findViewById(itemIds[n]).findViewById(R.id.v_selected);
        }
        centerView = container.findViewById(R.id.item_center);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * -1 keeps the highlight where the last spin left it. ready is cleared here, so prepare must
     * come after start or the spin keeps waiting.
     */
    public void start(int startIndex) {
        if (startIndex != -1) {
            this.index = startIndex;
        }
        if (null == rotateAnimator) {
            rotateAnimator = ObjectAnimator.ofFloat(
                    centerView,
                    "Rotation",
                    0.0f,  20.0f,  0.0f)
                    .setDuration(300);
            // With three repeats in reverse mode, the wobble plays four 300 ms runs, about 1.2 s
            // in all.
            rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            rotateAnimator.setRepeatCount(3);
        }

        rotateAnimator.start();
        ready = false;
        TaskExecutor.execute(new SpinTask(this));
    }

    public void prepare(int idx, Object payload, PrizeCallback callback) {
        this.callback = callback;
        this.payload = payload;
        ready = true;
        this.targetIndex = idx;
    }

    public ImageView[] getThumbs() {
        return thumbs;
    }

    @Override
    public void run() {
        selections[index].setVisibility(View.GONE);
        // Wraps from 7 back to 0; the previous item's selection view is hidden first, so only one
        // item shows as selected.
        index = (index + 1) % itemIds.length;
        selections[index].setVisibility(View.VISIBLE);
    }
}
