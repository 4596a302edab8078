/*
 * Exercises LoginActivity and the settings screens it leads to against the backend: wrong and
 * right passwords, the remembered account and its deletion, tasks brought down at login, logout,
 * and changing the password and nickname. One account is registered per class over HTTP, and every
 * test starts logged out. Each test logs in through the real form with the login helper and then
 * waits for the screen to finish. Outcomes are checked in the app's account, its preferences and
 * its temp database, and by calling the backend directly.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Members.post;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in through LoginActivity against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800001111";
    private static final String PASSWORD = "abc123";

    /**
     * Registration is attempted only when the SMS code request returns code 0; the registration
     * response itself is not checked.
     */
    @BeforeClass
    public static void startBackendAndRegister() throws Exception {
        BackendServer.startLocal();
        JsonObject code = post("/bdm/code/smsValidateCode", "{\"mobile\":\"" + PHONE + "\",\"scene\":1}");
        if (code.get("code").getAsInt() == 0) {
            String pwd = Base64Encoder.encode(Md5Encoder.encode32(PASSWORD).getBytes());
            post("/memberApi/mem/registerApp", "{\"mobile\":\"" + PHONE + "\",\"code\":\"" + code.get("data").getAsString()
                    + "\",\"password\":\"" + pwd + "\"}");
        }
    }

    /**
     * AccountManager holds the account across tests, so without this a test could start already
     * logged in.
     */
    @Before
    public void loggedOut() {
        AccountManager.getInstance().setAccount(null);
    }

    @Test
    public void loginSavesAccountAndWrongPasswordShowsServerMessage() throws Exception {
        LoginActivity wrong = login("abc999");
        // The toast must be the backend's message for a wrong password, and the screen stays open
        // with nobody logged in.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertFalse(wrong.isFinishing());

        LoginActivity right = login(PASSWORD);
        waitUntil(() -> right.isFinishing());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals(PHONE, AccountManager.getInstance().getAccount().getPhone());
        // Remembered accounts are sorted newest first by lastOptTime, so index 0 is the login just
        // made; its password field stays null.
        List<LocalAccount> saved = DbUtils.getTempDb().findAll(LocalAccount.class, "lastOptTime DESC");
        assertEquals(PHONE, saved.get(0).getAccountName());
        assertEquals(null, saved.get(0).getAccountPwd());

        // Next time the form is filled from the remembered account, all but the password, which is not kept.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.et_phone_number)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void loginBringsTheMembersReceivedTasksToThePhone() throws Exception {
        // Logs in over HTTP only to learn the member id, then gives the member task a2 on the
        // backend while the phone's task table is still empty.
        String pwd = Base64Encoder.encode(Md5Encoder.encode32(PASSWORD).getBytes());
        String userId = post("/memberApi/mem/login", "{\"mobile\":\"" + PHONE + "\",\"password\":\"" + pwd + "\"}")
                .getAsJsonObject("data").get("id").getAsString();
        post("/treasureApi/app/myTask/add_userTask", "{\"userId\":\"" + userId + "\",\"activityId\":\"a2\"}");
        assertTrue(DbUtils.getTempDb().findAll(SubTaskDao.class).isEmpty());

        login(PASSWORD);
        // Logging in through the app fills SubTaskDao with the member's tasks; the first row's
        // name is expected to be 影城门口摇一摇.
        waitUntil(() -> !DbUtils.getTempDb().findAll(SubTaskDao.class).isEmpty());
        assertEquals("影城门口摇一摇", DbUtils.getTempDb().findAll(SubTaskDao.class).get(0).getName());
    }

    @Test
    public void logoutFromSettingsClearsAccount() throws Exception {
        LoginActivity screen = login(PASSWORD);
        waitUntil(() -> screen.isFinishing());
        assertTrue(AccountManager.getInstance().isLoggedIn());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.rccView);
        // Rows are bound after layout, so the test waits for the logout row to appear before
        // clicking it.
        waitUntil(() -> row(list, settings.getString(R.string.login_out)) != null);
        row(list, settings.getString(R.string.login_out)).performClick();

        // Logging out clears both the in-memory account and the account object kept in
        // preferences, and closes settings.
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(null, PreferenceStore.getObject("account", AccountInfo.class));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        LoginActivity screen = login(PASSWORD);
        waitUntil(() -> screen.isFinishing());

        UpdatePwdActivity change = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_password_old)).setText(PASSWORD);
        ((EditText) change.findViewById(R.id.et_password)).setText("xyz789");
        ((EditText) change.findViewById(R.id.et_password_sure)).setText("xyz789");
        change.findViewById(R.id.btn_confirm_update).performClick();
        waitUntil(() -> change.isFinishing());
        assertTrue(change.isFinishing());
        assertEquals(change.getString(R.string.update_password_success), ShadowToast.getTextOfLatestToast());

        String newPwd = Base64Encoder.encode(Md5Encoder.encode32("xyz789").getBytes());
        assertEquals(0, post("/memberApi/mem/login", "{\"mobile\":\"" + PHONE + "\",\"password\":\"" + newPwd + "\"}")
                .get("code").getAsInt());
        String oldPwd = Base64Encoder.encode(Md5Encoder.encode32(PASSWORD).getBytes());
        // The password is set back over HTTP so that every other test can still log in with
        // PASSWORD, whatever order JUnit runs them in.
        post("/memberApi/mem/updPwdByIdAndPwd", "{\"id\":\"" + AccountManager.getInstance().getAccount().getUserId()
                + "\",\"oldPassword\":\"" + newPwd + "\",\"newPassword\":\"" + oldPwd + "\"}");
    }

    @Test
    public void editNicknameUpdatesAccountAndServer() throws Exception {
        LoginActivity screen = login(PASSWORD);
        waitUntil(() -> screen.isFinishing());

        UpdateNameActivity edit = Robolectric.buildActivity(UpdateNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_input)).setText("寻宝人");
        edit.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> edit.isFinishing());

        assertTrue(edit.isFinishing());
        // The new nickname must reach both the account kept in preferences and the backend's
        // member record.
        assertEquals("寻宝人", PreferenceStore.getObject("account", AccountInfo.class).getNickName());
        assertEquals("寻宝人", post("/memberApi/mem/getMemberForApp", "{\"id\":\""
                + AccountManager.getInstance().getAccount().getUserId() + "\"}").getAsJsonObject("data").get("nickname").getAsString());
        // Logged in again, the account takes each from the server into its own field, and the profile shows them.
        LoginActivity again = login(PASSWORD);
        waitUntil(() -> again.isFinishing());
        assertEquals("寻宝人", AccountManager.getInstance().getAccount().getNickName());
        assertEquals(PHONE, AccountManager.getInstance().getAccount().getPhone());
        UpdateUserInfoActivity profile = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        assertEquals("寻宝人", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void rememberedAccountIsListedAndDeleted() throws Exception {
        LoginActivity screen = login(PASSWORD);
        waitUntil(() -> screen.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.cb_more_account).performClick();
        // accountPopup and accounts are fields of the activity that this package reads directly.
        View popup = again.accountPopup.getContentView();
        RecyclerView list = (RecyclerView) popup.findViewById(R.id.rccView);
        // No frames are drawn here, so the popup is laid out as drawing would lay it out.
        waitUntil(() -> {
            // The popup is made exactly 480 px wide and at most 800 px high; the RecyclerView adds
            // its row views only during layout, so each poll measures and lays out before looking
            // for the phone's row.
            popup.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            popup.layout(0, 0, 480, popup.getMeasuredHeight());
            return row(list, PHONE) != null;
        });
        assertTrue(row(list, PHONE) != null);

        row(list, PHONE).findViewById(R.id.btn_delete).performClick();
        // The delete button opens a confirmation dialog, and pressing its sure button does the
        // removal, which is checked in both the temp database and the activity's list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        for (LocalAccount left : DbUtils.getTempDb().findAll(LocalAccount.class, "lastOptTime DESC")) {
            assertFalse(PHONE.equals(left.getAccountName()));
        }
        assertFalse(again.accounts.stream().anyMatch(a -> PHONE.equals(a.getAccountName())));
    }

    /**
     * Returns the first direct child of the list whose view tree shows the text exactly, or null
     * if there is none.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (has(child, text)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth-first over the view tree; a TextView matches only when its text is equal, not when it
     * merely contains the text.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the form and clicks login, then returns at once; callers wait on the toast or on
     * isFinishing, since the request answers later.
     */
    static LoginActivity login(String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }
}
