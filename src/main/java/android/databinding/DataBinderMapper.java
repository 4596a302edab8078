/*
 * The app's data binding mapper: the part of data binding that an app's build generates and that
 * the library's DataBindingUtil and ViewDataBinding look up by this name in this package.
 */
package android.databinding;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.databinding.AuctionAddActivityBinding;
import com.taldavio.p2n.xunbao.databinding.AuctionAddSuccessBinding;
import com.taldavio.p2n.xunbao.databinding.AuctionDetailBinding;
import com.taldavio.p2n.xunbao.databinding.AuctionListItemBinding;
import com.taldavio.p2n.xunbao.databinding.AuctionMineIngItemBinding;
import com.taldavio.p2n.xunbao.databinding.AuctionMineItemDoneBinding;
import com.taldavio.p2n.xunbao.databinding.GoodsActListItemBinding;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskHead1Binding;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskHeadBinding;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskItemBinding;
import com.taldavio.p2n.xunbao.databinding.LoginAccountItemBinding;
import com.taldavio.p2n.xunbao.databinding.MainItemBinding;
import com.taldavio.p2n.xunbao.databinding.MainLayoutBinding;
import com.taldavio.p2n.xunbao.databinding.MainPropItemBinding;
import com.taldavio.p2n.xunbao.databinding.MapActivityTradeAreaSceneHeadBinding;
import com.taldavio.p2n.xunbao.databinding.MapActivityTradeAreaSceneItemBinding;
import com.taldavio.p2n.xunbao.databinding.MineActivityChestDetailBinding;
import com.taldavio.p2n.xunbao.databinding.MineActivityCollectItemBinding;
import com.taldavio.p2n.xunbao.databinding.MineActivityPropDetailBinding;
import com.taldavio.p2n.xunbao.databinding.MineChestItemBinding;
import com.taldavio.p2n.xunbao.databinding.MinePropItemBinding;
import com.taldavio.p2n.xunbao.databinding.MineTaskDetailActivityBinding;
import com.taldavio.p2n.xunbao.databinding.MineTaskDetailActivityItemBinding;
import com.taldavio.p2n.xunbao.databinding.ScreenAdvItemBinding;
import com.taldavio.p2n.xunbao.databinding.SelectAreaHeadBinding;
import com.taldavio.p2n.xunbao.databinding.SelectAreaItemBinding;
import com.taldavio.p2n.xunbao.databinding.SettingItemBinding;
import com.taldavio.p2n.xunbao.databinding.ShakeFragmentAroundSuccessBinding;
import com.taldavio.p2n.xunbao.databinding.ShakeFragmentCitySuccessBinding;
import com.taldavio.p2n.xunbao.databinding.ShakePropUserItemBinding;
import com.taldavio.p2n.xunbao.databinding.ShakeTaskBinding;
import com.taldavio.p2n.xunbao.databinding.ShopActBinding;
import com.taldavio.p2n.xunbao.databinding.ShopGoodsAllItemBinding;
import com.taldavio.p2n.xunbao.databinding.ShopGoodsBinding;
import com.taldavio.p2n.xunbao.databinding.ShopItemStoreAllBinding;
import com.taldavio.p2n.xunbao.databinding.ShopStoreBinding;
import com.taldavio.p2n.xunbao.databinding.ShoppingActivityAreaBinding;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListActBinding;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListAreaBinding;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListNewBinding;
import com.taldavio.p2n.xunbao.databinding.ShoppingItemListStoreBinding;
import com.taldavio.p2n.xunbao.databinding.TestActivityDrugPropItemBinding;
import com.taldavio.p2n.xunbao.databinding.TextBgGrayBinding;
import com.taldavio.p2n.xunbao.databinding.TextViewGrayItemBinding;
import com.taldavio.p2n.xunbao.databinding.TextViewItemBinding;
import com.taldavio.p2n.xunbao.databinding.TreasureActivityPropDetailBinding;
import com.taldavio.p2n.xunbao.databinding.TreasureActivityPropMallItemBinding;
import com.taldavio.p2n.xunbao.databinding.TreasureActivitySearchResultItemBinding;

