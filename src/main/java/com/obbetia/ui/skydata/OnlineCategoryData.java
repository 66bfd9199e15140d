/*
 * Models one category of online media: its id, title, paging counters, an optional filter, an
 * ordered list of OnlineMediaItemData children and a command made of a name, parameters and a
 * target service. toSkyData flattens the object into a SkyData record under fixed lower-case keys
 * and nests each child's own record as child0, child1 and so on. deCodeSkyData reads the same keys
 * back and rebuilds each child through UIDataFactory. The key names and the childcount value must
 * stay in step between the two methods, because decoding trusts childcount to tell it how many
 * childN entries exist.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

public class OnlineCategoryData extends UIData {
	public static int PAGE_SIZE = 12;
	private String 			id;						// category id
	private String 			title;					// category title
	private int 			totalCount;				// category 总个数
	private int 			updateCount;			// category 更新至
	private int 			currentPage;			// 当前页
	/**
	 * Only deCodeSkyData sets this; toSkyData recounts the list instead of reading this field.
	 */
	private int 			childCount;
	private OnlineFilterData filterData;		// 筛选器
	private List<OnlineMediaItemData> childList;	// child list

	/**
	 * The initializer gives an empty string and setCmd ignores a null cmd, so getCmd never returns
	 * null.
	 */
	private String cmd ="";
	private String cmdparams = "";
	/**
	 * setCmd replaces this with whatever it is passed, including null. toSkyData calls toString on
	 * it, so it must be non-null before encoding.
	 */
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;

	/**
	 * Starts with an empty child list so that deCodeSkyData can append decoded children straight
	 * into it.
	 */
	public OnlineCategoryData(SkyData recdata) {
		super(recdata);
		totalCount = 0;
		updateCount =0;
		currentPage = 0;
		childCount = 0;
		childList = new ArrayList<OnlineMediaItemData>();
	}

	/**
	 * The paging counters and childCount stay at the int default of 0, and the filter and command
	 * keep their field defaults.
	 */
	public OnlineCategoryData(String id, String title, int totalCount){
		super(UIDataTypeDef.TYPE_ONLINE_CATEGORY);
		this.id = id;
		this.title = title;
		this.totalCount = totalCount;
		this.childList = new ArrayList<OnlineMediaItemData>();
	}
	
	//构造方法
	public OnlineCategoryData(String id, String title, int totalCount,
							  int currentPage,int updateCount, List<OnlineMediaItemData> childList) {
		super(UIDataTypeDef.TYPE_ONLINE_CATEGORY);
		this.id = id;
		this.title = title;
		this.totalCount = totalCount;
		this.currentPage = currentPage;
		this.updateCount = updateCount;
		// The caller's list is stored by reference, not copied, so later changes to it show up in
		// toSkyData output. A null list here makes the toSkyData loop throw until addItem or
		// setChildList supplies a list.
		this.childList = childList;
	}
	
	
	
	/**
	 * Replaces any previous filter with one built from the nested string lists.
	 */
	public void setFilter(List<List<String>> strList) {
		 filterData =  new OnlineFilterData(strList);
	}
	
	//把对象转为skydata
	public SkyData toSkyData() {
        SkyData data = new SkyData();
        data.add("type", getType());
        data.add("id", getId());
        data.add("title", getTitle());
        data.add("currentpage", getCurrentPage());
        data.add("totalcount", getTotalCount());
        data.add("updatecount",getUpdateCount());
        
        // The filter travels as the text from OnlineFilterData.toString and comes back through
        // OnlineFilterData's String constructor, so those two must stay compatible. With no filter
        // the key is left out.
        if (filterData != null) {
        	data.add("filter", getFilterData().toString());
        }
        // Children are written as child0 to child(n-1), and childcount is the number actually
        // written. For example, 34 items give child0 to child33 and childcount 34, which is the
        // bound deCodeSkyData loops to.
        int i = 0;
        for(OnlineMediaItemData itemData: childList) {
        	data.add("child" + i, itemData.toSkyData());
        	++i;
        }
        data.add("childcount", i);

		data.add("cmd",	getCmd());
		data.add("cmdservice",	getService().toString());
		data.add("cmdparams",	getCmdparams());
        
        return data;
	}

	
	
	//把skydata转为对象
	public void deCodeSkyData(SkyData data) {
		
		id = data.getString("id");
		title = data.getString("title");
		totalCount = data.getInt("totalcount");
		currentPage = data.getInt("currentpage");
		updateCount = data.getInt("updatecount");		
		
		// The filter is rebuilt only when getString yields a non-null filter string; otherwise the
		// current filterData is kept.
		if(data.getString("filter")!=null)
		{
			filterData = new OnlineFilterData(data.getString("filter"));
		}
		childCount = data.getInt("childcount");
		
        // Decoded children are appended, not substituted, so items already in the list stay in
        // front. Each child comes from UIDataFactory and is cast, so a childN record of another UI
        // type throws ClassCastException.
        for (int j = 0; j < childCount; ++j)
        {
            SkyData childdata = data.getSkyData("child" + j);
            UIData childuidata = UIDataFactory.getUIData(childdata);
            childList.add((OnlineMediaItemData) childuidata);
        }		

		// SKY_SERVICE.valueOf needs the stored text to match a constant name exactly, as written
		// by toString in toSkyData; otherwise it throws.
		setCmd(	data.getString("cmd"),
				data.getString("cmdparams"),
				SKY_SERVICE.valueOf(data.getString("cmdservice")));
	}
	
	/**
	 * Creates the list on demand, so items can still be added after setChildList(null).
	 */
	public void addItem(OnlineMediaItemData data) {
		if(childList == null) {
			childList = new ArrayList<OnlineMediaItemData>();
		}
		childList.add(data);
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

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public List<OnlineMediaItemData> getChildList() {
		return childList;
	}

	public void setChildList(List<OnlineMediaItemData> childList) {
		this.childList = childList;
	}

	public OnlineFilterData getFilterData() {
		return filterData;
	}

	public void setFilterData(OnlineFilterData filterData) {
		this.filterData = filterData;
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
		// This is a round-trip check. It builds 34 items, and the test i % 6 == 5 flags items 5,
		// 11, 17, 23 and 29 as more nodes. It then encodes the category, passes the record to
		// UIDataFactory.getUIData and prints what comes back.
		List<OnlineMediaItemData> itemList = new ArrayList<OnlineMediaItemData>();
		// add child
		for(int i = 0; i < 34; i++) {
			boolean flag = false;
			if(i % 6 == 5) flag = true;
			OnlineMediaItemData item = new OnlineMediaItemData( "id" + i, "title" + i, "url" + i, flag);
			itemList.add(item);
		}
	
		//create category data
		OnlineCategoryData data = new OnlineCategoryData("id11","title22",96,1,0,itemList);
		
		
		//create filter data
		String[] test = new String[5];
		test[0]="地区";
		test[1]="年份";
		test[2]="类型";
		test[3]="国家";
		test[4]="评分";

		List<List<String>> strList = new ArrayList<List<String>>();
		for(int i = 0; i < test.length; ++i) {
			List<String> itemListdd = new ArrayList<String>();
			// Row i gets 16 - 2 * i labels, so the five rows hold 16, 14, 12, 10 and 8 entries.
			for(int j = 0; j < 16 - 2 * i; ++j) {
				itemListdd.add(test[i] + j);
			}
			strList.add(itemListdd);
		}
		data.setFilter(strList);
		
		// get back data
		OnlineCategoryData backData = (OnlineCategoryData) UIDataFactory.getUIData(data.toSkyData());
		
		System.out.println("id = " + backData.getId());
		System.out.println("title = " + backData.getTitle());
		System.out.println("currentpage = " + backData.getCurrentPage());
		System.out.println("totalcount = " + backData.getTotalCount());
		System.out.println("update count = " + backData.getUpdateCount());
		
		List<OnlineMediaItemData> backItemList = backData.getChildList();
		System.out.println("-------------------------------------------");
		int j = 0;
		for(OnlineMediaItemData item: backItemList) {
			System.out.println("item" + j + ", id = " + item.getId() + ", title = " + item.getTitle() + ", url = " + item.getIconUrl() + ", ismore = " + item.isMoreNode());
			++j;
		}
		for(List<String> filterList : backData.getFilterData().getFilter()) 
		{
			for(String strrr : filterList) 
			{
				System.out.println(strrr);
			}
		}
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}

}
