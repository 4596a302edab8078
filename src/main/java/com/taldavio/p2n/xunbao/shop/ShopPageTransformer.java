/*
 * Drawer listener that slides the shop activity's content sideways with the drawer. At offset 0.5
 * on a 300-pixel-wide drawer, the content moves 150 pixels.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.frame.listener.DrawerListenerAdapter;

class ShopPageTransformer extends DrawerListenerAdapter {
    final ShopActivity activity;
    ShopPageTransformer(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        activity.contentView.setTranslationX(drawerView.getWidth() * slideOffset);
    }
}
