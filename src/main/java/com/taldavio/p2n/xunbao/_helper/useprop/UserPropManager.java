/*
 * Keeps the user's prop list and ties it to one or more recyclers, each under an act id with its
 * own equip slot. When created while logged in, it loads the list from the local temp database,
 * calls register and sends a sync request. Adapters, listeners and slots all change the same props
 * list and then call refreshAll, so every bound recycler shows the same counts. A forced
 * RefreshEvent that matches this manager reloads the list from the database.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.lifecycle.LifeCycleHelper;
import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.widget.explosion.ExplosionField;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.launch.sync.PropSyncRequest;
import com.taldavio.p2n.xunbao.launch.sync.RefreshEvent;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPropManager extends LifeCycleHelper {
    /**
     * Shared with the listeners in this package, which remove props that reach amount 0 and put
     * them back at the front when returned.
     */
    List<PropInfoDao> props = new ArrayList<PropInfoDao>();
    private HashMap<String, PropAdapter> adapters = new HashMap<String, PropAdapter>();
    private HashMap<String, PropItemClickListener> itemListeners = new HashMap<String, PropItemClickListener>();
    private ExplosionField explosionField;
    UserPropAnimView animView;

    {
        // Runs for every constructor, so a manager built while logged out stays empty until init
        // is called again.
        init();
    }

    private void bindLongClick(PropHolder holder) {
        PropClickListener clickListener =  new PropClickListener(this, holder);
        holder.icon.setOnLongClickListener(clickListener);
    }

    private void reload(boolean notify) {
        props.clear();
        // Refills the same list object instead of replacing it, since the listeners and callers of
        // getProps hold this reference.
        props.addAll(DbUtils.getTempDb().findAll(PropInfoDao.class));
        if (notify) {
            refreshAll();
        }
    }

    final void refreshAll() {
        for (PropAdapter adapter : adapters.values()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public String getPropToolsId(String actId) {
        PropItemClickListener itemClickListener = itemListeners.get(actId);
        // Returns null when no recycler was bound for actId or when its slot is empty.
        if (itemClickListener == null) return null;
        PropInfoDao info = (itemClickListener.holder).prop;
        if (info != null) {
            return info.getToolsId();
        }
        return null;
    }

    public void setExplosionField(ExplosionField explosionField) {
        this.explosionField = explosionField;
    }

    public void setAnimView(UserPropAnimView animView) {
        this.animView = animView;
    }

    public void bindRecycler(String actId, RecyclerView recyclerView, PropAdapter adapter, PropHolder holder) {
        bindRecycler(actId, recyclerView, adapter, holder, null);
    }

    public void bindRecycler(String actId, RecyclerView recyclerView, PropAdapter adapter, PropHolder holder, ItemEventListener eventListener) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Binding the same act id again replaces the adapter and item listener kept for it.
        adapters.put(actId, adapter);
        bindLongClick(holder);
        PropItemClickListener itemClickListener = new PropItemClickListener(this, holder, eventListener);
        itemListeners.put(actId, itemClickListener);
        adapter.setListener(itemClickListener);
    }

    public void useProp(String actId) {
        PropItemClickListener listener = itemListeners.get(actId);
        if (listener == null) {
            return;
        }

        PropInfoDao info = listener.holder.prop;
        if (info != null) {
            if (explosionField != null) {
                explosionField.explode(listener.holder.icon);
            }
            // An equipped prop with amount 0 is its last unit and is already out of the list, so
            // using it empties the slot. Otherwise one unit comes off the stock, and a prop that
            // reaches 0 leaves the list but stays in the slot.
            if (info.getAmount() == 0) {
                listener.holder.bind(null);
            } else {
                info.setAmount(info.getAmount() - 1);
                if (info.getAmount() == 0) {
                    props.remove(info);
                }
                refreshAll();
            }
        }
    }

    public void init() {
        if (AccountManager.getInstance().isLoggedIn()) {
            reload(false);
            register();
            RequestSender.sendJsonPost(new PropSyncRequest(this));
        }
    }

    public List<PropInfoDao> getProps() {
        return props;
    }

    @Subscribe public void onEvent(RefreshEvent e) {
        if (e.matchesTag(this)) {
            if (e.force) {
                reload(true);
            }
        }
    }
}
