/*
 * Main treasure screen: a goods list whose header holds a banner, a prop row, three ad slots and
 * shortcut buttons, plus a floating menu. onCreate sends the banner and task requests and sets up
 * both paged lists. Replies return as events handled by the two onEvent methods, which pass banner
 * data to BannerController and fill the ad slots. The floating menu is built once, then opened and
 * closed shortly after through tagged delayed posts.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.floatingmenu.FloatingActionButton;
import com.taldavio.p2n.frame.widget.floatingmenu.FloatingActionButtonBuilder;
import com.taldavio.p2n.frame.widget.floatingmenu.FloatingActionMenu;
import com.taldavio.p2n.frame.widget.floatingmenu.FloatingActionMenuBuilder;
import com.taldavio.p2n.frame.widget.floatingmenu.SubActionButton;
import com.taldavio.p2n.frame.widget.floatingmenu.SubActionButtonBuilder;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.banner.BannerController;
import com.taldavio.p2n.xunbao._common.entity.PositionEntry;
import com.taldavio.p2n.xunbao.listener.GoodsClickListener;
import com.taldavio.p2n.xunbao.shop.request.AdAreaListRequest;
import com.taldavio.p2n.xunbao.shop.request.BannerListResponse;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;
import com.taldavio.p2n.xunbao.treasure.request.PropMallRequest;
import com.taldavio.p2n.xunbao.treasure.request.TaskListRequest;
import com.taldavio.p2n.xunbao.treasure.request.TaskListResult;

import java.util.List;

/**
 * 夺宝页面
 */
public class TreasureActivity extends BaseActivity {
    /**
     * Icons for the floating sub-buttons in order; each button's view id is its index here, so a
     * click handler can tell the four apart.
     */
    private static final int[] MENU_ICONS = new int[]{
            R.mipmap.btn_mission,
            R.mipmap.btn_prop,
            R.mipmap.btn_auction,
            R.mipmap.btn_integral,
    };
    TreasureMainAdapter adapter;
    FloatingActionMenu floatingMenu;
    private BannerController bannerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRx();

        setContentView(R.layout.treasure_activity_main);

        // Created before the banner, prop list and header clicks because all of them reach into
        // its headerBinding.
        adapter = new TreasureMainAdapter(this);

        //banner image
        RequestSender.sendJsonPost(new AdAreaListRequest(this, 2));
        bannerController = new BannerController(self(), adapter.headerBinding.indicator,
                adapter.headerBinding.viewPager);

        // The prop row inside the header has its own ListAgency and request, independent of the
        // goods list below.
        ListAgency.create(adapter.headerBinding.recyclerProp, new TreasurePropAdapter(this, self()), new PropMallRequest(this, 4))
                .attach()
                .refreshIfNeeded();

        StoreGoodsListRequest goodsListRequest = new StoreGoodsListRequest(this);
        goodsListRequest.setOrderBy("ADD_TIME");
        ListAgency.create((PullToRefreshRecyclerView) findViewById(R.id.ptrRView), adapter, goodsListRequest)
                .attach()
                .refreshIfNeeded();

        adapter.setListener(new TreasureGoodsItemClickListener(this));

        // One listener serves both the all-props and all-goods header buttons.
        ViewBinder.bindClicks(new OpenPropListListener(this), adapter.headerBinding.btnAllProp, adapter.headerBinding.btnAllGoods);

        initFloatingMenu();

        ViewBinder.bindClicksInActivity(this, new OpenSearchListener(this), R.id.et_search);

        // The reply arrives as TaskListResult and fills the header ad slots.
        RequestSender.sendJsonPost(new TaskListRequest(this));  //查询任务
    }



    /*初始化悬浮按钮*/
    private void initFloatingMenu() {
        final TreasureMenuClickListener clickListener = new TreasureMenuClickListener(this);

        ImageView centerIcon = new ImageView(this);
        centerIcon.setImageResource(R.mipmap.btn_xun_bao);

        FloatingActionButton clickTarget = new FloatingActionButtonBuilder(this)
                .setContentView(centerIcon)
                .setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                .setPosition(FloatingActionButton.POSITION_BOTTOM_LEFT)
                .build();

        SubActionButtonBuilder builder = new SubActionButtonBuilder(this).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        FloatingActionMenuBuilder menuBuilder = new FloatingActionMenuBuilder(this);

        final int count = MENU_ICONS.length;
        // The shared builder is reused with a new content view each pass, and setId(i) ties each
        // button to its icon index.
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(MENU_ICONS[i]);

            SubActionButton button = builder.setContentView(icon).build();
            button.setId(i);
            button.setOnClickListener(clickListener);

            menuBuilder.addSubActionButton(button);
        }

        floatingMenu = menuBuilder
                .setStartAngle(-100)
                .setSpacing(10)
                .attachTo(clickTarget)
                .setRadius((int) AppUtils.getDimension(R.dimen.DIMEN_200PX))
                .build();

        // Opens the menu after a delay of 300 and closes it after 2000, so it shows briefly; both
        // posts carry the activity tag.
        MainThreadHandler.postDelayedByTag(tag, new OpenMenuRunnable(this), 300L);
        MainThreadHandler.postDelayedByTag(tag, new CloseMenuRunnable(this), 2000L);
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(BannerListResponse event) {
        // Skips banner replies not tagged for this activity before handing them on.
        if (event.rejectsTag(this)) return;

        bannerController.onEvent(event);
    }

    //对展位图进行赋值
    @com.google.common.eventbus.Subscribe
    public void onEvent(TaskListResult event) {
        if (event.rejectsTag(this)) return;

        // Entries map to slots in the order left, right, center; example: with two entries only
        // left and right are filled and center is left untouched.
        ImageView[] adViews = new ImageView[]{
                adapter.headerBinding.ivAdLeft,
                adapter.headerBinding.ivAdRight,
                adapter.headerBinding.ivAdCanter};

        List<PositionEntry> items = event.data;

        // The double bound stops at the shorter of the list and the three slots, so extra entries
        // are ignored.
        for (int i = 0; i < items.size() && i < adViews.length; i++) {
            PositionEntry item = items.get(i);
            ImageLoaders.displayProp(item.getWebImgUrl(), adViews[i]);

            // Each slot gets a listener built from its own entry, so a tap acts on that slot's
            // entry.
            adViews[i].setOnClickListener(new GoodsClickListener(item));
        }
    }
}
