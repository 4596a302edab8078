/*
 * Checks both ends of the forgotten-password flow against the backend. A registered number gets
 * its SMS code, moves to step two and sets a new password, which the login endpoint then accepts.
 * An unregistered number gets through step two but is refused when the reset is sent. The
 * registered account is created once per class over HTTP, with the same password encoding the app
 * uses.
 */
package com.taldavio.p2n.xunbao.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.Screens;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password through ForgetPwdActivity against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /**
     * A number of its own, apart from the one LoginActivityTest uses and the one the second test
     * here uses, so the accounts on the shared backend do not collide.
     */
    private static final String PHONE = "13800003333";

    @BeforeClass
    public static void startBackendAndRegister() throws Exception {
        BackendServer.startLocal();
        String code = Members.post("/bdm/code/smsValidateCode", "{\"mobile\":\"" + PHONE + "\",\"scene\":1}")
                .get("data").getAsString();
        Members.post("/memberApi/mem/registerApp", "{\"mobile\":\"" + PHONE + "\",\"code\":\"" + code
                + "\",\"password\":\"" + pwd("abc123") + "\"}");
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(PHONE);
        // The backend prints the SMS it sends; the test reads it there as the user reads the SMS.
        PrintStream out = System.out;
        // Output is captured only around the click and the wait; the finally block puts the real
        // System.out back even when either throws.
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        // The code is the run of digits after the phone number, taken as group 1.
        Pattern sent = Pattern.compile("backend SMS to " + PHONE + ": (\\d+)");
        try {
            screen.findViewById(R.id.btn_send_verify_code).performClick();
            Screens.waitUntil(() -> sent.matcher(sms.toString()).find());
        } finally {
            System.setOut(out);
        }
        // A fresh matcher is needed because the one made inside the wait is discarded; the
        // assertion fails if the SMS line never appeared in time.
        Matcher code = sent.matcher(sms.toString());
        assertTrue(code.find());

        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(code.group(1));
        screen.findViewById(R.id.btn_next_step).performClick();
        // Step two's panel becoming visible is how the screen shows that the code was accepted.
        Screens.waitUntil(() -> screen.findViewById(R.id.v_setup_2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_setup_2).getVisibility());
        ((EditText) screen.findViewById(R.id.et_password)).setText("new456");
        ((EditText) screen.findViewById(R.id.et_password_sure)).setText("new456");
        screen.findViewById(R.id.btn_register_done).performClick();
        Screens.waitUntil(() -> screen.isFinishing());

        assertEquals(screen.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        // Code 0 from the login endpoint, given the new password in its encoded form, proves the
        // backend stored it.
        assertEquals(0, Members.post("/memberApi/mem/login", "{\"mobile\":\"" + PHONE + "\",\"password\":\""
                + pwd("new456") + "\"}").get("code").getAsInt());
    }

    /** A code asked for on the registration screen passes step one, but the phone has no account to reset. */
    @Test
    public void unregisteredPhoneIsRefusedAtTheLastStep() throws Exception {
        String phone = "13800003334";
        // Scene 1 asks for a code the way registration does, for a number nobody registered.
        String code = Members.post("/bdm/code/smsValidateCode", "{\"mobile\":\"" + phone + "\",\"scene\":1}").get("data").getAsString();
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(code);
        screen.findViewById(R.id.btn_next_step).performClick();
        Screens.waitUntil(() -> screen.findViewById(R.id.v_setup_2).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_password)).setText("new456");
        ((EditText) screen.findViewById(R.id.et_password_sure)).setText("new456");
        screen.findViewById(R.id.btn_register_done).performClick();
        Screens.waitUntil(screen::isFinishing);

        assertEquals(screen.getString(R.string.the_phone_not_register), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The MD5 digest string of the plain text, with its bytes Base64 encoded; registration and
     * login here send passwords in this form.
     */
    private static String pwd(String plain) {
        return Base64Encoder.encode(Md5Encoder.encode32(plain).getBytes());
    }
}
