/*
 * Adapter that puts one header row, inflated once in the constructor, at position 0 ahead of the
 * base adapter's rows. The header has its own view type and a holder with no binding, and it is
 * never passed to bindItem. Item positions are not shifted, so list item i appears at position i +
 * 1 and subclasses must subtract one when indexing items.
 */
package com.taldavio.p2n.frame.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class HeaderRecyclerAdapter<T, V extends ViewDataBinding, H extends ViewDataBinding> extends BaseRecyclerAdapter<T, V> {

    public H headerBinding;

    public HeaderRecyclerAdapter(Context context, int headerLayoutRes) {
        this(context, null, headerLayoutRes, null);
    }

    public HeaderRecyclerAdapter(Context context, int headerLayoutRes, ViewGroup parent) {
        this(context, null, headerLayoutRes, parent);
    }

    /**
     * The header binding is created here, once, and the same instance is reused for every header
     * holder.
     */
    public HeaderRecyclerAdapter(Context context, List<T> items, int headerLayoutRes, int layoutRes, ViewGroup parent) {
        super(context, items, layoutRes);
        headerBinding = DataBindingUtil.inflate(inflater, headerLayoutRes, parent, false);
    }

    public HeaderRecyclerAdapter(Context context, List<T> items, int headerLayoutRes, ViewGroup parent) {
        // The item layout defaults to 0, as in the base adapter.
        this(context, items, headerLayoutRes, 0, parent);

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; an empty list still shows the header row.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public void bindHolder(BindingViewHolder holder, int position) {
        // The header holder has no binding to bind, so position 0 is skipped.
        if (position == 0)
            return;
        super.bindHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // 0x1a2 is the view type of the header row
        return position == 0 ? 0x1a2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BindingViewHolder<V> createHolder(ViewGroup parent, int viewType) {
        // The header holder is built from the root view alone, so it gets no click handler and the
        // listener never sees header clicks.
        return viewType == 0x1a2 ? new BindingViewHolder<>(headerBinding.getRoot()) : super.createHolder(parent, viewType);
    }
}
