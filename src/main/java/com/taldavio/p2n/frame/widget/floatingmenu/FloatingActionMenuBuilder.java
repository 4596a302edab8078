package com.taldavio.p2n.frame.widget.floatingmenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.widget.floatingmenu.animation.FlyMenuAnimationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the buttons and the arc of a FloatingActionMenu; every setter returns this so calls can
 * be chained before build().
 */
public class FloatingActionMenuBuilder {

    private final Activity activity;

    private final List<MenuItem> subActionItems = new ArrayList<>();

    private View actionView;

    private int startAngle;

    private int spacing;

    private int radius;

    public FloatingActionMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public FloatingActionMenuBuilder addSubActionButton(SubActionButton button) {
        subActionItems.add(new MenuItem(button));
        return this;
    }

    /**
     * @param startAngle angle of the first button around the action view, in degrees: 0 is to the
     *                   right, -90 straight up; the others follow clockwise
     */
    public FloatingActionMenuBuilder setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    /**
     * @param spacing gap between two neighbouring buttons along the arc, in pixels
     */
    public FloatingActionMenuBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * @param radius distance of the buttons' centres from the action view's centre, in pixels
     */
    public FloatingActionMenuBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * @param actionView the view whose taps open and close the menu
     */
    public FloatingActionMenuBuilder attachTo(View actionView) {
        this.actionView = actionView;
        return this;
    }

    public FloatingActionMenu build() {
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        return new FloatingActionMenu(container, actionView, startAngle, spacing, radius, subActionItems,
                new FlyMenuAnimationHandler());
    }
}
