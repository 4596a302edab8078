/*
 * Serves three filter pages for the store list screen (area, category and sort), each inflated
 * once in the constructor and kept for the adapter's lifetime. initTab wires each page: the area
 * page hands its two recycler views to the activity and sends an area query, while the category
 * and sort pages attach radio listeners that edit the activity's store list request and refresh
 * it.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.QueryAreaRequest;

class TreasureFilterPagerAdapter extends PagerAdapter {
    int[] layoutIds = {
            R.layout.shop_search_trade_area,
            R.layout.shop_search_trade_category,
            R.layout.shop_search_trade_sort,
    };
    /**
     * Sized from layoutIds, so the two arrays stay index-aligned and getCount follows the layout
     * list.
     */
    View[] pageViews = new View[layoutIds.length];
    final ShopActivityStoreAll storeActivity;

    public TreasureFilterPagerAdapter(ShopActivityStoreAll activity) {
        super();
        this.storeActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity.self());
        for (int i = 0; i < layoutIds.length; i++) {
            // Inflated with no parent; instantiateItem attaches the view to the pager later.
            pageViews[i] = inflater.inflate(layoutIds[i], null);
            initTab(i);
        }
    }

    private void initTab(int which) {
        switch (which) {
            case 0:
                //初始化商圈
                storeActivity.areaRecyclerView = (RecyclerView) pageViews[which].findViewById(R.id.rccView);
                storeActivity.bizAreaRecyclerView = (RecyclerView) pageViews[which].findViewById(R.id.rccView_child);
                QueryAreaRequest request = new QueryAreaRequest(storeActivity.self(), "aa");
                RequestSender.sendGet(request);
                break;
            case 1:
                RadioGroup categoryGroup = (RadioGroup) pageViews[1].findViewById(R.id.container);
                categoryGroup.setOnCheckedChangeListener(new CategoryCheckListener(this));
                break;
            case 2:
                RadioGroup sortGroup = (RadioGroup) pageViews[2].findViewById(R.id.container);
                sortGroup.setOnCheckedChangeListener(new SortCheckListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews[position];
        // Views are kept rather than recreated, so a page that is already in the container is not
        // added again.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pageViews.length;
    }
}
