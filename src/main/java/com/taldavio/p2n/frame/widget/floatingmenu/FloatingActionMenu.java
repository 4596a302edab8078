package com.taldavio.p2n.frame.widget.floatingmenu;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldavio.p2n.frame.widget.floatingmenu.animation.MenuAnimationHandler;

import java.util.List;

/**
 * A menu of sub-action buttons that fly out on an arc around an action view when it is tapped,
 * and back into it on the next tap. The buttons live in the activity's content frame while open.
 */
public class FloatingActionMenu {

    private final ViewGroup container;
    private final View actionView;
    private final int startAngle;
    private final int spacing;
    private final int radius;
    private final List<MenuItem> subActionItems;
    private final MenuAnimationHandler animationHandler;
    private boolean open;

    public FloatingActionMenu(ViewGroup container, View actionView, int startAngle, int spacing, int radius,
                              List<MenuItem> subActionItems, MenuAnimationHandler animationHandler) {
        this.container = container;
        this.actionView = actionView;
        this.startAngle = startAngle;
        this.spacing = spacing;
        this.radius = radius;
        this.subActionItems = subActionItems;
        this.animationHandler = animationHandler;
        // The handler gets its back reference before the first tap can reach it.
        animationHandler.setMenu(this);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    public void open(boolean animated) {
        // Taps are ignored while the handler's animation runs.
        if (open || animationHandler.isAnimating()) {
            return;
        }
        // The centre is read at open time, so the arc follows the action view if it has moved.
        Point center = getActionViewCenter();
        placeItems(center);
        for (MenuItem item : subActionItems) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.view.getLayoutParams();
            if (animated) {
                // Starts on the action view; the handler flies it out and then sets its place.
                params.setMargins(center.x - item.width / 2, center.y - item.height / 2, 0, 0);
            } else {
                params.setMargins(item.x, item.y, 0, 0);
            }
            // A view that still has a parent only gets the new params, so opening again never adds
            // it twice.
            addViewToCurrentContainer(item.view, params);
        }
        // Set after the views are in the container, before the handler starts animating them.
        open = true;
        if (animated) {
            animationHandler.animateOpen(center);
        }
    }

    public void close(boolean animated) {
        if (!open || animationHandler.isAnimating()) {
            return;
        }
        open = false;
        if (animated) {
            animationHandler.animateClose(getActionViewCenter());
        } else {
            // Without animation the buttons are removed at once.
            detachOverlayContainer();
        }
    }

    /**
     * Measures the buttons and lays them clockwise from the start angle on the arc around center,
     * spacing pixels apart.
     */
    private void placeItems(Point center) {
        // Screen y grows downwards, so an increasing angle turns clockwise on screen.
        double angle = Math.toRadians(startAngle);
        for (int i = 0; i < subActionItems.size(); i++) {
            MenuItem item = subActionItems.get(i);
            // Default wrap-content params give measure() a size mode and let margins position the
            // button.
            if (item.view.getLayoutParams() == null) {
                item.view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            // UNSPECIFIED lets each button take its natural size.
            item.view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.width = item.view.getMeasuredWidth();
            item.height = item.view.getMeasuredHeight();
            if (i > 0 && radius > 0) {
                MenuItem previous = subActionItems.get(i - 1);
                // Arc length divided by radius gives the angle step, using the wider of the two
                // neighbours. Widths 100 and 120, spacing 20 and radius 280 give (120 + 20) / 280
                // = 0.5 rad. With radius 0 every button sits on the centre.
                angle += (Math.max(previous.width, item.width) + spacing) / (double) radius;
            }
            // x and y are top-left margins that centre the button on its arc point.
            item.x = (int) Math.round(center.x + radius * Math.cos(angle)) - item.width / 2;
            item.y = (int) Math.round(center.y + radius * Math.sin(angle)) - item.height / 2;
        }
    }

    public List<MenuItem> getSubActionItems() {
        return subActionItems;
    }

    /**
     * The centre of the action view, in the container's coordinates.
     */
    public Point getActionViewCenter() {
        int[] viewLocation = new int[2];
        int[] containerLocation = new int[2];
        actionView.getLocationOnScreen(viewLocation);
        container.getLocationOnScreen(containerLocation);
        // Both locations are taken on screen, so their difference gives container coordinates
        // whatever lies above the container.
        return new Point(viewLocation[0] - containerLocation[0] + actionView.getWidth() / 2,
                viewLocation[1] - containerLocation[1] + actionView.getHeight() / 2);
    }

    /**
     * The menu lives in the activity's content frame, never in a system window of its own.
     */
    public boolean isSystemOverlay() {
        return false;
    }

    /**
     * The view group that holds the buttons while the menu is open.
     */
    public ViewGroup getOverlayContainer() {
        return container;
    }

    private void addViewToCurrentContainer(View view, ViewGroup.LayoutParams params) {
        if (view.getParent() == null) {
            container.addView(view, params);
        } else {
            view.setLayoutParams(params);
        }
    }

    public void removeViewFromCurrentContainer(View view) {
        container.removeView(view);
    }

    /**
     * Takes all buttons out of the container at once.
     */
    public void detachOverlayContainer() {
        for (MenuItem item : subActionItems) {
            removeViewFromCurrentContainer(item.view);
        }
    }
}
