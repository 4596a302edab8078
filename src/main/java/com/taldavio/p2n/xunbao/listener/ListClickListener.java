/*
 * Opens the banner item currently shown by an up-scrolling marquee or by a pager, whichever was
 * supplied. The marquee takes precedence when both are given.
 */
package com.taldavio.p2n.xunbao.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taldavio.p2n.frame.widget.UpMarqueeTextView;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.BannerItem;

import java.util.List;

public class ListClickListener implements View.OnClickListener {
    private Context context;
    private UpMarqueeTextView marquee;
    private ViewPager pager;
    private List<BannerItem> items;

    public ListClickListener(Context context, List<BannerItem> items, ViewPager pager,
                             UpMarqueeTextView marquee) {
        this.context = context;
        this.items = items;
        this.marquee = marquee;
        this.pager = pager;
    }

    private void openItem(int index) {
        // Ignores an index outside the list, such as a pager position beyond the current items.
        if (index >= 0 && index < items.size()) {
            LoginChecker.openScheme(context, items.get(index).getInfoUrl(), "");
        }
    }

    @Override
    public void onClick(View view) {
        // A null or empty list makes the click do nothing.
        if (items == null || items.size() == 0) {
            return;
        }
        if (marquee != null) {
            openItem(marquee.getIndex());
        } else if (pager != null) {
            openItem(pager.getCurrentItem());
        }
    }
}
