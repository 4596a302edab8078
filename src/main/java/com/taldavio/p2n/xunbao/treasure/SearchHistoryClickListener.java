/*
 * Reruns a past search by writing the tapped term into the activity's search box and starting the
 * activity's search, as if the user had typed it.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class SearchHistoryClickListener extends ItemEventListener {
    final SearchHistoryAdapter adapter;
    final SearchActivity activity;

    SearchHistoryClickListener(SearchHistoryAdapter adapter, SearchActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Subtracts one for the header row, matching SearchHistoryAdapter.bindItem.
        adapter.activity.searchEdit.setText(adapter.items.get(position - 1).getName());
        adapter.activity.doSearch();
    }
}
