/*
 * RecyclerView adapter over a list of T with optional header and footer views. The header and
 * footer use view types 418 and 419. headerCount shifts adapter positions to data indexes for
 * binding. Subclasses create and bind item holders, and each new holder receives the adapter's
 * ItemClickListener. On a GridLayoutManager it installs GridSpanSizeLookup so the header fills a
 * row.
 */
package com.taldavio.p2n.frame.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final LayoutInflater inflater;
    protected final Context context;
    private final List<T> data;
    private final Object lock = new Object();

    private View headerView;
    private View footerView;

    private int getRealPosition(int position) {
        // With a headerCount of 1, adapter position 3 maps to data index 2.
        return position - headerCount;
    }

    @Override
    public int getItemCount() {
        // The data size plus headerCount; for example, 5 items with one header give 6.
        return data.size() + headerCount;
    }

    private int  headerCount;


    private ItemClickListener itemClickListener;


    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes an empty ArrayList; otherwise the caller's list object is kept and
        // read directly.
        this.data = data == null ? new ArrayList<T>() : data;
        inflater = LayoutInflater.from(context);
    }


    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grids need a span lookup; other layout managers are left unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridManager));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        // Header and footer holders are not bound. Items are bound with their data index, not
        // their adapter position.
        if (itemViewType != 418 && itemViewType != 419) {
            final int rPosition = getRealPosition(position);
            bindItemViewHolder((VH) holder, rPosition);
        }
    }

    protected void setClickListener(VH viewHolder) {
        // The holder takes the listener value current at creation time.
        viewHolder.itemClickListener = itemClickListener;
    }

    public abstract void bindItemViewHolder(VH holder, int relPosition);

    @Override
    public int getItemViewType(int position) {
        // 418 is the header view type, 419 the footer view type
        if (headerView != null && position == 0) {
            return 418;
        } else if (footerView != null && position == getItemCount() - 1) {
            return 419;
        }
        return getItemType(position);
    }

    /**
     * Defaults to a single type. A subclass returning 418 or 419 would have its items skipped by
     * onBindViewHolder.
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type also needs its view to be set; otherwise the type falls through to
        // createItemViewHolder.
        if (headerView != null && viewType == 418) {
            holder = new HeaderFooterViewHolder(this, headerView);
        } else if (footerView != null && viewType == 419) {
            holder = new HeaderFooterViewHolder(this, footerView);
        } else {
            VH viewHolder = createItemViewHolder(parent, viewType);
            setClickListener(viewHolder);
            holder = viewHolder;
        }
        return holder;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Takes a data index; an out-of-range index returns null instead of throwing.
        return (position >= 0 && position < data.size() ? data.get(position) : null);
    }

}
