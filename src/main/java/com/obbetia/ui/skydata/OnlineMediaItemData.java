/*
 * Represents one media entry in an online category: id, title, icon URL, a more-node flag,
 * optional update text and price, and the command fields. toSkyData writes these under fixed keys,
 * and deCodeSkyData reads the same keys back through the setters. OnlineCategoryData nests these
 * records as its childN entries.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

public class OnlineMediaItemData extends UIData {
	private String id;
	private String title;
	private String iconUrl;
	private boolean isMoreNode;
	private String updateStr;
	private String price;
	
	/**
	 * Never null, because the initializer gives an empty string and setCmd ignores a null cmd.
	 */
	private String cmd ="";
	private String cmdparams = "";
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;

	/**
	 * The item fields start null or false here; only the command fields have defaults.
	 */
	public OnlineMediaItemData(SkyData recdata) {
		super(recdata);
	}

	public OnlineMediaItemData(String id, String title, String iconUrl, String updateStr, String price, boolean isMoreNode) 
	{
		super(UIDataTypeDef.TYPE_ONLINE_MEDIA_ITEM);
		this.id = id;
		this.title = title;
		this.iconUrl = iconUrl;
		this.isMoreNode = isMoreNode;
		this.updateStr = updateStr;
		this.price = price;
	}	
	
	// 构造方法
	public OnlineMediaItemData(String id, String title, String iconUrl, boolean isMoreNode) {
		// Leaves updateStr and price null, so toSkyData omits those two keys.
		super(UIDataTypeDef.TYPE_ONLINE_MEDIA_ITEM);
		this.id = id;
		this.title = title;
		this.iconUrl = iconUrl;
		this.isMoreNode = isMoreNode;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean isMoreNode() {
		return isMoreNode;
	}

	public void setMoreNode(boolean isMoreNode) {
		this.isMoreNode = isMoreNode;
	}
	

	public String getUpdateStr() {
		return updateStr;
	}

	public void setUpdateStr(String updateStr) {
		this.updateStr = updateStr;
	}
	


	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	//把对象转为skydata
	public SkyData toSkyData() {
        SkyData data = new SkyData();
        data.add("type", getType());

		data.add("cmd",	getCmd());
		// The service must be non-null, since toString is called on it.
		data.add("cmdservice",	getService().toString());
		data.add("cmdparams",	getCmdparams());
        
		data.add("id", getId());
        data.add("title", getTitle());
        data.add("iconurl", getIconUrl());
        data.add("ismorenode", isMoreNode);
        // updatestr and price are written only when non-null, while every other key is always
        // written.
        if(updateStr != null)
        {
            data.add("updatestr", updateStr);        	
        }
        if(price != null)
        {
        	 data.add("price", price);
        }
        return data;
	}

	//把skydata转为对象
	public void deCodeSkyData(SkyData data) {

		// This runs first, so a cmdservice text that matches no SKY_SERVICE constant makes valueOf
		// throw before any item field is set.
		setCmd(	data.getString("cmd"),
				data.getString("cmdparams"),
				SKY_SERVICE.valueOf(data.getString("cmdservice")));
		setId(data.getString("id"));
		setTitle(data.getString("title"));
		setIconUrl(data.getString("iconurl"));
		setMoreNode(data.getBoolean("ismorenode"));
		// These keys are read whether or not toSkyData wrote them; the result is whatever
		// getString yields for an absent key.
		setUpdateStr(data.getString("updatestr"));
		setPrice(data.getString("price"));
	}
	
	
	public void setCmd(String cmd, String cmdparams, SKY_SERVICE service) {
		if (cmd != null) {
			this.cmd = cmd;
		}

		this.cmdService = service;
		this.cmdparams = cmdparams;
	}

	public String getCmd() {
		return cmd;
	}

	public SKY_SERVICE getService() {
		return cmdService;
	}
	
	public String getCmdparams() {
		return cmdparams;
	}	
	
	public static void main(String[] args) {
		// Uses the six-argument constructor, so both optional keys are present in the encoded
		// record.
		OnlineMediaItemData data = new OnlineMediaItemData("id", "title", "http://sssss", "更新至第5季第1集", "￥8.8", false);
		OnlineMediaItemData itemData = (OnlineMediaItemData)UIDataFactory.getUIData(data.toSkyData());
		System.out.println("id = " + itemData.getId());
		System.out.println("title = " + itemData.getTitle());
		System.out.println("url = " + itemData.getIconUrl());
		System.out.println("isMoreNode = " + itemData.isMoreNode());
		System.out.println("updateStr = " + itemData.getUpdateStr());
		System.out.println("price = " + itemData.getPrice());
	}
}
