/*
 * Generic RecyclerView adapter built on data binding: each row inflates one layout into a
 * ViewDataBinding, and subclasses fill it in through bindItem. createHolder wraps the binding in a
 * BindingViewHolder, gives its click handler the current ItemEventListener, and lets subclasses
 * register child views through attachClickListener. Item count is simply the size of the list.
 */
package com.taldavio.p2n.frame.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Never null: a null argument is replaced by an empty ArrayList, while a list that is passed
     * in is used directly, so the caller's later changes to it show up here.
     */
    public final List<T> items;
    public final LayoutInflater inflater;

    /**
     * 0 when a constructor without a layout is used; createBinding is the hook for supplying
     * another layout.
     */
    private final int layoutRes;
    private ItemEventListener listener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }


    public BaseRecyclerAdapter(Context context, int layoutRes) {
        this(context, null, layoutRes);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items == null ? new ArrayList<T>() : items;
        inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected V createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, layoutRes, parent, false);
    }

    protected abstract void bindItem(V binding, int position);

    /**
     * Empty by default; subclasses pass child views to clickBinder.bindClickListener so that their
     * clicks reach onItemViewClick.
     */
    protected void attachClickListener(V binding, ClickBinder clickBinder) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);

    }

    public void bindHolder(BindingViewHolder<V> holder, int position) {
        bindItem(holder.binding, position);
    }

    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public BindingViewHolder<V> createHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent, viewType);
        BindingViewHolder<V> holder = new BindingViewHolder<V>(binding);
        // The listener is copied into each holder when the holder is created, so setListener only
        // affects holders created after the call.
        holder.clickHandler.itemListener = listener;
        attachClickListener(binding, holder.clickHandler);
        return holder;
    }
}
