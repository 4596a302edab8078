/*
 * Shows a mixed list of search results, goods and stores, in one shared row layout. bindItem casts
 * the row binding, and bindResultItem picks fields by the item's runtime type. It passes them to
 * bindResult, which fills the thumbnail and four text views in a fixed order. createBinding routes
 * row creation through createItemBinding, where the GPS icon is hidden for searchType 0, and the
 * constructor attaches the tap listener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.recycler.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.taldavio.p2n.xunbao.databinding.TreasureActivitySearchResultItemBinding;

/**
 * Declared without type arguments so items can hold both GoodsInfo2 and StoreInfo; each item is
 * read as Object and tested with instanceof.
 */
class SearchResultAdapter extends BaseRecyclerAdapter {
    final SearchResultActivity activity;

    public SearchResultAdapter(SearchResultActivity activity, Context context) {
        super(context, R.layout.treasure_activity_search_result_item);

        this.activity = activity;
        setListener(new SearchResultItemClickListener(this, activity));
    }

    /**
     * Takes plain strings so goods and stores share the same slots: title, two content lines and a
     * last line used for match value or distance.
     */
    private void bindResult(TreasureActivitySearchResultItemBinding binding, String photo,
                            String title,
                            String line1,
                            String line2,
                            String time) {
        ImageLoaders.displayPropThumb(photo, binding.thumb);
        binding.nameText.setText(title);
        binding.contentText.setText(line1);
        binding.addressText.setText(line2);
        binding.timeText.setText(time);
    }

    @Override
    protected void bindItem(ViewDataBinding holder, int position) {
        bindResultItem((TreasureActivitySearchResultItemBinding) holder, position);
    }

    /**
     * Routing creation through createItemBinding is what applies the searchType check to each new
     * row.
     */
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int layoutId) {
        return createItemBinding(parent, layoutId);
    }

    protected void bindResultItem(TreasureActivitySearchResultItemBinding itemBinding, int position) {
        Object o = items.get(position);
        // An item of any other type skips bindResult, so a reused row keeps the values it showed
        // before.
        if (o instanceof GoodsInfo2) {
            GoodsInfo2 goodsInfo2 = (GoodsInfo2) o;
            bindResult(itemBinding, goodsInfo2.getGoodsMainPath(), goodsInfo2.getGoodsName(),
                    goodsInfo2.getGoodsPropertyText(), goodsInfo2.getStoreAddress(),
                    goodsInfo2.getValueMatchText());  //价值匹配度

        } else if (o instanceof StoreInfo) {
            StoreInfo storeInfo = (StoreInfo) o;
            bindResult(itemBinding, storeInfo.getStoreLogoPath(), storeInfo.getStoreName(),
                    storeInfo.getStoreContact(), storeInfo.getStoreAddress(),
                    storeInfo.getDistanceText()); //距离
        }
    }

    /**
     * When searchType is 0, the GPS icon is hidden. This is decided once, when the row is created,
     * so changing searchType later does not update existing rows.
     */
    protected TreasureActivitySearchResultItemBinding createItemBinding(ViewGroup parent, int viewType) {
        TreasureActivitySearchResultItemBinding binding =
                (TreasureActivitySearchResultItemBinding) super.createBinding(parent, viewType);

        if (activity.searchType == 0) {
            binding.gpsIcon.setVisibility(View.GONE);
        }
        return binding;
    }
}
