/*
 * Holds a list of OnlineCategoryData for a hot-media view, plus a categoryOnly flag and the same
 * command fields the other records use. toSkyData writes each category's own record as child0,
 * child1 and so on, followed by categorycount and categoryonly. deCodeSkyData reads categorycount
 * to learn how many childN records to turn back into categories through UIDataFactory. Each
 * category record carries its own item children, so one call encodes or decodes the whole
 * two-level tree.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

public class OnlineHotMediaData extends UIData {

	/**
	 * Only deCodeSkyData sets this. The constructors and addCategory leave it at 0, and toSkyData
	 * counts the list instead.
	 */
	private int categoryCount;		// category 个数
	private List<OnlineCategoryData> categoryList;	// category数据
	
	private boolean categoryOnly = true;
	
	private String cmd ="";
	private String cmdparams = "";
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;
	
	public OnlineHotMediaData(){
		super(UIDataTypeDef.TYPE_ONLINE_HOT_MEDIA);
		categoryCount = 0;
		categoryList = new ArrayList<OnlineCategoryData>();
	}
	
	public OnlineHotMediaData(SkyData recdata) {
		super(recdata);
		categoryCount = 0;
		categoryList = new ArrayList<OnlineCategoryData>();
	}
	
	// 构造函数
	public OnlineHotMediaData(List<OnlineCategoryData> cgyList,boolean categoryOnly) {
		super(UIDataTypeDef.TYPE_ONLINE_HOT_MEDIA);
		// The list is kept by reference, not copied, and categoryCount stays at 0.
		this.categoryList = cgyList;
		this.categoryOnly = categoryOnly;
	}
	
	// 添加category
	public void addCategory(OnlineCategoryData category, boolean categoryOnly) {
		if(categoryList == null) {
			categoryList = new ArrayList<OnlineCategoryData>();
		}
		categoryList.add(category);
		// Each call overwrites the flag, so the value passed with the last added category wins.
		this.categoryOnly = categoryOnly;
	}
	
	// get category list
	public List<OnlineCategoryData> getCategoryList() {
		return categoryList;
	}
	
	// set category list
	public void setCategoryList(List<OnlineCategoryData> categoryList) {
		this.categoryList = categoryList;
	}

	//把对象转为skydata
	public SkyData toSkyData() {
        SkyData data = new SkyData();
        data.add("type", getType());
        
        int i = 0;
        // Needs a non-null categoryList. categorycount is the number of records written here; for
        // example, 7 categories give child0 to child6 and categorycount 7.
        for(OnlineCategoryData cgyData: categoryList) {
        	data.add("child" + i, cgyData.toSkyData());
        	++i;
        }
        data.add("categorycount", i);
        data.add("categoryonly", categoryOnly);
        System.out.println("toskydata, category count = " + i);

		data.add("cmd",	getCmd());
		data.add("cmdservice",	getService().toString());
		data.add("cmdparams",	getCmdparams());
        
        return data;
	}

	
	
	//把skydata转为对象
	public void deCodeSkyData(SkyData data) {

		categoryCount = data.getInt("categorycount");
		categoryOnly = data.getBoolean("categoryonly");
		System.out.println("decode skydata, category count = " + categoryCount);		
        // Decoded categories are appended to whatever categoryList already holds. Each record goes
        // through UIDataFactory and is cast, so a record that is not a category throws
        // ClassCastException.
        for (int j = 0; j < categoryCount; ++j)
        {
            SkyData childdata = data.getSkyData("child" + j);
            UIData childuidata = UIDataFactory.getUIData(childdata);
            categoryList.add((OnlineCategoryData) childuidata);
        }
        

		// valueOf throws unless the cmdservice text matches a SKY_SERVICE constant name exactly.
		setCmd(	data.getString("cmd"),
			data.getString("cmdparams"),
			SKY_SERVICE.valueOf(data.getString("cmdservice")));
	}

	
	public boolean isCategoryOnly() {
		return categoryOnly;
	}

	public void setCategoryOnly(boolean categoryOnly) {
		this.categoryOnly = categoryOnly;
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
		
		// add category 
		ArrayList<OnlineCategoryData> cgyList = new ArrayList<OnlineCategoryData>();
		
		// Builds 7 categories of 6 items each. Only item 5 in each category passes j % 6 == 5 and
		// is flagged as a more node. Each category gets totalCount 6, currentPage 0 and
		// updateCount 45.
		for(int i = 0; i < 7; ++i) {
			// 构造category item list
			ArrayList<OnlineMediaItemData> itemList = new ArrayList<OnlineMediaItemData>();
			for(int j = 0; j < 6; ++j) {
				boolean flag = false;
				if(j % 6 == 5) {
					flag = true;
				}
				OnlineMediaItemData item = new OnlineMediaItemData(
						"itemid" + j, "itemtitle" + j, "itemurl" + j, flag);
				itemList.add(item);
			}
			// 构造category
			OnlineCategoryData cgy = new OnlineCategoryData("cgyid" + i, "cgytitle" + i, 6, 0,45,itemList);
			cgyList.add(cgy);
		}
		
		// 把cgy list 加入到hot item data里
		OnlineHotMediaData backhotdata = (OnlineHotMediaData)UIDataFactory.getUIData((new OnlineHotMediaData(cgyList, true)).toSkyData());
		// Reads the private field directly, and only deCodeSkyData fills that field in.
		System.out.println("in main, category count = " + backhotdata.categoryCount);
		for(OnlineCategoryData cgydata: backhotdata.getCategoryList()) {
			System.out.println("--------------id = " + cgydata.getId() + ", title = " + cgydata.getTitle() + "--------------------------------------");
			int j = 0;
			for(OnlineMediaItemData itemdata: cgydata.getChildList()) {
				System.out.println(
						"item" + j + 
						", id = " + itemdata.getId() + 
						", title = " + itemdata.getTitle() +
						", iconurl = " + itemdata.getIconUrl() + 
						", ismorenode = " + itemdata.isMoreNode());
				++j;
			}
		}
	}
}
