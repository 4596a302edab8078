/*
 * Pages banner images from a list of BannerItem, building one ImageView per item ahead of time in
 * the constructor. instantiateItem reuses the cached view, attaches it only when it has no parent,
 * and requests its image only the first time its item is shown; destroyItem is empty, so views are
 * never detached.
 */
package com.taldavio.p2n.xunbao._common.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao._common.entity.BannerItem;
import com.taldavio.p2n.xunbao.listener.ListClickListener;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

    final BannerController owner;
    List<BannerItem> items;
    // 预先创建缓存
    ImageView[] imageViews;

    public BannerPagerAdapter(BannerController owner, List<BannerItem> items) {
        this.owner = owner;
        this.items = items;

        // One view is built per item, so the page count equals the list size and an empty list
        // gives zero pages.
        this.imageViews = new ImageView[items.size()];
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(owner.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new ListClickListener(owner.context, items, owner.pager, null));
            this.imageViews[i] = imageView;
        }
    }

    @Override
    public int getCount() {
        return imageViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own ImageView, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that stayed attached from an earlier call already has a parent, and adding it
        // again would throw.
        if (imageViews[position].getParent() == null) {
            container.addView(imageViews[position]);
        }
        BannerItem bannerItem = items.get(position);
        // The loaded flag is stored on the BannerItem, so the image is requested only once per
        // item even when the page is instantiated again.
        if (!bannerItem.isOptHasLoad()) {
            bannerItem.setOptHasLoad(true);
            // 没有加载过，显示图片
            ImageLoaders.displayAd(bannerItem.getImgUrl(), imageViews[position]);
        }
        return imageViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
