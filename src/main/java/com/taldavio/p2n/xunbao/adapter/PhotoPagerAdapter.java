/*
 * Builds one zoomable, centre-cropped image page per URL up front and keeps every page for the
 * adapter's lifetime. The constructor starts loading each image into its page. instantiateItem
 * adds a page to the container only while it has no parent. Because destroyItem leaves pages
 * attached, each page is added once and then reused.
 */
package com.taldavio.p2n.xunbao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.widget.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	/**
	 * Holds one page per URL, in list order. Its length is the page count.
	 */
	private final PhotoView[] photoViews;

	public PhotoPagerAdapter(Context context, List<String> imageUrls) {
		photoViews = new PhotoView[imageUrls.size()];
		for (int i = 0; i < imageUrls.size(); i++) {
			String imageUrl = imageUrls.get(i);

			PhotoView photoView = new PhotoView(context);
			photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoViews[i] = photoView;

			ImageLoaders.displayAd(imageUrl, photoView);
		}
	}

	@Override
	public int getCount() {
		return photoViews.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// The object returned by instantiateItem is the page view itself, so an identity
		// comparison is enough.
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A page stays in the container after destroyItem, and adding a view that already has a
		// parent throws. Only detached pages are therefore added.
		if (photoViews[position].getParent() == null) {
			container.addView(photoViews[position]);
		}

		return photoViews[position];
	}

	// Views stay attached; they are reused by instantiateItem
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}
}