/**
 * Maps each binding layout (by layout id, and by the root tag {@code layout/<name>_0}) to its
 * binding class, and the variable ids used in notifyPropertyChanged / setVariable to their names.
 */
class DataBinderMapper {

    /** The app's minSdkVersion; ViewDataBinding keeps its root tag by id from 14 on. */
    static final int TARGET_MIN_SDK = 15;

    /** Variable names by id; 0 is the "any property" id. */
    private static final String[] BR_KEYS = {
            "_all", "item", "activeInfo", "item", "auctionDetail", "auctionItem", "mineItem",
            "goodsFloor", "goodsInfo", "account", "city", "collectItem", "chest", "prop", "propInfo",
            "adv", "setting", "storeInfo", null, "task", "item", "data"
    };

    /**
     * Holds no state: both switches and BR_KEYS are fixed, so any instance answers every lookup
     * the same way.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class for layoutId and returns what that class's static bind(view,
     * bindingComponent) builds over view, which must be the root already inflated from that same
     * layout. bindingComponent is handed through unchanged. For example,
     * R.layout.auction_activity_detail gives an AuctionDetailBinding. Any id without a case,
     * including the 0 that getLayoutId returns for an unknown tag, returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while R.layout
        // ids are final ints, as they are in an app module. The cases run in alphabetical order of
        // the layout file names, and that order has no effect on the result.
        switch (layoutId) {
            // Each layout here needs a case both in this switch and in getLayoutId, where its tag
            // is layout/ plus this file name plus _0. A layout present in only one of them gets an
            // id from its tag but no binding, or a binding that no tag leads to.
            case R.layout.auction_activity_add_success:
                return AuctionAddSuccessBinding.bind(view, bindingComponent);
            case R.layout.auction_activity_detail:
                return AuctionDetailBinding.bind(view, bindingComponent);
            case R.layout.auction_activity_list_item:
                return AuctionListItemBinding.bind(view, bindingComponent);
            // The _done and _ing layouts bind through AuctionMineItemDoneBinding and
            // AuctionMineIngItemBinding. The class names don't mirror the file names word for
            // word, so pair them by case, not by name.
            case R.layout.auction_activity_mine_item_done:
                return AuctionMineItemDoneBinding.bind(view, bindingComponent);
            case R.layout.auction_activity_mine_item_ing:
                return AuctionMineIngItemBinding.bind(view, bindingComponent);
            case R.layout.auction_add_activity:
                return AuctionAddActivityBinding.bind(view, bindingComponent);
            // From here to setting_item the class names leave out the center_activity prefix:
            // center_activity_login_account_item binds through LoginAccountItemBinding.
            case R.layout.center_activity_login_account_item:
                return LoginAccountItemBinding.bind(view, bindingComponent);
            case R.layout.center_activity_screen_adv_item:
                return ScreenAdvItemBinding.bind(view, bindingComponent);
            case R.layout.center_activity_select_area_head:
                return SelectAreaHeadBinding.bind(view, bindingComponent);
            case R.layout.center_activity_select_area_item:
                return SelectAreaItemBinding.bind(view, bindingComponent);
            case R.layout.center_activity_setting_item:
                return SettingItemBinding.bind(view, bindingComponent);
            // The center_item layouts reorder words in their class names: center_item_mine_chest
            // becomes MineChestItemBinding.
            case R.layout.center_item_mine_chest:
                return MineChestItemBinding.bind(view, bindingComponent);
            case R.layout.center_item_mine_prop:
                return MinePropItemBinding.bind(view, bindingComponent);
            case R.layout.center_item_text_view:
                return TextViewItemBinding.bind(view, bindingComponent);
            // center_item_text_view and center_item_text_view_gray are separate layouts with
            // separate binding classes, as is text_bg_gray further down.
            case R.layout.center_item_text_view_gray:
                return TextViewGrayItemBinding.bind(view, bindingComponent);
            // The map_activity and mine_activity layouts keep the activity word in the class name,
            // unlike the center_activity ones above: map_activity_trade_area_scene_head binds
            // through MapActivityTradeAreaSceneHeadBinding.
            case R.layout.map_activity_trade_area_scene_head:
                return MapActivityTradeAreaSceneHeadBinding.bind(view, bindingComponent);
            case R.layout.map_activity_trade_area_scene_item:
                return MapActivityTradeAreaSceneItemBinding.bind(view, bindingComponent);
            case R.layout.mine_activity_chest_detail:
                return MineActivityChestDetailBinding.bind(view, bindingComponent);
            case R.layout.mine_activity_collect_item:
                return MineActivityCollectItemBinding.bind(view, bindingComponent);
            case R.layout.mine_activity_prop_detail:
                return MineActivityPropDetailBinding.bind(view, bindingComponent);
            // mine_task_detail_activity and its _item layout bind through two different classes,
            // MineTaskDetailActivityBinding and MineTaskDetailActivityItemBinding.
            case R.layout.mine_task_detail_activity:
                return MineTaskDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.mine_task_detail_activity_item:
                return MineTaskDetailActivityItemBinding.bind(view, bindingComponent);
            // around_success and city_success are two layouts with two classes. Both keep the
            // fragment word that ShakeTaskBinding drops.
            case R.layout.shake_fragment_around_success:
                return ShakeFragmentAroundSuccessBinding.bind(view, bindingComponent);
            case R.layout.shake_fragment_city_success:
                return ShakeFragmentCitySuccessBinding.bind(view, bindingComponent);
            // shake_fragment_task binds through ShakeTaskBinding, without the fragment word.
            case R.layout.shake_fragment_task:
                return ShakeTaskBinding.bind(view, bindingComponent);
            case R.layout.shake_prop_user_item:
                return ShakePropUserItemBinding.bind(view, bindingComponent);
            // The shop_activity layouts drop the activity word: shop_activity_act,
            // shop_activity_goods and shop_activity_store bind through ShopActBinding,
            // ShopGoodsBinding and ShopStoreBinding.
            case R.layout.shop_activity_act:
                return ShopActBinding.bind(view, bindingComponent);
            case R.layout.shop_activity_goods:
                return ShopGoodsBinding.bind(view, bindingComponent);
            case R.layout.shop_activity_store:
                return ShopStoreBinding.bind(view, bindingComponent);
            case R.layout.shop_goods_all_item:
                return ShopGoodsAllItemBinding.bind(view, bindingComponent);
            case R.layout.shop_item_store_all:
                return ShopItemStoreAllBinding.bind(view, bindingComponent);
            // The shopping layouts keep every word of the file name in the class:
            // shopping_item_list_store binds through ShoppingItemListStoreBinding.
            case R.layout.shopping_activity_area:
                return ShoppingActivityAreaBinding.bind(view, bindingComponent);
            case R.layout.shopping_item_list_act:
                return ShoppingItemListActBinding.bind(view, bindingComponent);
            case R.layout.shopping_item_list_area:
                return ShoppingItemListAreaBinding.bind(view, bindingComponent);
            case R.layout.shopping_item_list_new:
                return ShoppingItemListNewBinding.bind(view, bindingComponent);
            case R.layout.shopping_item_list_store:
                return ShoppingItemListStoreBinding.bind(view, bindingComponent);
            // The layout file name repeats activity, but the binding class name has it only once,
            // as TestActivityDrugPropItemBinding.
            case R.layout.test_activity_activity_drug_prop_item:
                return TestActivityDrugPropItemBinding.bind(view, bindingComponent);
            case R.layout.text_bg_gray:
                return TextBgGrayBinding.bind(view, bindingComponent);
            // The treasure_activity layouts keep the activity word as well:
            // treasure_activity_prop_detail binds through TreasureActivityPropDetailBinding.
            case R.layout.treasure_activity_prop_detail:
                return TreasureActivityPropDetailBinding.bind(view, bindingComponent);
            case R.layout.treasure_activity_prop_mall_item:
                return TreasureActivityPropMallItemBinding.bind(view, bindingComponent);
            case R.layout.treasure_activity_search_result_item:
                return TreasureActivitySearchResultItemBinding.bind(view, bindingComponent);
            // treasure_item_goods_act_list binds through GoodsActListItemBinding. The three
            // goods_task layouts below bind through GoodsTaskItemBinding, GoodsTaskHeadBinding and
            // GoodsTaskHead1Binding, and head and head1 are distinct layouts.
            case R.layout.treasure_item_goods_act_list:
                return GoodsActListItemBinding.bind(view, bindingComponent);
            case R.layout.treasure_item_goods_task:
                return GoodsTaskItemBinding.bind(view, bindingComponent);
            case R.layout.treasure_item_goods_task_head:
                return GoodsTaskHeadBinding.bind(view, bindingComponent);
            case R.layout.treasure_item_goods_task_head1:
                return GoodsTaskHead1Binding.bind(view, bindingComponent);
            // treasure_layout_main binds through MainLayoutBinding, while treasure_main_item and
            // treasure_main_prop_item bind through MainItemBinding and MainPropItemBinding.
            case R.layout.treasure_layout_main:
                return MainLayoutBinding.bind(view, bindingComponent);
            case R.layout.treasure_main_item:
                return MainItemBinding.bind(view, bindingComponent);
            case R.layout.treasure_main_prop_item:
                return MainPropItemBinding.bind(view, bindingComponent);
        }
        // Reached for every layoutId with no case above. A binding layout added without a case
        // here ends up with null instead of a binding.
        return null;
    }

    /** No binding layout here has several roots (a merge root), so none binds from an array. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for any layoutId, including those the single-view overload handles, so a
        // lookup with an array of root views never yields a binding here.
        return null;
    }

    /**
     * Turns the tag on a binding layout's root view back into that layout's id. The tag is
     * layout/, then the layout file name, then _0: layout/shop_activity_goods_0 gives
     * R.layout.shop_activity_goods, which getDataBinder then binds through ShopGoodsBinding. Null
     * and any unlisted tag give 0, which no resource id ever takes.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null has to be turned away
        // before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so case and suffix must match exactly. For example,
        // layout/shop_activity_goods_1 or layout/Shop_activity_goods_0 falls through to return 0.
        switch (tag) {
            // Tags here follow the same order as the cases in getDataBinder, with one tag for each
            // of its 48 layouts.
            case "layout/auction_activity_add_success_0":
                return R.layout.auction_activity_add_success;
            case "layout/auction_activity_detail_0":
                return R.layout.auction_activity_detail;
            case "layout/auction_activity_list_item_0":
                return R.layout.auction_activity_list_item;
            case "layout/auction_activity_mine_item_done_0":
                return R.layout.auction_activity_mine_item_done;
            // The _ing tag maps to the auction_activity_mine_item_ing id, which getDataBinder
            // pairs with AuctionMineIngItemBinding.
            case "layout/auction_activity_mine_item_ing_0":
                return R.layout.auction_activity_mine_item_ing;
            case "layout/auction_add_activity_0":
                return R.layout.auction_add_activity;
            case "layout/center_activity_login_account_item_0":
                return R.layout.center_activity_login_account_item;
            case "layout/center_activity_screen_adv_item_0":
                return R.layout.center_activity_screen_adv_item;
            case "layout/center_activity_select_area_head_0":
                return R.layout.center_activity_select_area_head;
            case "layout/center_activity_select_area_item_0":
                return R.layout.center_activity_select_area_item;
            case "layout/center_activity_setting_item_0":
                return R.layout.center_activity_setting_item;
            case "layout/center_item_mine_chest_0":
                return R.layout.center_item_mine_chest;
            case "layout/center_item_mine_prop_0":
                return R.layout.center_item_mine_prop;
            case "layout/center_item_text_view_0":
                return R.layout.center_item_text_view;
            case "layout/center_item_text_view_gray_0":
                return R.layout.center_item_text_view_gray;
            case "layout/map_activity_trade_area_scene_head_0":
                return R.layout.map_activity_trade_area_scene_head;
            case "layout/map_activity_trade_area_scene_item_0":
                return R.layout.map_activity_trade_area_scene_item;
            case "layout/mine_activity_chest_detail_0":
                return R.layout.mine_activity_chest_detail;
            case "layout/mine_activity_collect_item_0":
                return R.layout.mine_activity_collect_item;
            case "layout/mine_activity_prop_detail_0":
                return R.layout.mine_activity_prop_detail;
            case "layout/mine_task_detail_activity_0":
                return R.layout.mine_task_detail_activity;
            case "layout/mine_task_detail_activity_item_0":
                return R.layout.mine_task_detail_activity_item;
            case "layout/shake_fragment_around_success_0":
                return R.layout.shake_fragment_around_success;
            case "layout/shake_fragment_city_success_0":
                return R.layout.shake_fragment_city_success;
            case "layout/shake_fragment_task_0":
                return R.layout.shake_fragment_task;
            case "layout/shake_prop_user_item_0":
                return R.layout.shake_prop_user_item;
            case "layout/shop_activity_act_0":
                return R.layout.shop_activity_act;
            case "layout/shop_activity_goods_0":
                return R.layout.shop_activity_goods;
            case "layout/shop_activity_store_0":
                return R.layout.shop_activity_store;
            case "layout/shop_goods_all_item_0":
                return R.layout.shop_goods_all_item;
            case "layout/shop_item_store_all_0":
                return R.layout.shop_item_store_all;
            case "layout/shopping_activity_area_0":
                return R.layout.shopping_activity_area;
            case "layout/shopping_item_list_act_0":
                return R.layout.shopping_item_list_act;
            case "layout/shopping_item_list_area_0":
                return R.layout.shopping_item_list_area;
            case "layout/shopping_item_list_new_0":
                return R.layout.shopping_item_list_new;
            case "layout/shopping_item_list_store_0":
                return R.layout.shopping_item_list_store;
            // The doubled activity word belongs to the layout file name and must stay in the tag
            // for the match to succeed.
            case "layout/test_activity_activity_drug_prop_item_0":
                return R.layout.test_activity_activity_drug_prop_item;
            case "layout/text_bg_gray_0":
                return R.layout.text_bg_gray;
            case "layout/treasure_activity_prop_detail_0":
                return R.layout.treasure_activity_prop_detail;
            case "layout/treasure_activity_prop_mall_item_0":
                return R.layout.treasure_activity_prop_mall_item;
            case "layout/treasure_activity_search_result_item_0":
                return R.layout.treasure_activity_search_result_item;
            case "layout/treasure_item_goods_act_list_0":
                return R.layout.treasure_item_goods_act_list;
            case "layout/treasure_item_goods_task_0":
                return R.layout.treasure_item_goods_task;
            case "layout/treasure_item_goods_task_head_0":
                return R.layout.treasure_item_goods_task_head;
            // The 1 is part of the layout name treasure_item_goods_task_head1, and _0 follows it
            // as for every other tag. Dropping the 1 sends the tag to the head layout's case, and
            // dropping the _0 gives 0.
            case "layout/treasure_item_goods_task_head1_0":
                return R.layout.treasure_item_goods_task_head1;
            case "layout/treasure_layout_main_0":
                return R.layout.treasure_layout_main;
            case "layout/treasure_main_item_0":
                return R.layout.treasure_main_item;
            case "layout/treasure_main_prop_item_0":
                return R.layout.treasure_main_prop_item;
        }
        // 0 tells the caller that the tag names no layout known here. Passed on to getDataBinder,
        // it hits no case and gives null.
        return 0;
    }

    /**
     * Looks the variable id up in BR_KEYS: 2 gives activeInfo, and 21, the last index, gives data.
     * 0 gives _all, the id that stands for every property.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked, so a negative id or one of 22 and over returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        // An id inside the range can still give null where the array holds null, as at index 18.
        // Ids 1, 3 and 20 all give item.
        return BR_KEYS[id];
    }
}
