/*
 * Binds a GoodsInfo2 and a StoreInfo to the shop_activity_goods layout through the data binding
 * base class. Each variable has its own dirty bit, 0x2 for goods and 0x1 for store, and refresh
 * sets 0x4 to stand for both; each setter sets its bit and requests a rebind. executeBindings
 * snapshots and clears the bits, then applies masks. Goods views are read and written only when
 * the goods or refresh bit is set (0x6), and store views only for store or refresh (0x5). Buttons,
 * pager, rich text and thumbnail are only found by id and left for the screen to wire.
 */
package com.taldavio.p2n.xunbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;

public class ShopGoodsBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id take slots 11 to 18. Slots 0 to 10 and slot 19 are tagged views, so
        // viewDivider sits past the id range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.richTv, 12);
        sViewsWithIds.put(R.id.iv_goods_store_thumb, 13);
        sViewsWithIds.put(R.id.btn_collect, 14);
        sViewsWithIds.put(R.id.tv_collect, 15);
        sViewsWithIds.put(R.id.btn_get_from_task, 16);
        sViewsWithIds.put(R.id.btn_get_from_shake_goods, 17);
        sViewsWithIds.put(R.id.btn_purchase, 18);
    }
    // views
    public final android.widget.FrameLayout btnCollect;
    public final android.widget.FrameLayout btnGetFromShakeGoods;
    public final android.widget.TextView btnGetFromTask;
    public final android.widget.TextView btnPurchase;
    public final android.view.View viewDivider;
    public final com.taldavio.p2n.frame.widget.CircleImageView ivGoodsStoreThumb;
    private final android.widget.FrameLayout layoutGoodsTop;
    private final android.widget.FrameLayout layoutGoodsBottom;
    private final android.widget.TextView tvGoodsName;
        
    private final android.widget.TextView tvGoodsPrice;
        
    private final android.widget.TextView tvGoodsStock;
        
    private final android.widget.TextView tvGoodsTag;
        
    private final android.widget.TextView tvStoreName;
        
    private final android.widget.TextView tvStoreDesc;
        
    private final android.widget.TextView tvStoreRank;
    public final com.taldavio.p2n.frame.widget.RichTextView richTv;
    public final android.widget.TextView tvCollect;
    public final android.widget.TextView tvCollectCount;
    public final android.widget.TextView tvGoodsCount;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * goodsInfo and storeInfo change independently. Each is read only inside executeBindings, and
     * either may be null.
     */
    private com.taldavio.p2n.xunbao._common.entity.GoodsInfo2 goodsInfo;
    private com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo;

    // runtime flags
    private long mDirtyFlags = -1;
    
    public ShopGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 20 must exceed the highest index, 19 for viewDivider.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnCollect = (android.widget.FrameLayout) bindings[14];
        this.btnGetFromShakeGoods = (android.widget.FrameLayout) bindings[17];
        this.btnGetFromTask = (android.widget.TextView) bindings[16];
        this.btnPurchase = (android.widget.TextView) bindings[18];
        // The divider line above the bottom bar, a view of its own.
        this.viewDivider = (android.view.View) bindings[19];
        this.viewDivider.setTag(null);
        this.ivGoodsStoreThumb = (com.taldavio.p2n.frame.widget.CircleImageView) bindings[13];
        this.layoutGoodsTop = (android.widget.FrameLayout) bindings[0];
        this.layoutGoodsTop.setTag(null);
        this.layoutGoodsBottom = (android.widget.FrameLayout) bindings[1];
        this.layoutGoodsBottom.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice = (android.widget.TextView) bindings[3];
        this.tvGoodsPrice.setTag(null);
        this.tvGoodsStock = (android.widget.TextView) bindings[4];
        this.tvGoodsStock.setTag(null);
        this.tvGoodsTag = (android.widget.TextView) bindings[5];
        this.tvGoodsTag.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[6];
        this.tvStoreName.setTag(null);
        this.tvStoreDesc = (android.widget.TextView) bindings[7];
        this.tvStoreDesc.setTag(null);
        this.tvStoreRank = (android.widget.TextView) bindings[8];
        this.tvStoreRank.setTag(null);
        this.richTv = (com.taldavio.p2n.frame.widget.RichTextView) bindings[12];
        this.tvCollect = (android.widget.TextView) bindings[10];
        this.tvCollect.setTag(null);
        // tvCollectCount comes from the tv_collect id at slot 15 and nothing is bound to it.
        // tvCollect is the tagged view at slot 10 that executeBindings writes.
        this.tvCollectCount = (android.widget.TextView) bindings[15];
        this.tvGoodsCount = (android.widget.TextView) bindings[9];
        this.tvGoodsCount.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[11];
        setRootTag(root);
        refresh(); // initial refresh
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 is the shared refresh bit. It is assigned, not ORed, so pending 0x1 or 0x2 bits are
     * dropped, but 0x4 passes both the 0x5 and 0x6 masks, so both groups are rewritten.
     */
    public void refresh() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    
    /**
     * Only a root tagged with this layout's string is wrapped. Any other tag throws a
     * RuntimeException.
     */
    public static ShopGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/shop_activity_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopGoodsBinding(bindingComponent, view);
    }
    /**
     * Example: from flags 0, setGoodsInfo gives 0x2. 0x2 & 0x6 = 2 rewrites the four goods views,
     * while 0x2 & 0x5 = 0 leaves the store views as they were. 8 is the id setVariable routes
     * here.
     */
    public void setGoodsInfo(GoodsInfo2 goodsInfo) {
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets 0x1, which only the 0x5 mask matches, so only the five store views are refreshed. 17 is
     * its variable id.
     */
    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs after this copy sets bits in the cleared field and so leads to
        // another pass rather than a lost update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int storeInfoSurplus = 0;
        java.lang.String goodsInfoPriceDecimalText = null;
        java.lang.String goodsInfoRemainingAmountText = null;
        int storeInfoCollection = 0;
        java.lang.String goodsInfoPriceIntegerText = null;
        java.lang.String storeInfoSurplusInt = null;
        java.lang.String goodsInfoGoodsName = null;
        java.lang.String storeInfoCollectionInt = null;
        java.lang.String storeInfoBusinessGroupName = null;
        java.lang.String storeInfoStoreAddress = null;
        com.taldavio.p2n.xunbao._common.entity.StoreInfo storeInfo = this.storeInfo;
        com.taldavio.p2n.xunbao._common.entity.GoodsInfo2 goodsInfo = this.goodsInfo;
        java.lang.String storeInfoStoreName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null storeInfo leaves the three strings null and both counts at 0, so
                // tvCollect and tvGoodsCount then show "0".
                if (storeInfo != null) {
                    // read storeInfo.surplus
                    storeInfoSurplus = storeInfo.getSurplus();
                    // read storeInfo.businessGroupName
                    storeInfoBusinessGroupName = storeInfo.getBusinessGroupName();
                    // read storeInfo.storeAddress
                    storeInfoStoreAddress = storeInfo.getStoreAddress();
                    // read storeInfo.storeName
                    storeInfoStoreName = storeInfo.getStoreName();
                    // read storeInfo.collection
                    storeInfoCollection = storeInfo.getCollection();
                }


                // read String.valueOf(storeInfo.surplus)
                storeInfoSurplusInt = java.lang.String.valueOf(storeInfoSurplus);
                // read String.valueOf(storeInfo.collection)
                storeInfoCollectionInt = java.lang.String.valueOf(storeInfoCollection);
        }
        // Read under the goods mask. A null goodsInfo leaves the four strings null and clears the
        // goods views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (goodsInfo != null) {
                    // read goodsInfo.priceDecimalText
                    goodsInfoPriceDecimalText = goodsInfo.getPriceDecimalText();
                    // read goodsInfo.remainingAmountText
                    goodsInfoRemainingAmountText = goodsInfo.getRemainingAmountText();
                    // read goodsInfo.priceIntegerText
                    goodsInfoPriceIntegerText = goodsInfo.getPriceIntegerText();
                    // read goodsInfo.goodsName
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                }
        }
        // The price is shown in two parts: the integer text goes into tvGoodsPrice and the decimal
        // text into tvGoodsStock. The remaining amount text goes into tvGoodsTag.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsInfoGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, goodsInfoPriceIntegerText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsStock, goodsInfoPriceDecimalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTag, goodsInfoRemainingAmountText);
        }
        // surplus is shown in tvCollect and collection in tvGoodsCount, each through
        // String.valueOf; for example, 7 becomes "7".
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeInfoStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDesc, storeInfoBusinessGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreRank, storeInfoStoreAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollect, storeInfoSurplusInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCount, storeInfoCollectionInt);
        }
    }

    @Override
    public void invalidateAll() {
        refresh();
    }

    /**
     * Two ids are handled: 8 is cast to GoodsInfo2 and 17 to StoreInfo. A wrong type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setGoodsInfo((GoodsInfo2) variable);
                return true;
            case 17:
                setStoreInfo((StoreInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only the setters and
        // refresh drive rebinding.
        return false;
    }
}
