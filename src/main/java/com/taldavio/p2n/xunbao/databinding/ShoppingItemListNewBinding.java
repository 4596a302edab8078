package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Binds a GoodsInfo2's title and subtitle. The goods thumbnail in slot 3 is left for the caller.
 */
public class ShoppingItemListNewBinding extends android.a.l {

    private static final android.a.u sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private GoodsInfo2 item;
    public final ImageView goodsThumb;
    private final AutoFrameLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.iv_goods_thumb, 3);
    }

    public ShoppingItemListNewBinding(android.a.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 4 slots, 0 to 3. Slot 3 comes from iv_goods_thumb in the id map.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.goodsThumb = (ImageView) bindings[3];
        this.rootLayout = (AutoFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ShoppingItemListNewBinding bind(View view, android.a.e bindingComponent) {
        if (!"layout/shopping_item_list_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingItemListNewBinding(bindingComponent, view);
    }

    /**
     * Bit 1 plus property id 8. A null item clears the title and subtitle on the next pass.
     */
    public void setItem(GoodsInfo2 item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(8);
        super.f();
    }

    @Override
    public boolean c() {
        boolean z = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Bit 2 means full refresh. b() treats it the same as bit 1 through mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        f();
    }

    @Override
    protected void b() {
        long flags;
        // The swap happens under the lock so a concurrent setter's bit survives into the next
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoodsInfo2 goodsInfo2 = this.item;
        String subtitle = null;
        String title = null;
        // The getters run only when dirty with a non-null item; otherwise nulls reach the texts.
        if ((flags & 3) != 0 && goodsInfo2 != null) {
            subtitle = goodsInfo2.getSubtitle();
            title = goodsInfo2.getTitle();
        }
        if ((flags & 3) != 0) {
            android.a.a.a_2.a(this.titleText, title);
            android.a.a.a_2.a(this.subtitleText, subtitle);
        }
    }
}
