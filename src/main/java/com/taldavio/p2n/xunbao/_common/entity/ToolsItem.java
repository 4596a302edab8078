/*
 * Describes one tool that can be bought, with its price, its stock and how many the user holds,
 * and builds the price, stock and usage strings shown for it. Two of those strings are computed
 * once and then cached in fields.
 */
package com.taldavio.p2n.xunbao._common.entity;

public class ToolsItem {

    private String toolsId;
    private int toolsCategoryId;
    private int saleNum;         //已售数量
    private int totalNum;        //总数量
    private String categoryName;
    private String toolsName;
    private String toolsLogo;
    private float price;         //道具价格，单位元
    private String function;     //功能
    private String toolsDesc;    //道具功能描述

    /**
     * Read by both the usage text and the amount text.
     */
    private int amount;          //道具当前持有个数
    private String saleProgressText;   //剩余数量的进度文字
    private String usageText;          //购买时显示的购买数量文字
    
    public int getSaleNum() {
        return saleNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getToolsId() {
        return toolsId;
    }

    public String getToolsName() {
        return toolsName;
    }

    public String getToolsLogo() {
        return toolsLogo;
    }

    public float getPrice() {
        return price;
    }

    public String getFunction() {
        return function;
    }

    public String getToolsDesc() {
        return toolsDesc;
    }

    /**<p>获取商品价格文字，格式：￥58.00元</p>*/
    public String getPriceText() {
        // Two decimals with the yuan sign and unit: a price of 58 gives ￥58.00元.
        return String.format("￥%.2f元", price);
    }


    /**<p>获取剩余数量的进度文字，格式：剩余数量/总数量</p>*/
    public String getSaleProgressText() {
        // Built once from the counts and then cached, so totalNum and saleNum must be set first; a
        // total of 100 with 30 sold gives "70/100".
        if (saleProgressText == null)
            saleProgressText = String.format("%d/%d", totalNum-saleNum, totalNum);
        return saleProgressText;
    }

    /**<p>获取购买道具页面使用次数文字，格式："使用次数:1"</p>*/
    public String getUsageText() {
        // Also cached on the first call, so a setAmount after that leaves the text unchanged.
        if (usageText == null)
            usageText = String.format("使用次数:%d", amount);
        return usageText;
    }

    /**<p>获取购买数量文字</p>*/
    public String getAmountText() {return String.format("%d次", amount);}

    //SET方法
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setToolsCategoryId(int toolsCategoryId) {
        this.toolsCategoryId = toolsCategoryId;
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

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
