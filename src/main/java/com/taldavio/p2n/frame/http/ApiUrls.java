/*
 * Builds every backend endpoint address as a constant string when the class is loaded. A base
 * address of scheme, host and port comes from JVM system properties, each with a default. Service
 * roots are appended to that base, and each endpoint then appends a fixed path to the base or to
 * one of those roots. All values are computed once during static initialization, so the properties
 * must be set before this class is first used; changing them afterwards has no effect on any
 * constant here.
 */
package com.taldavio.p2n.frame.http;

public class ApiUrls {
    /** Base */
    private static final String host = System.getProperty("backend.host", "backend.example");

    /**
     * Read as text and inserted into the base without parsing, so a non-numeric value passes
     * through unchecked; the default is 81.
     */
    private static final String port = System.getProperty("backend.port", "81");

    /** https, so that passwords and personal data are not sent in clear; a local backend replacement sets http. */
    private static final String scheme = System.getProperty("backend.scheme", "https");

    private static final  String baseUrl = String.format("%s://%s:%s", scheme, host, port);

    /**  会员基础接口 */
    public static final String memberApiUrl = baseUrl + "/memberApi";

    /**
     * Like the other roots, this one has no trailing slash, so every path appended to it starts
     * with a slash.
     */
    public static final String bdmUrl = baseUrl + "/bdm";

    /**  寻宝中心 */
    public static final String treasureApiUrl = baseUrl + "/treasureApi";

    /** 用户管理 */
    public static final String registerAppUrl = memberApiUrl + "/mem/registerApp";
    public static final String loginUrl = memberApiUrl + "/mem/login";
    public static final String updatePwdByMobileUrl = memberApiUrl + "/mem/updatePwdByMobile";
    public static final String updatePwdByIdAndPwdUrl = memberApiUrl + "/mem/updPwdByIdAndPwd";
    public static final String getMemberForAppUrl = memberApiUrl + "/mem/getMemberForApp";
    public static final String updateInfoForAppUrl = memberApiUrl + "/mem/updateInfoForApp";

    /** 上传头像 */
    public static final String uploadHeadUrl = memberApiUrl + "/head/uploadHeadApp";

    /** 短信验证码 */
    public static final String smsValidateCodeUrl = bdmUrl + "/code/smsValidateCode";
    /**
     * Shares the bdm code root with smsValidateCodeUrl, so changing bdmUrl moves both endpoints
     * together.
     */
    public static final String validateCodeUrl = bdmUrl + "/code/validateCode";

    /** 寻宝中心/集团 */
    public static final String queryBizGroupNearUrl = treasureApiUrl + "/bizgroup/querynear";

    /** 寻宝中心/商品抽奖 */
    public static final String luckDrawGoodsUrl = treasureApiUrl + "/app/task/luckDrawGoodsApi";

    /**
     * Sits under the same /app/task prefix as the goods and turntable draw endpoints, so all of
     * them follow changes to treasureApiUrl.
     */
    public static final String luckDrawTaskUrl = treasureApiUrl + "/app/task/luckDrawTaskApi";

    /** 幸运大转盘 */
    public static final String luckDrawTurntableUrl = treasureApiUrl + "/app/task/luckDrawTurntableApi";

    /**
     * A second turntable endpoint beside luckDrawTurntableUrl; the two differ only in their last
     * path segment.
     */
    public static final String luckDrawTurntableAliasUrl = treasureApiUrl + "/app/task/luckDrawTurntableAliasApi";

    /** 店铺查询 */
    public static final String queryStoreUrl = treasureApiUrl + "/store/query";
    
    /** 商铺详情 */
    public static final String getStoreUrl = treasureApiUrl + "/store/get";

    /** 产业及商圈查询 */
    public static final String getBizGroupUrl = treasureApiUrl + "/bizgroup/get/";

    /** 轮播 */
    public static final String bannerListUrl = baseUrl + "/wmsApi/news/getBannerList";

    /**  活动列表 */
    public static final String activityListUrl = treasureApiUrl + "/shopActivity/activityListApi";

    /** 活动详情 */
    public static final String activityDetailUrl = treasureApiUrl + "/shopActivity/activityDetailApi/";

    /** 商品列表 */
    public static final String queryGoodsUrl = treasureApiUrl + "/goods/query";

    /** 商品详情 */
    public static final String getGoodsUrl = treasureApiUrl + "/goods/get";

