/*
 * Builds one scrollable page of factory-menu rows from a list of menu items. initScene turns each
 * non-parent item into a SettingItem row in a vertical layout and keeps the first parent item as
 * the page title. Rows report focus back through onSettingItemChanged, and setFocus later returns
 * focus to that row. Page changes are passed to the IScene callback rather than handled here, and
 * initScene must run before the title or item queries are useful.
 */
package com.obbetia.factory.factorymenu;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obbetia.factory.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class Scene extends ScrollView {
	
	protected Context mContext = null;
	protected IScene mIScene = null;
	protected List<SettingItem> itemList = new ArrayList<SettingItem>();
	private MenuItem mSkyMenuItemTitle = null;    //标题
	private List<MenuItem> smilist = null;
	
	protected LinearLayout mainLinearLayout = null;
	/**
	 * Last row that gained focus, set by the rows themselves; null until one does.
	 */
	private SettingItem mCurSettingItem = null;	
	
	public boolean isLoadingDone = false;

	public Scene(Context context,List<MenuItem> smil,IScene iScene) {
		super(context);
		this.mIScene = iScene;
		this.smilist = smil;
		this.mContext = context;
		
		mainLinearLayout = new LinearLayout(context);
		
		this.setFocusable(true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		mainLinearLayout.setFocusable(true);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mainLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		this.addView(mainLinearLayout);
		
		this.setVerticalScrollBarEnabled(false);
		this.setHorizontalScrollBarEnabled(false);		
	}
	public void onSettingItemChanged(SettingItem s)	{
		mCurSettingItem = s;
	}
	
	/**
	 * Compares by reference against the first row; false when the page has no rows or nothing has
	 * been focused yet.
	 */
	public boolean isFirstItem()	{
		if(itemList.size() > 0 && mCurSettingItem == itemList.get(0))
				return true;
		return false;
	}	
	
	public void updateScene()	{
		for(int i=0;i<itemList.size();i++)
			if(itemList.get(i) != null)
				itemList.get(i).updateUI();
	}
	
	public void initScene()	{

		// Rows are appended in list order, so calling this twice adds a second copy of every row.
		for(int i = 0;i < smilist.size(); i++)
		{
			if(smilist.get(i).getType().toString().equals("SKY_MENUITEM_PARENT"))
			{
				if(mSkyMenuItemTitle == null)
					mSkyMenuItemTitle = smilist.get(i);
			}
			else
			{
				SettingItem tt = SettingItem.getInstance(mContext, smilist.get(i),this);
				itemList.add(tt);
				mainLinearLayout.addView(tt);					
			}
		}
		isLoadingDone = true;	
	}
	
	public void setIScene(IScene iScene)	{
		mIScene  = iScene;
	}
	
	public void setFocus()	{
		
		// With no remembered row, focus goes to the first focusable row, e.g. if row 0 is disabled
		// it goes to row 1; an empty page focuses the scroll view itself.
		if(mCurSettingItem == null)	{
			
			if(itemList.size() > 0)	{
			
				for(int i=0;i<itemList.size();i++)	{
					if(itemList.get(i).isFocusable())	{
						itemList.get(i).requestFocus();
						break;
					}
				}
			}	else	
				requestFocus(); 
		}	else	{
			mCurSettingItem.requestFocus();
		}		
			
	}
	
	public SettingItem getSettingItem(int index)	{
		return itemList.get(index);
	}
	
	public int getItemCount()	{
		return itemList.size();
	}
	
	/**
	 * Requires initScene to have found a parent-type item; otherwise the title field is still
	 * null.
	 */
	public String getTitle()	{
		return mSkyMenuItemTitle.getText();
	}
	
	public void toPrePage()	{
		mIScene.toPrePage(this);
	}
	
	public void toNextPage()	{
		mIScene.toNextPage(this);
	}
	
	public void gotoPage(int index)	{
		mIScene.gotoScene(index);
	}
}
