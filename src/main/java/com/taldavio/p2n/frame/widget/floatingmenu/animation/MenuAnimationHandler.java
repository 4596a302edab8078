package com.taldavio.p2n.frame.widget.floatingmenu.animation;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taldavio.p2n.frame.widget.floatingmenu.FloatingActionMenu;
import com.taldavio.p2n.frame.widget.floatingmenu.MenuItem;

/**
 * Base for menu animations; a menu must be set with setMenu before either animate call.
 */
public abstract class MenuAnimationHandler {

    protected FloatingActionMenu menu;

    public MenuAnimationHandler() {

    }

    public abstract boolean isAnimating();

    /**
     * Only checks that a menu is attached; subclasses call this first and then start their own
     * animators.
     */
    public void animateOpen(Point origin) {
        if (menu == null) {
            throw new NullPointerException(
                    "MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

    /**
     * @param menu The menu to set
     */
    public void setMenu(FloatingActionMenu menu) {
        this.menu = menu;
    }

    protected abstract void setAnimating(boolean animating);

    /**
     * Clears every animated transform and turns the end position into real layout margins, so the
     * view stays put once translation is back to zero.
     */
    protected void finishAnimation(MenuItem item, MenuAnimationState state) {

        ViewGroup.LayoutParams layoutParams = item.view
                .getLayoutParams();

        item.view.setTranslationX(0);
        item.view.setTranslationY(0);
        item.view.setRotation(0);
        item.view.setScaleX(1f);
        item.view.setScaleY(1f);
        item.view.setAlpha(1f);

        if (state == MenuAnimationState.OPENING) {

            // Requires the item view's params to be FrameLayout.LayoutParams; any other type
            // throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;

            // In an overlay window, margins are relative to that window, so its x and y are
            // subtracted; item.x=500 with lp.x=300 gives a margin of 200.
            if (menu.isSystemOverlay()) {
                //表示自己创建了新的window窗口

                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) menu.getOverlayContainer()
                        .getLayoutParams();
                params.setMargins(item.x - lp.x, item.y - lp.y, 0,0);
            }else {
                params.setMargins(item.x, item.y, 0,0);
            }

            item.view.setLayoutParams(params);

        } else if (state == MenuAnimationState.CLOSING) {

            // Closed items are centered on the main action view; a center of 100 with width 40
            // gives a margin of 80.
            Point closedCenterPosition = menu.getActionViewCenter();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;

            if (menu.isSystemOverlay()) {
                //表示自己创建了新的window窗口
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) menu.getOverlayContainer().getLayoutParams();
                params.setMargins(closedCenterPosition.x - lp.x - item.width / 2,
                        closedCenterPosition.y - lp.y - item.height / 2, 0, 0);
            }else {
                params.setMargins(closedCenterPosition.x - item.width / 2,
                        closedCenterPosition.y - item.height / 2, 0, 0);
            }

            item.view.setLayoutParams(params);
            // A closed item leaves its container, and an overlay container left with no children
            // is detached.
            menu.removeViewFromCurrentContainer(item.view);

            if (menu.isSystemOverlay() && menu.getOverlayContainer().getChildCount() == 0) {

                menu.detachOverlayContainer();

            }
        }
    }

    /**
     * Animate the closing of the FloatingActionMenu.
     *
     * @param origin The center point of the expansion/collapse animation
     */
    public void animateClose(Point origin) {
        if (menu == null) {
            throw new NullPointerException(
                    "MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

}
