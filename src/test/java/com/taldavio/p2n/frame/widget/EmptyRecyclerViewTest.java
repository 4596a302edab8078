/*
 * Checks that EmptyRecyclerView shows its empty view only while the adapter has no items. The
 * adapter is first set, cleared, and set again twice, and the list is detached from and reattached
 * to its window.
 */
package com.taldavio.p2n.frame.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyRecyclerViewTest {

    /**
     * Minimal adapter whose item count is a plain field, so the test changes the count and then
     * sends the matching notification by hand.
     */
    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /** The same adapter set twice, a null adapter and a detach and attach leave the empty view following the list. */
    @Test
    public void emptyViewFollowsTheAdapterThroughResetsAndADetach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        View empty = new View(activity);
        list.setEmptyView(empty);
        page.addView(list);

        Items items = new Items();
        list.setAdapter(items);
        list.setAdapter(null);
        list.setAdapter(items);
        list.setAdapter(items);
        page.removeView(list);
        page.addView(list);

        // Count 1 with an insert must hide the empty view, and count 0 with a removal must show it
        // again; an adapter observer lost in the steps above would leave the view as it was.
        items.count = 1;
        items.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        items.count = 0;
        items.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
