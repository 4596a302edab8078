package com.taldavio.p2n.xunbao._common.entity;

/**
 * Win record; equality is by taskId only.
 */
public class TaskWinRecord {

	private String taskId;
	private String userTaskId;
	private String goodsId;
	private boolean isWining;
	private String goodsMainPath;
	private String goodsName;
	private int    goodsPrice;
	private String storeName;
	private String msg;
	private String storeAddress;
	private String storeLogoPath;
	
	public int getGoodsPrice() {
		return goodsPrice;
	}
	public String getStoreName() {
		return storeName;
	}
	public boolean getIsWining() {
		return isWining;
	}
	public String getGoodsMainPath() {
		return goodsMainPath;
	}
	public String getGoodsName() {
		return goodsName;
	}
	@Override
	public boolean equals(Object o) {
		// Two records with the same taskId are equal whatever their other fields. The receiver's
		// taskId must be non-null or this throws; the other record's may be null. hashCode follows
		// the taskId, so hashed collections treat equal records as the same key.
		return o instanceof TaskWinRecord && ((TaskWinRecord) o).taskId.equals(taskId);
	}
	@Override
	public int hashCode() {
		return taskId.hashCode();
	}
	public String getMsg() {
		return msg;
	}
	public String getStoreAddress() {
		return storeAddress;
	}
	public String getStoreLogoPath() {
		return storeLogoPath;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsMainPath(String goodsMainPath) {
		this.goodsMainPath = goodsMainPath;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsPrice(int goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setIsWining(boolean isWining) {
		this.isWining = isWining;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public void setStoreLogoPath(String storeLogoPath) {
		this.storeLogoPath = storeLogoPath;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setUserTaskId(String userTaskId) {
		this.userTaskId = userTaskId;
	}
}
