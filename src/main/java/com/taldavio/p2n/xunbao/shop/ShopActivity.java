/*
 * Shop home screen: a tabbed pager of four shop fragments under an image banner and a scrolling
 * notice, with a side drawer whose header shows the account, the location and the counters.
 * onCreate registers for bus events and starts the beacon scanner before the layout is set.
 * initView binds the views. initData fills the pager, the account and the saved address, and sends
 * two ad requests. initListener wires the clicks and starts location and beacon listening. Bus
 * events then update the account header, the ads and the address label. onDestroy detaches the
 * location callback and the beacon listener and stops the scanner.
 */
package com.taldavio.p2n.xunbao.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.location.LocationCallback;
import com.taldavio.p2n.frame.location.LocationInfo;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.paging.PagerFragmentAdapter;
import com.taldavio.p2n.frame.widget.CircleImageView;
import com.taldavio.p2n.frame.widget.UpMarqueeTextView;
import com.taldavio.p2n.frame.widget.enhance.BadgeTextView;
import com.taldavio.p2n.frame.widget.indicator.IndicatorRadioGroup;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.banner.BannerController;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.ScreenAdvController;
import com.taldavio.p2n.xunbao._helper.ShakeEntryHelper;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao._helper.upgrade.UpgradeManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.listener.ListClickListener;
import com.taldavio.p2n.xunbao.listener.TextHolder;
import com.taldavio.p2n.xunbao.shop.request.AdAreaListRequest;
import com.taldavio.p2n.xunbao.shop.request.BannerListResponse;
import com.taldavio.p2n.xunbao.treasure.SearchActivity;
import com.taldavio.p2n.xunbao.treasure.TreasureActivity;
import com.taldavio.p2n.xunbao.visualmap.BaiMapActivity;
import com.taldavio.p2n.xunbao.zxing.CaptureActivity;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 商家首页
 */
public class ShopActivity extends BaseActivity implements View.OnClickListener {

    //头像
    private CircleImageView headImage;
    //昵称
    private TextView nicknameView;
    //所在区域
    private TextView locationView;
    //积分
    private TextView scoreView;
    //排行
    private TextView rankingView;
    //步数
    private TextView stepNumberView;

    private BadgeTextView messageCountView;
    //收藏数量
    private BadgeTextView collectCountView;
    //朋友
    private BadgeTextView friendCountView;
    //设置数量
    private BadgeTextView settingCountView;


    private ShakeEntryHelper shakeButtonHelper; // 中央摇宝按钮

    private TabLayout tabLayout;
    private ViewPager contentPager;

    private AppBarLayout appBarLayout;
    /**
     * Singleton scanner taken in onCreate, started there and stopped in onDestroy. It also feeds
     * shakeButtonHelper, which initListener registers as its listener.
     */
    private BeaconScanner beaconManager;
    private UpMarqueeTextView noticeView;
    private BannerController bannerController;
    View contentView;

    private DrawerLayout drawerLayout;


    /**
     * Looks up the profile widgets inside the given view rather than the activity, because they
     * live in the NavigationView header passed in from initView. Every menu button in that header
     * is routed to one MenuClickListener.
     */
    private void bindViews(View view) {

        headImage = ((CircleImageView) view.findViewById(R.id.iv_head_image));
        nicknameView = ((TextView) view.findViewById(R.id.tv_nickname));
        locationView = ((TextView) view.findViewById(R.id.tv_location));
        scoreView = ((TextView) view.findViewById(R.id.tv_score));
        rankingView = ((TextView) view.findViewById(R.id.tv_ranking));
        stepNumberView = ((TextView) view.findViewById(R.id.tv_step_number));
        messageCountView = ((com.taldavio.p2n.frame.widget.enhance.BadgeTextView) view.findViewById(R.id.tv_message_count));
        collectCountView = ((com.taldavio.p2n.frame.widget.enhance.BadgeTextView) view.findViewById(R.id.tv_collect_count));
        friendCountView = ((com.taldavio.p2n.frame.widget.enhance.BadgeTextView) view.findViewById(R.id.tv_friend_count));
        settingCountView = ((com.taldavio.p2n.frame.widget.enhance.BadgeTextView) view.findViewById(R.id.tv_setting_count));
        ViewBinder.bindClicksInView(view, new MenuClickListener(this),
                R.id.tv_nickname, R.id.btn_update_info,
                R.id.btn_switch_location,
                R.id.btn_integral,
                R.id.btn_screen_adv,
                R.id.btn_mine_task,
                R.id.btn_message,
                R.id.btn_chest,
                R.id.btn_collect,
                R.id.btn_friend,
                R.id.btn_help,
                R.id.btn_setting);

    }

