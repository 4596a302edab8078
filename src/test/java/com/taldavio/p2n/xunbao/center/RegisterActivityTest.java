/*
 * Runs the whole sign-up through RegisterActivity against a local backend. It checks the agreement
 * link, asks for an SMS code, reads the code the backend prints to standard output, then fills the
 * second form with a nickname and password. System.out is swapped for a buffer only while the code
 * is requested, and a finally block restores it even if the wait fails. The test ends by checking
 * that the screen finishes, the account is logged in, and the phone number is the most recent
 * saved local account.
 */
package com.taldavio.p2n.xunbao.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.Screens;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.launch.UserAgreeActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code through RegisterActivity against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void registerWithSmsCodeLogsIn() throws Exception {
        // Clears any account left over from other tests, so the final isLoggedIn check proves that
        // this registration logged in.
        AccountManager.getInstance().setAccount(null);
        String phone = "13800002222";
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link opens the agreement's screen, which shows its text.
        screen.findViewById(R.id.btn_user_agree).performClick();
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        TextView terms = (TextView) Robolectric.buildActivity(UserAgreeActivity.class, agreement).setup().get().findViewById(R.id.tv_agreement);
        // Joining the target class name and the shown text lets one assertion check both the
        // intent's target and the agreement text.
        assertEquals(UserAgreeActivity.class.getName() + screen.getString(R.string.user_agreement_text),
                agreement.getComponent().getClassName() + terms.getText());
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        // The backend prints the SMS it sends; the test reads it there as the user reads the SMS.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush set to true writes each println into the buffer at once, so polling
        // sms.toString() sees the line as soon as it is printed.
        System.setOut(new PrintStream(sms, true));
        // Group 1 captures the digits after the prefix; for example, a printed line "backend SMS
        // to 13800002222: 123456" gives 123456.
        Pattern sent = Pattern.compile("backend SMS to " + phone + ": (\\d+)");
        try {
            screen.findViewById(R.id.btn_send_verify_code).performClick();
            Screens.waitUntil(() -> sent.matcher(sms.toString()).find());
        } finally {
            System.setOut(out);
        }
        // A fresh matcher is needed because the one made inside the lambda is not kept; find()
        // returns the first code printed for this phone.
        Matcher found = sent.matcher(sms.toString());
        assertTrue(found.find());
        String code = found.group(1);
        // The countdown starts once the reply is handed to the screen.
        TextView send = (TextView) screen.findViewById(R.id.btn_send_verify_code);
        // Waits until the button no longer shows the sending text, the sign that the reply has
        // reached the screen.
        Screens.waitUntil(() -> !send.getText().toString().equals(screen.getString(R.string.sending)));

        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        screen.findViewById(R.id.btn_register).performClick();
        // The nickname field appears only after the code is accepted; if it is missing, the
        // failure message is the latest toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.findViewById(R.id.et_nick_name) != null);
        ((EditText) screen.findViewById(R.id.et_nick_name)).setText("寻宝人");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) screen.findViewById(R.id.et_password_sure)).setText("abc123");
        screen.findViewById(R.id.btn_register_done).performClick();
        Screens.waitUntil(() -> screen.isFinishing());

        assertTrue(screen.isFinishing());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        // Sorted by lastOptTime descending, so element 0 is the most recently used account.
        List<LocalAccount> saved = DbUtils.getTempDb().findAll(LocalAccount.class, "lastOptTime DESC");
        assertEquals(phone, saved.get(0).getAccountName());
    }
}
