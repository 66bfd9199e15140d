/*
 * Menu item data for a picker: a BaseMenuItemData entry that adds a list of PickerItem choices and
 * the index of the currently chosen one. toSkyData writes the inherited menu fields, the index and
 * the choices as strings, and deCodeSkyData reads them back, turning each string into a
 * PickerItem. The israndport flag decides whether the command target is a random port number or a
 * named SKY_SERVICE.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.List;

public class PickerMenuData extends BaseMenuItemData {
	/**
	 * This field has no default, and toSkyData calls size on it, so it must be set before
	 * encoding.
	 */
	List<PickerItem> itemList;
	/**
	 * Written as curchildindex; nothing here checks it against the size of itemList.
	 */
	private int defaultchildindex = 0;
	public PickerMenuData(SkyData data) {
		super(data);
	}

	public PickerMenuData(List<PickerItem> pickerlist) {
		super(UIDataTypeDef.TYPE_MENU_PICKER);
		this.itemList = pickerlist;
	}
	
    public SkyData toSkyData() {
        SkyData data = new SkyData();
        data.add("type", getType());
        data.add("cmd",	getCmd());
        data.add("israndport", isRandomPort());
        // Exactly one of randomport or cmdservice is written, chosen by the flag.
        if(isRandomPort())
        {
            data.add("randomport", getmRandomPort());        	
        }else{
        	 data.add("cmdservice", getService().toString());
        }
        data.add("cmdparams", getCmdparams());
        
        data.add("disableicon", getDisableicon());
        data.add("id", getId());
        data.add("onfocusicon", getOnfocusicon());
        data.add("title", getTitle());
        data.add("titleid", getTitleId());
        data.add("unfocusicon", getUnfocusicon());
        data.add("enabled", isEnabled());
        data.add("curchildindex", defaultchildindex);      
        // Each choice is sent as its toString text and rebuilt through the PickerItem String
        // constructor, so the two must agree.
        List<String> itemString = new ArrayList<String>(itemList.size());
		for (int i = 0; i < itemList.size(); ++i) 
		{
			PickerItem item = itemList.get(i);
			itemString.add(item.toString());
		}   
		data.add("pickeritemlist", itemString);
        return data;
    }

    public void deCodeSkyData(SkyData data) {
		// randomport is read regardless of the flag but is passed on only when the flag is set.
		int value = data.getInt("randomport");
		setIsRandomPort(data.getBoolean("israndport"));
		if (isRandomPort()) {
			setCmd(data.getString("cmd"), data.getString("cmdparams"), value);
		} else {
			setCmd(data.getString("cmd"),
					data.getString("cmdparams"),
					SKY_SERVICE.valueOf(data.getString("cmdservice")));
		}
		setDisableicon(data.getString("disableicon"));
		setId(data.getString("id"));
		setOnfocusicon(data.getString("onfocusicon"));
		setTitle(data.getString("title"));
		setTitleId(data.getString("titleid"));
		setUnfocusicon(data.getString("unfocusicon"));
		enabled(data.getBoolean("enabled"));  
		defaultchildindex = data.getInt("curchildindex");
		List<String> itemStringlist = data.getStringList("pickeritemlist");
		// Without a pickeritemlist entry the existing itemList is kept; otherwise it is replaced
		// by a fresh list.
		if(null != itemStringlist) {
			itemList = new ArrayList<PickerItem>(itemStringlist.size());
			for(int i = 0; i < itemStringlist.size(); ++i) 
			{
				PickerItem item = new PickerItem(itemStringlist.get(i));
                itemList.add(item);
			}
		}
    }
    
  	public List<PickerItem> getPickItem()
  	{
  		return itemList;
  	}
  	
  	public void setPickItem(List<PickerItem> items)
  	{
  		itemList = items; 
  	}
    
  	public int getChildCurIndex()
  	{
  		return defaultchildindex;
  	}
  	
  	
  	public void setChildCurIndex(int defaultchildindex)
  	{
  		this.defaultchildindex = defaultchildindex;
  	}
}
