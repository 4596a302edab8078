/*
 * Checks user input: an agreement checkbox, a phone number, a password and its confirmation, a
 * nickname and a verify code. Each check* method returns a two-slot array holding "0" or "-1" in
 * slot 0 and, on failure, a localized message in slot 1. The is*Invalid, validate* and
 * verifyCodeMatch wrappers run a check, show the message through ToastHelper on failure and return
 * true when the input is rejected, so true means stop.
 */
package com.taldavio.p2n.frame.util;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;

import java.util.regex.Pattern;

public class InputValidator {
    private InputValidator() {
    }

    /**
     * 校验是否勾选了协议
     *
     * @param cb_agreement 多选框
     */
    public static boolean validateAgreement(CheckBox cb_agreement) {
        // Inverted result: an unchecked box shows a toast and returns true.
        if (!cb_agreement.isChecked()) {
            ToastHelper.show(AppUtils.getString(R.string.please_agree_the_user_agreement));
            return true;
        }
        return false;
    }

    /**
     * 校验密码匹配
     *
     * @param plainPwd   明文密码
     * @param confirmPwd 确认密码
     */
    public static boolean validatePasswordMatch(String plainPwd, String confirmPwd) {
        // Format is checked first, so a malformed password reports its format message and the
        // confirmation is compared only once the format passes; null input is caught by the empty
        // check before equals runs.
        String[] result = InputValidator.checkPassword(plainPwd);
        if ("0".equals(result[0])) { // 格式正确
            if (plainPwd.equals(confirmPwd)) { // 确认密码与明文密码一致
                return false;
            } else {
                // Reuses the result array so the single toast below covers both kinds of failure.
                result[1] = AppUtils.getString(R.string.passwords_are_not_consistent);
            }
        }
        ToastHelper.show(result[1]);
        return true;
    }


    /**
     * Shared tail of the is*Invalid helpers: shows slot 1 only when slot 0 is not "0".
     */
    private static boolean showIfInvalid(String[] checkResult) {
        if (!"0".equals(checkResult[0])) { // 格式不正确
            ToastHelper.show(checkResult[1]);
            return true;
        }
        return false;
    }

    /**
     * 是否为正确的电话号码
     *
     * @param phone 手机号码
     * @return Result[]
     * [0] 是否正确 : 0-正确； -1-错误
     * [1] 错误信息
     */
    public static String[] checkPhone(String phone) {
        String[] result = new String[2];
        result[0] = "-1";
        // Checks run in order: empty, length 11, then pattern, so only an 11-character value
        // reaches the regex; 13812345678 passes, while 12812345678 gets the invalid message.
        if (TextUtils.isEmpty(phone)) { //是否为空
            result[1] = AppUtils.getString(R.string.please_enter_the_phone_number);
        } else if (phone.length() != 11) {
            result[1] = AppUtils.getString(R.string.phone_number_length_error);
        } else if (Pattern.compile("^(1[3,4,5,7,8])\\d{9}$").matcher(phone).matches()) {
            result[0] = "0";
        } else {
            result[1] = AppUtils.getString(R.string.phone_number_invalid);
        }
        return result;
    }

    public static boolean isPhoneInvalid(String phone) {
        return showIfInvalid(checkPhone(phone));
    }

    /**
     * 验证验证码是否匹配
     *
     * @param inputVerifyCode 输入的验证码
     * @return true : 未发送或不匹配（已提示）；false : 匹配
     */
    public static boolean verifyCodeMatch(String inputVerifyCode, String verifyCode) {
        // A null stored code means none was sent; otherwise the input is format-checked, and only
        // a well-formed input is compared with equals.
        if (verifyCode == null) {
            ToastHelper.show("您还没有发送验证码!");
            return true;
        } else {
            String[] result = InputValidator.checkVerifyCode(inputVerifyCode);
            // Without braces this if owns the inner if/else, so the toast below runs after both a
            // format failure and a mismatch.
            if ("0".equals(result[0])) // 格式正确
                if (inputVerifyCode.equals(verifyCode)) { // 验证码匹配
                    return false;
                } else {
                    result[1] = AppUtils.getString(R.string.verify_code_incorrect);
                }
            ToastHelper.show(result[1]);
            return true;
        }
    }

    /**
     * 是否为正确的密码
     *
     * @param password 密码
     * @return Result[]
     * [0] 是否正确 : 0-正确； -1-错误
     * [1] : 错误信息
     */
    public static String[] checkPassword(String password) {
        // 1.判断密码是否为空；
        // 2.判断密码长度是否小于6；
        // 3.判断密码是否为6到16位的字母、数字、下划线，否则提示密码格式不正确
        String[] result = new String[2];
        result[0] = "-1";
        // A length under 6 gets its own message. Anything else that is not 6–16 letters, digits or
        // underscores, such as a 17-character value or "abc-123", gets the rules message.
        if (TextUtils.isEmpty(password)) {
            result[1] = AppUtils.getString(R.string.please_enter_the_password);
        } else if (password.length() < 6) {
            result[1] = AppUtils.getString(R.string.password_length_cannot_less_6);
        } else if (Pattern.compile("^[a-zA-Z0-9_]{6,16}$").matcher(password).matches()) {
            result[0] = "0";
        } else {
            result[1] = AppUtils.getString(R.string.password_rules);
        }
        return result;
    }

    public static boolean isPasswordInvalid(String password) {
        return showIfInvalid(checkPassword(password));
    }

    /**
     * 是否为正确的用户昵名
     *
     * @param nickName 用户昵称
     * @return Result[]
     * result[0] : 是否顺利通过 0-顺利通过 -1-不能顺利通过
     * result[1] : 错误信息
     */
    public static String[] checkNickName(String nickName) {
        String[] result = new String[2];
        result[0] = "-1";
        if (TextUtils.isEmpty(nickName)) {
            result[1] = AppUtils.getString(R.string.please_enter_the_nick_name);
        } else {
            // Length is measured in bytes of the platform default charset, not in characters, and
            // must be 4–16; under UTF-8 two CJK characters give 6 bytes and pass.
            byte[] bytes = nickName.getBytes();
            int length = bytes.length;
            if (length >= 4 && length <= 16) {
                // Four-byte UTF-8 characters are refused even when the byte length fits.
                if (!EmojiDetector.containsFourByteChar(nickName)) {
                    result[0] = "0";
                } else
                    result[1] = AppUtils.getString(R.string.nick_name_is_not_legal);
            } else
                result[1] = AppUtils.getString(R.string.nick_name_length_between_2_8);
        }
        return result;
    }

    public static boolean isNickNameInvalid(String nickName) {
        return showIfInvalid(checkNickName(nickName));
    }

    /**
     * 是否为正确的验证码
     *
     * @param verifyCode 验证码
     * @return Result[]
     * result[0] : 是否顺利通过 0-顺利通过 -1-不能顺利通过
     * result[1] : 错误信息
     */
    public static String[] checkVerifyCode(String verifyCode) {
        String[] result = new String[2];
        result[0] = "-1";
        // Only emptiness and a length of exactly 4 are checked; the characters themselves are not.
        if (TextUtils.isEmpty(verifyCode)) {
            result[1] = AppUtils.getString(R.string.please_enter_verify_code);
        } else if (verifyCode.length() != 4) {
            result[1] = AppUtils.getString(R.string.verify_code_incorrect);
        } else
            result[0] = "0";

        return result;
    }

    public static boolean isVerifyCodeInvalid(String verifyCode) {
        return showIfInvalid(checkVerifyCode(verifyCode));
    }
}
