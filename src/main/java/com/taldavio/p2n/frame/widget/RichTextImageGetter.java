/*
 * For each image source in the HTML, it returns an empty placeholder drawable at once and starts
 * an asynchronous load. The load's listener fills that placeholder later, and each listener is
 * kept in the view's imageListeners list.
 */
package com.taldavio.p2n.frame.widget;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.nostra13.universalimageloader.core.ImageLoader;

class RichTextImageGetter implements Html.ImageGetter {
	final RichTextView richTextView;

    RichTextImageGetter(RichTextView richTextView) {
        this.richTextView = richTextView;
    }

    @Override
    public Drawable getDrawable(String source) {
        DelegateDrawable delegateDrawable = new DelegateDrawable();
        RichTextImageListener imageListener = new RichTextImageListener(richTextView, delegateDrawable);
        richTextView.imageListeners.add(imageListener);
        ImageLoader.getInstance().loadImage(source, imageListener);
        return delegateDrawable;
    }
}
