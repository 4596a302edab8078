/*
 * Drives one favorite button. On creation it asks the server whether the goods item is already a
 * favorite, and on click it sends an add request; results arrive as event bus events that update
 * the button. The state field blocks clicks while a request is out (0) and allows them once this
 * helper's FavoriteCheckEvent or FollowResultEvent arrives (1). The constructor registers with
 * LifeCycleRegistry, and release must be called to unregister and cancel this helper's HTTP calls.
 */
package com.taldavio.p2n.xunbao._helper;

import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.http2.HttpClient;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.FollowResultEvent;
import com.taldavio.p2n.xunbao.center.account.AddFavoriteRequest;
import com.taldavio.p2n.xunbao.center.account.FavoriteCheckEvent;
import com.taldavio.p2n.xunbao.center.account.FavoriteCheckRequest;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.google.common.eventbus.Subscribe;

public class CollectButtonHelper implements View.OnClickListener {

    private String tag;
    private TextView button;
    private String collectId;
    private String goodsId;
    private int state;
    private int index;

    public CollectButtonHelper (TextView button, int index, String goodsId) {
        // Unique per instance through the identity hash; toString returns it, and release cancels
        // calls by this same string.
        this.tag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
        LifeCycleRegistry.register(this);
        this.button = button;
        this.goodsId = goodsId;
        this.index = index;
        refreshState();
    }

    /**
     * If the check request is sent, clicks wait for its FavoriteCheckEvent; if sending fails,
     * state becomes 1 so the button stays usable.
     */
    private void refreshState() {
        if (RequestSender.sendJsonPost(new FavoriteCheckRequest(this, goodsId))) {
            state = 0;
        } else {
            state = 1;
        }
    }

    public void release() {
        LifeCycleRegistry.unregister(this);
        HttpClient.getInstance().cancelCalls(tag);
    }

    @Override
    public void onClick(View v) {
        if (state != 0) {
            String text = button.getText().toString();
            // The button's current text decides the action: the plain label sends an add request,
            // the collected label only shows a fixed toast, and the collecting label matches
            // neither and does nothing.
            if (AppUtils.getString(R.string.collect).equals(text)) {
                if (RequestSender.sendJsonPost(new AddFavoriteRequest(this, goodsId, index))) {
                    state = 0;
                    button.setText(AppUtils.getString(R.string.collecting));
                    button.setEnabled(false);
                }
            } else if (AppUtils.getString(R.string.collect_has).equals(text)) {
                ToastHelper.show("您已收藏,可在我的收藏中取消该收藏");
            }
        }
    }

    @Override
    public String toString() {
        return tag;
    }

    @Subscribe
    public void onEvent(UserEvent flag) {
        if (flag.value) {
            refreshState();
        }
    }

    @Subscribe
    public void onEvent(FollowResultEvent event) {
        if (!event.rejectsTag(this)) {
            state = 1;
            button.setEnabled(true);
            if (event.success) {
                button.setText(AppUtils.getString(R.string.collect_has));
                button.setSelected(true);
            } else {
                button.setText(AppUtils.getString(R.string.collect));
                button.setSelected(false);
            }
        }
    }

    @Subscribe
    public void onEvent(FavoriteCheckEvent event) {
        if (!event.rejectsTag(this)) {
            state = 1;
            if (event.success) {
                collectId = event.data;
                button.setText(AppUtils.getString(R.string.collect_has));
                button.setSelected(true);
            } else {
                button.setText(AppUtils.getString(R.string.collect));
                button.setSelected(false);
            }
        }
    }
}
