/*
 * Replaces what the placeholder drawable shows as an image load progresses: a loading image when
 * it starts, the bitmap when it completes, and a failure image when it fails. Each step sets the
 * shown drawable and the placeholder to the same bounds, then sets the view's text again so the
 * layout is rebuilt at the new size.
 */
package com.taldavio.p2n.frame.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taldavio.p2n.xunbao.R;

class RichTextImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final RichTextView richTextView;
	private final DelegateDrawable drawableHolder;
	public RichTextImageListener(RichTextView richTextView, DelegateDrawable drawableHolder) {
		super();
		this.richTextView = richTextView;
		this.drawableHolder = drawableHolder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		Drawable loadingDrawable = richTextView.getResources().getDrawable(R.drawable.ad_loading);
		if (loadingDrawable == null) {
			return;
		}
		// Both need bounds: the placeholder's size is the space the image takes in the text
		// layout, and the delegate's bounds decide where it draws inside that space.
		loadingDrawable.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(), loadingDrawable.getIntrinsicHeight());
		drawableHolder.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(), loadingDrawable.getIntrinsicHeight());
		drawableHolder.setDelegate(loadingDrawable);
		// Setting the same text again makes the image spans measure and draw again with the new
		// bounds.
		richTextView.setText(richTextView.getText());
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Drawable drawable = new BitmapDrawable(richTextView.getContext().getResources(), loadedImage);
		// The placeholder takes the bitmap's pixel size, so a 200x100 image takes 200x100 in the
		// text.
		drawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
		drawableHolder.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
		drawableHolder.setDelegate(drawable);
		richTextView.setText(richTextView.getText());
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		Drawable loadFailDrawable = richTextView.getResources().getDrawable(R.drawable.ad_load_fail);
		if (loadFailDrawable == null) {
			return;
		}
		loadFailDrawable.setBounds(0, 0, loadFailDrawable.getIntrinsicWidth(), loadFailDrawable.getIntrinsicHeight());
		drawableHolder.setBounds(0, 0, loadFailDrawable.getIntrinsicWidth(), loadFailDrawable.getIntrinsicHeight());
		drawableHolder.setDelegate(loadFailDrawable);
		richTextView.setText(richTextView.getText());
	}
}
