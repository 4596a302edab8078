package com.taldavio.p2n.xunbao._helper.useprop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The prop thumbnail of a prop row; a plain ImageView declared in layouts.
 */
public class ImageViewProp extends ImageView {

    /**
     * Each constructor only passes its arguments on to ImageView; the class adds no behaviour of
     * its own.
     */
    public ImageViewProp(Context context) {
        super(context);
    }

    public ImageViewProp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewProp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
