/*
 * Describes a tool the user owns or has ordered: its order and payment codes, the tool's details,
 * and the owned and total counts. It can cross Android components as a Parcelable. Its text
 * getters format the counts, price and function into display strings. The probability text is
 * cached in a field and written into the parcel along with the other fields.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserToolsInfo implements Parcelable {

    private String userToolsId;
    private String customerId;
    private String toolsId;
    private String outOrderId;
    private int status;
    /**
     * Payment method code; only the parcel methods and setPayway touch it.
     */
    private int payway;          //支付方式
    private String toolsName;    //道具名称
    private String toolsLogo;    //道具Logo
    private float price;         //道具价格，单位元
    private String function;     //功能
    private String toolsDesc;    //道具功能描述
    private int amount;          //已拥有数量
    /**
     * The upper bound shown against the owned amount in getAmountProgressText.
     */
    private int total;
    private String amountProgressText;         //已拥有数量的进度文字
    private String increaseProbabilityText;    //增加摇中概率文字

    public int getAmount() {
        return amount;
    }

    public String getUserToolsId() {
        return userToolsId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getToolsName() {
        return toolsName;
    }

    public String getToolsLogo() {
        return toolsLogo;
    }

    
    public String getFunction() {
        return function;
    }

    public String getToolsDesc() {
        return toolsDesc;
    }

    public String getUsageCountText() {
        // Not cached: an amount of 5 gives "5次".
        return String.format("%d次", amount);
    }

    /** <p>增加摇中概率文字</p>*/
    public String getIncreaseProbabilityText() {
        if (increaseProbabilityText == null)
            increaseProbabilityText = String.format("增加摇中概率%s%%", function);
        return increaseProbabilityText;
    }

    /** <p>使用限制进度文字</p>*/
    public String getAmountProgressText() {
        // Built on every call, so a later setAmount or setTotal shows, e.g. "3/10".
        amountProgressText = String.format("%d/%d",amount, total);
        return amountProgressText;
    }

    /**<p>价值文字："价值：10.00元"</p>*/
    public String getPriceText() {return String.format("价值：%.2f元", price);}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen values in a fixed order, including the two cached texts. The Parcel
        // constructor reads them back by position, so both must change together.
        dest.writeString(this.userToolsId);
        dest.writeString(this.customerId);
        dest.writeString(this.toolsId);
        dest.writeString(this.outOrderId);
        dest.writeInt(this.payway);
        dest.writeInt(this.status);
        dest.writeString(this.toolsName);
        dest.writeString(this.toolsLogo);
        dest.writeFloat(this.price);
        dest.writeString(this.function);
        dest.writeString(this.toolsDesc);
        dest.writeInt(this.amount);
        dest.writeInt(this.total);
        // A null cached text is written as null, so the rebuilt object still builds the text
        // lazily on first read.
        dest.writeString(this.increaseProbabilityText);
        dest.writeString(this.amountProgressText);
    }

    public static final Parcelable.Creator<UserToolsInfo> CREATOR = new UserToolsCreator();

    public UserToolsInfo() {
    }

    protected UserToolsInfo(Parcel in) {
        // Mirrors writeToParcel field for field; payway is read before status, matching the
        // writer.
        this.userToolsId = in.readString();
        this.customerId = in.readString();
        this.toolsId = in.readString();
        this.outOrderId = in.readString();
        this.payway = in.readInt();
        this.status = in.readInt();
        this.toolsName = in.readString();
        this.toolsLogo = in.readString();
        this.price = in.readFloat();
        this.function = in.readString();
        this.toolsDesc = in.readString();
        this.amount = in.readInt();
        this.total = in.readInt();
        // Restoring the cached text means the rebuilt object shows the label that was formatted
        // before parcelling.
        this.increaseProbabilityText = in.readString();
        this.amountProgressText = in.readString();
    }

    //set方法
    public void setAmount(int amount) {
        // getUsageCountText and getAmountProgressText both read amount on every call, so a new
        // value shows up at once.
        this.amount = amount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToolsDesc(String toolsDesc) {
        this.toolsDesc = toolsDesc;
    }

    public void setToolsId(String toolsId) {
        this.toolsId = toolsId;
    }

    public void setToolsLogo(String toolsLogo) {
        this.toolsLogo = toolsLogo;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserToolsId(String userToolsId) {
        this.userToolsId = userToolsId;
    }

}
