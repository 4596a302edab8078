/*
 * Lists saved search terms below a header row, each as a centered text item; the constructor
 * attaches SearchHistoryClickListener so tapping a term reruns that search.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.HeaderRecyclerAdapter;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.SearchHistoryDao;
import com.taldavio.p2n.xunbao.databinding.TextViewGrayItemBinding;
import com.taldavio.p2n.xunbao.databinding.TextViewItemBinding;

import java.util.List;

/**
 * 搜索历史
 */
class SearchHistoryAdapter extends HeaderRecyclerAdapter<SearchHistoryDao,
        TextViewItemBinding, TextViewGrayItemBinding> {
    final SearchActivity activity;

    public SearchHistoryAdapter(SearchActivity activity, Context context, List<SearchHistoryDao> items,
                                ViewGroup placeHolder) {
        super(context, items, R.layout.center_item_text_view_gray, R.layout.center_item_text_view, placeHolder);
        this.activity = activity;

        setListener(new SearchHistoryClickListener(this, activity));
    }

    @Override
    protected void bindItem(TextViewItemBinding binding, int position) {
        // Adapter position 0 is taken by the header, so position 1 maps to item 0;
        // SearchHistoryClickListener applies the same minus-one offset.
        binding.tvContent.setText(items.get(position - 1).getName());
    }
}
