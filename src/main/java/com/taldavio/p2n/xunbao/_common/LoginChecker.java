/*
 * Static helpers that move the app between the logged-in and logged-out states and route scanned
 * links. Login and logout mirror each other: saveLogin stores the fetched profile as the current
 * account and ends by posting a logged-in notice to the main thread, while logout clears the
 * account first and then dispatches a logged-out UserEvent before it clears tasks and the temp
 * database's PropInfoDao rows. openScheme sends web links to the in-app web screen and turns any
 * other scheme into an intent, showing a toast when that fails. The class keeps no state of its
 * own; everything lives in the singletons it calls.
 */
package com.taldavio.p2n.xunbao._common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.util.AnalyticsUtils;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.entity.UserInfo;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;
import com.taldavio.p2n.xunbao.center.LoginActivity;
import com.taldavio.p2n.xunbao.center.account.MemberInfoRequest;
import com.taldavio.p2n.xunbao.launch.request.UserLaunchRequest;
import com.taldavio.p2n.xunbao.launch.sync.PropSyncRequest;
import com.taldavio.p2n.xunbao.web.WebActivity;

import java.net.URISyntaxException;

public class LoginChecker {

    /**
     * The order matters: the account is cleared before UserEvent(false) is dispatched, so a
     * listener that queries AccountManager during the event finds no account, and the beacon
     * scanner is told that tasks changed only after LocalTaskManager has been emptied.
     */
    public static void logout() {
        // 清理数据
        AccountManager.getInstance().setAccount(null);// 清除登录数据

        LifeCycleRegistry.dispatch(new UserEvent(false));

        LocalTaskManager.getInstance().clearAll();

        BeaconScanner.getInstance().onTasksChanged();
        DbUtils.getTempDb().deleteAll(PropInfoDao.class);

        AnalyticsUtils.signOff();
    }

    /**
     * 扫描后启动目标页面
     *
     * @param context 上下文
     * @param url     要启动的scheme
     * @param title   可能的备用title
     */
    public static void openScheme(Context context, String url, String title) {
        // Uri.parse does not validate its input, so a plain scanned code such as "ABC123" parses
        // without error, returns a null scheme and ends in the toast branch.
        Uri uri = Uri.parse(url);

        String schemeName = uri.getScheme();
        if (schemeName != null) {
            // Matching is case-sensitive, so a scheme written as "HTTP" skips the web screen and
            // goes to the default branch.
            switch (schemeName) {
                case "http":
                case "https":
                    // 都是启动网页
                    Intent intent = WebActivity.createIntent(context, title, url);
                    context.startActivity(intent);
                    break;
                // The xdb and default branches run the same code; they differ only in the toast
                // text shown on failure.
                case "xdb":
                    // url就是目标页面，不需要包装
                    try {
                        Intent intentScheme = parseSchemeIntent(url);
                        context.startActivity(intentScheme);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.show("没有找到内部页面 scheme" + schemeName);
                    }
                    break;
                default:
                    // 先检测url是否合法
                    try {
                        Intent intentScheme = parseSchemeIntent(url);
                        context.startActivity(intentScheme);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.show("没有找到外部页面 scheme" + schemeName);
                    }
                    break;
            }
        } else {
            ToastHelper.show("扫描结果 " + url);
        }
    }

    /**
     * Intent.parseUri with flags 0 reads the URL, including the intent: form with its extras. The
     * explicit component and selector are then dropped, so the intent resolves only by its action,
     * data and categories, and the URI-grant flags are masked off so the started activity is not
     * given read or write access to URIs named in it.
     */
    private static Intent parseSchemeIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, 0);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    /**
     * The profile comes from getDetail() on the member-info request's return value; when that is
     * null nothing below runs, so no account is stored, no requests are queued and no login event
     * is posted.
     */
    public static void saveLogin(String account, String pass) {
        AccountInfo xcAccount = AccountManager.getInstance().getAccount();
        // An existing account object is reused, so any field this method does not set keeps its
        // earlier value.
        if (xcAccount == null) {
            xcAccount = new AccountInfo();
        }

        // 从服务器拿回账户信息
        UserInfo userInfo = RequestSender.enqueueJsonPost(new MemberInfoRequest(null, account)).getDetail();
        if (userInfo != null) {
            xcAccount.setNickName(userInfo.getNickname());
            xcAccount.setCity("后台没返回");
            xcAccount.setAvatar(userInfo.getBigImg());//头像

            xcAccount.setPhone(userInfo.getMobile());
            xcAccount.setGender(userInfo.getSexNo());
            xcAccount.setUserId(userInfo.getId());
            xcAccount.setLevel(userInfo.getIntegral());


            // 保存用户信息
            AccountManager.getInstance().setAccount(xcAccount);

            // 保存本地到登录账号 (the password is not kept)
            LocalAccount localAccount = new LocalAccount();
            // The mobile number is both the stored account name and the key given to saveOrUpdate,
            // while the account argument is used only for the member request and analytics.
            localAccount.setAccountName(userInfo.getMobile());
            localAccount.setAccountImage(userInfo.getBigImg());
            localAccount.setLastOptTime(System.currentTimeMillis());

            DbUtils.saveOrUpdate(userInfo.getMobile(), LocalAccount.class, localAccount);

            // The launch and prop-sync requests are queued only after the account has been stored,
            // and their results are not read here.
            RequestSender.enqueueJsonPost(new UserLaunchRequest(userInfo.getId()));
            RequestSender.enqueueJsonPost(new PropSyncRequest(null));

            AnalyticsUtils.signIn(account);

            // Listeners are notified from the main thread by LoginNotifyTask, which dispatches
            // UserEvent(true) and then tells the beacon scanner that the tasks changed.
            MainThreadHandler.postToMain(new LoginNotifyTask());
        }
    }

    /**
     * Opens the login screen when nobody is logged in; returns true when it did.
     */
    public static boolean openLoginIfLoggedOut(Context context) {
        boolean result = false;
        AccountManager account = AccountManager.getInstance();
        if (!account.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            result = true;
        }
        return result;
    }

}