    /** 查询单个商品相关活动信息 */
    public static final String activityListByGoodUrl = treasureApiUrl + "/shopActivity/activityListByGoodApi";

    /** 产生抽奖任务 */
    public static final String addUserTaskUrl = treasureApiUrl + "/app/myTask/add_userTask";

    /** 幸运抽奖, 所有活动列表 */
    public static final String taskListUrl = treasureApiUrl + "/app/task/list";

    /** 我的抽奖 */
    public static final String myTaskListUrl = treasureApiUrl + "/app/myTask/taskList";

    /**
     * Shares the /app/shopOrder prefix with deleteShopOrderUrl and queryParentUserTaskUrl, but has
     * no trailing slash, so it is used exactly as written.
     */
    public static final String shopOrderListUrl = treasureApiUrl + "/app/shopOrder/shopOrderList";

    /** 查询城市幸运池 */
    public static final String luckDrawCityUrl = treasureApiUrl + "/app/task/luckDrawCityApi";

    /** 找宝贝 */
    public static final String queryToolsUrl = treasureApiUrl + "/tools/query";

    /** 找宝贝，详情 */
    public static final String getToolUrl = treasureApiUrl + "/tools/get/";

    /** 微信支付下单 */
    public static final String wxPayUrl = treasureApiUrl + "/pay/wx/app";

    /** 领取奖品 */
    public static final String userReceivePrizeUrl = treasureApiUrl + "/app/task/userReceivePrizeApi";

    /**
     * Ends in a slash, so the caller appends the remaining segment directly; adding another slash
     * would put a double slash in the request path.
     */
    public static final String syncMyTaskUrl = treasureApiUrl + "/app/myTask/sync/";

    /** 我的宝贝 */
    public static final String myToolsUrl = treasureApiUrl + "/tools/my";

    /** 收藏 */
    public static final String addFavoriteUrl = treasureApiUrl + "/favorites/add";
    /**
     * Of the four favorites endpoints, only this one ends in a slash, so a delete call must append
     * a segment, while add, isattention and my are used exactly as written.
     */
    public static final String deleteFavoriteUrl = treasureApiUrl + "/favorites/delete/";
    public static final String isFavoriteUrl = treasureApiUrl + "/favorites/isattention";
    public static final String myFavoritesUrl = treasureApiUrl + "/favorites/my";

    /** 产业及商圈查询楼层 */
    public static final String bizGroupFloorUrl = treasureApiUrl + "/bizgroup/floor/";

    /** 查询商圈 */
    public static final String queryBizAreaUrl = treasureApiUrl + "/bizgroup/queryBizArea/";

    /** 删除订单 */
    public static final String deleteShopOrderUrl = treasureApiUrl + "/app/shopOrder/delete/";

    /** 删除宝贝 */
    public static final String deleteToolUrl = treasureApiUrl + "/tools/delete/";

    /** 查询拍卖 */
    public static final String queryPaiGoodsUrl = treasureApiUrl + "/paigoods/query";

    /** 上架拍卖商品 */
    public static final String upPaiGoodsUrl = treasureApiUrl + "/paigoods/up";

    /** 下架拍品 */
    public static final String cancelPaiGoodsUrl = treasureApiUrl + "/paigoods/cancel";

    /** 我的拍卖列表 */
    public static final String myPaiGoodsListUrl = treasureApiUrl + "/paigoods/mypaigoodsList";

    /** 拍品详情 */
    public static final String getPaiGoodsUrl = treasureApiUrl + "/paigoods/get";

    /** 查询母任务 */
    public static final String queryParentUserTaskUrl = treasureApiUrl + "/app/shopOrder/queryVodeParentUserTask";

    public static final String androidAppUrl = treasureApiUrl + "/app/get/android";

    /** 静态Banner */
    public static final String staticBannerUrl = baseUrl + "/wmsApi/news/getStaticBanner/1,2,3";

    public static final String addUserIntegralUrl = treasureApiUrl + "/userIntegralLog/addUserIntegral";

    public static final String syncNumberUrl = treasureApiUrl + "/app/sync/number";

    /** 帮助中心 */
    public static final String helpUrl = treasureApiUrl + "/help.html";
    
    /**
     * The last segment is fixed in the string, so this endpoint needs no segment from the caller.
     */
    public static final String queryClassUrl = treasureApiUrl + "/query_class/000000";

    /** The name the payment requests use for wxPayUrl */
    public static final String BUY_GOODS = wxPayUrl;
}
