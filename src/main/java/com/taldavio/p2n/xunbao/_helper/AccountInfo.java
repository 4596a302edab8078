/*
 * Serializable profile of the signed-in user, the object that AccountManager saves to and loads
 * from PreferenceStore under "account"; it adds a gender-to-label lookup on top of plain fields.
 */
package com.taldavio.p2n.xunbao._helper;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private String userId;
    private String phone;
    private String avatar;
    private String nickName;
    /**
     * Integer code that only getGenderText reads; no setter range-checks it.
     */
    private int gender;
    private String city;
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String url) {
        this.avatar = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Picks the label with a switch on gender: 0 and 1 each give their own fixed label, and any
     * other value, such as -1 or 2, falls to the default label.
     */
    public String getGenderText() {
        String text;
        switch (gender) {
            case 0:
                text = "男";
                break;
            case 1:
                text = "女";
                break;
            default:
                text = "未知";
                break;
        }
        return text;
    }
}