    /**
     * Built with this activity when the activity is constructed. initListener adds this exact
     * instance to LocationManager and onDestroy removes it, so both must use the same field.
     */
    LocationCallback locationCallback = new AddressCheckCallback(this);

    /**
     * Prefers the district, then the city, then a positioning-failed message. A null locationInfo
     * leaves the label as it is. For example, a fix whose district is null but whose city is set
     * shows the city.
     */
    void showLocation(LocationInfo locationInfo) {
        if (locationInfo != null) {
            if (locationInfo.getDistrict() != null) {
                locationView.setText(locationInfo.getDistrict());
            } else if (locationInfo.getCity() != null) {
                locationView.setText(locationInfo.getCity());
            } else {
                locationView.setText(R.string.positioning_fails_try_again);
            }
        }
    }

    /**
     * Logged out, the screen shows the not-logged-in label, a score of 0 and the default avatar.
     * Logged in, it shows the nickname and the level as the score.
     */
    private void showAccount() {
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountInfo info = AccountManager.getInstance().getAccount();
            nicknameView.setText(info.getNickName());
            scoreView.setText(AppUtils.getString(R.string.score_number, info.getLevel()));
            ImageLoaders.display(info.getAvatar(), headImage, ImageLoaders.getUserAvatarOptions());
        } else {
            nicknameView.setText(getString(R.string.not_login));
            scoreView.setText(AppUtils.getString(R.string.score_number, 0));
            headImage.setImageResource(R.mipmap.sidebar_user);
        }
    }

    /**
     * Must run after the pager has its adapter, as it does in initData, because setupWithViewPager
     * creates one tab per page. The ids and titles arrays are indexed by tab position, so they
     * must hold at least as many entries as there are pages (four here).
     */
    private void setupTabs() {
        int[] ids = new int[]{R.drawable.select_tab_shopping_area, R.drawable.select_tab_shopping_shop, R.drawable.select_tab_shopping_act, R.drawable.select_tab_shopping_new,};
        int[] titles = new int[]{R.string.business_area, R.string.well_known_shop, R.string.active, R.string.new_product};
        // 选中的TAB样式
        tabLayout.setupWithViewPager(contentPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ff3b30"));

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = inflater.inflate(R.layout.shopping_item_tab, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_thumb);
                imageView.setImageResource(ids[i]);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                textView.setText(titles[i]);
                tab.setCustomView(view);
                // Only the first custom view is marked selected, to match the pager's starting
                // page. The views are attached after setupWithViewPager has already chosen the
                // tab, so this is done by hand.
                if (i == 0) {
                    view.setSelected(true);
                }
            }
        }
    }

    /**
     * Closes the start drawer when it is open and not locked open; otherwise it opens the drawer
     * unless it is locked closed. Traced: open and unlocked, it closes. Closed and unlocked, it
     * opens. Locked closed and shut, it does nothing. Open but locked open, it falls to the second
     * branch and calls openDrawer.
     */
    private void toggleDrawer() {
        int drawerLockMode = drawerLayout.getDrawerLockMode(Gravity.START);
        if (drawerLayout.isDrawerOpen(Gravity.START) && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) { // 打开的情况
            drawerLayout.closeDrawer(Gravity.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) { // 关闭的情况
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void initView() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_home);
        contentView = findViewById(R.id.container);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);


        noticeView = ((UpMarqueeTextView) findViewById(R.id.tv_notice));
        tabLayout = ((TabLayout) findViewById(R.id.tabLayout));
        contentPager = (ViewPager) findViewById(R.id.viewPagerContent);

        // The banner controller owns the top ViewPager and its indicator. Ad responses that are
        // not the notice type are handed to it in onEvent.
        bannerController = new BannerController(self(), ((IndicatorRadioGroup) findViewById(R.id.indicator)), ((ViewPager) findViewById(R.id.viewPager)));

        // The drawer's profile widgets are in navigation header 0, not in the activity layout, so
        // they are looked up there.
        bindViews(navigationView.getHeaderView(0));
        // Created here. initListener registers it with the beacon scanner, and onResume checks it
        // for null before refreshing.
        shakeButtonHelper = new ShakeEntryHelper(((ImageView) findViewById(R.id.btn_shake)));


    }

    @Override
    public void onClick(View v) {
        // Handles the buttons registered in initListener. Drawer header buttons go to
        // MenuClickListener instead, and any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.et_search:
                openActivity(SearchActivity.class);
                break;

            case R.id.iv_scanning:
                openActivity(CaptureActivity.class);
                break;

            case R.id.iv_map:
                openActivity(BaiMapActivity.class);
                break;

            case R.id.iv_profile:
                toggleDrawer();
                break;

            case R.id.btn_xun_bao:
                openActivity(TreasureActivity.class);
                break;
            case R.id.btn_shake:
                shakeButtonHelper.launchShake(self());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for bus events before the layout is built, so @Subscribe handlers are active from the
        // start.
        registerRx();
        // Started here, before the layout is set, and stopped through the same field in onDestroy.
        this.beaconManager = BeaconScanner.getInstance();
        beaconManager.start(this);
        initContentView(R.layout.shopping_activity_home, true);
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations: the location callback added in initListener, the scanner
        // started in onCreate, and the shake button listener.
        super.onDestroy();
        LocationManager.getInstance().removeListener(locationCallback);
        this.beaconManager.stop(this);
        this.beaconManager.removeListener(shakeButtonHelper);
    }


    /**
     * Any UserEvent redraws the account header, for example after a login or logout changes the
     * account.
     */
    @Subscribe
    public void onEvent(UserEvent event) {
        showAccount();
    }


    @Subscribe
    public void onEvent(BannerListResponse response) {
        // Only responses tagged with this activity are handled, so ad lists requested by other
        // screens are ignored.
        if (response.matchesTag(this)) {
            if (response.adType == 2) { // 在首页显示滚动广告
                // Collects each ad title in list order for the marquee. The click listener
                // receives the same ad list and the notice view.
                ArrayList<String> listText = new ArrayList<>(response.data.size());
                for (int i = 0; i < response.data.size(); i++) {
                    String name = response.data.get(i).getTitle();
                    listText.add(name);
                    noticeView.setShowText(listText);
                }
                noticeView.setOnClickListener(new ListClickListener(self(), response.data, null, noticeView));
            } else {
                // Any other ad type, such as the reply to the request sent in initData without
                // setAdType, feeds the image banner.
                bannerController.onEvent(response);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shakeButtonHelper != null) {
            shakeButtonHelper.refresh();
        }
        // Only the score is refreshed on resume, from the account level, so a change made on
        // another screen shows here. When logged out, the value set by showAccount stays.
        if (AccountManager.getInstance().isLoggedIn()) {
            scoreView.setText(AppUtils.getString(R.string.score_number, AccountManager.getInstance().getAccount().getLevel()));
        }
    }

    /**
     * Three cases. A holder with text shows that text. A holder with null text falls back to the
     * current location. A null holder, as initData passes, shows the area name for the address id
     * saved under user_address, looked up in the fixed database. If that id or that city is
     * missing, the label is left unchanged.
     */
    @Subscribe
    public void onEventAddress(TextHolder holder) {
        if (holder != null) {
            if (holder.getText() != null) {
                locationView.setText(holder.getText());
            } else {
                showLocation(LocationManager.getInstance().getLocationInfo());
            }
        } else {
            String addressId = PreferenceStore.getString("user_address", null);
            if (addressId != null) {
                LocalCity city = DbUtils.getFixedDb().findById(addressId, LocalCity.class);
                if (city != null) {
                    locationView.setText(city.getAreaName());
                }
            }
        }
    }


    @Override
    public void initData() {

        // Keeps all four fragments alive while switching tabs, matching the four classes passed to
        // the adapter below.
        contentPager.setOffscreenPageLimit(4);
        PagerFragmentAdapter.create(getSupportFragmentManager(), contentPager, ShopAreaFragment.class, ShopStoreFragment.class, ShopActFragment.class, ShopGoodsFragment.class);
        setupTabs();

        // The account header and the address are filled in immediately rather than waiting for their
        // events.
        showAccount();
        onEventAddress(null);

        // Two ad requests go out with this activity as their tag. The first, without an ad type,
        // feeds the banner; the second, with type 2, feeds the scrolling notice, as
        // onEvent(BannerListResponse) splits them.
        RequestSender.sendJsonPost(new AdAreaListRequest(this, 1));
        RequestSender.sendJsonPost(new AdAreaListRequest(this, 1).setAdType(2)); // 在首页显示广告
        getRxManager().addHelper(new ScreenAdvController(this));
        getRxManager().addHelper(UpgradeManager.create(this.self()));


    }

    @Override
    public void initListener() {
        // Only these ids reach onClick, so a new case there also needs its id added here.
        ViewBinder.bindClicksInActivity(this, this, R.id.et_search,
                R.id.iv_profile, R.id.iv_scanning, R.id.iv_map, R.id.btn_xun_bao,
                R.id.btn_shake);


        drawerLayout.addDrawerListener(new ShopPageTransformer(this));

        // Registers the callback before starting location updates. onDestroy removes this same
        // callback.
        LocationManager.getInstance().addListener(locationCallback);
        LocationManager.getInstance().start();
        // The scanner started in onCreate now reports to the shake button helper, and onDestroy
        // removes it again.
        beaconManager.addListener(this.shakeButtonHelper);
    }

    /**
     * Exposes the app bar found in initView. It is null until initView has run.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }
}
