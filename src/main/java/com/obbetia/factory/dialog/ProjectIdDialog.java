/*
 * Offers a spinner of panel or tuner names read from the XML at CUSTOMER_PANEL_TYPE_PATH, picked
 * by the menu item's getIcon() value ("projectid" or "tunerid"), with idList as a fallback.
 * Choosing a different entry saves that entry's id under the menu id through setConfig. The
 * constructor must run initUI, then initData, then select4Remember: the adapter has to exist
 * before it is filled, and the saved id is matched against the filled lists.
 */
package com.obbetia.factory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.util.XmlPullHelper;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.utils.SkyDataDecomposer;

import java.util.ArrayList;
import java.util.List;

public class ProjectIdDialog extends FacDialog implements IMyTextView{
	private MenuItem pSkyMenuItem = null;
	private Scene mScene = null;
	private static final String CUSTOMER_PANEL_TYPE_PATH = "/tvconfig/config/Customer_Panel/SkyPanelInfo.xml";
	
	private ArrayAdapter<String> adapter;
	private Spinner spinner4ProjectID;
	private LinearLayout mLinearLayout1,mLinearLayout2;

	/**
	 * Index of the selected entry; because it starts at 0, the spinner's first selection callback
	 * for entry 0 saves nothing.
	 */
	private int curPosistion = 0;
	private List<Person> personsList = null;
	private List<Person> tunerList = null;
	
	private String item_type;// item_type = projectid / tunerid
	/**
	 * Fallback entries carry no ids, so setValue finds no id to save when one of them is chosen.
	 */
	private String[] idList = {"PNL_LG_42_WUXGA_01_D040----28",
			"PNL_LG_47_WUXGA_06_D040----29",
			"PNL_LG_55_WUXGA_01_D070----30",
			"PNL_SKY_42_WUXGA_00_A000----31",
			"PNL_SKY_47_WUXGA_0L_A000----32",
			"PNL_SKY_55_WUXGA_0L_A000----33",
			"PNL_MZ_50_WUXGA_0A_Y000----34",
			"PNL_Defaule_SD ----01",
			"PNL_Defaule_HD ----02",
			"PNL_SKY_32_WXGA_01_Y000----03"};
	private Context mContext;
	private int textValue = 0;

	public ProjectIdDialog(Context context, MenuItem pSkyMenuItem, Scene mScene) 
	{
		super(context);
		this.pSkyMenuItem = pSkyMenuItem;
		this.mScene = mScene;
		
		mLinearLayout1 = new LinearLayout(context);
		mLinearLayout2 = new LinearLayout(context);
		spinner4ProjectID = new Spinner(context);
		mContext=context;
		initUI();
		initData(pSkyMenuItem.getIcon());
		
		select4Remember();
	}
	
	public String getItemType(){
		return item_type;
	}
	
	public void setItemType(String item_type){
		this.item_type = item_type;
	}
	private void select4Remember(){
		String cfgvalue = SkyFactory.configService.getConfig(pSkyMenuItem.getMenuId());
		SkyDataDecomposer sy = new SkyDataDecomposer(
				cfgvalue);
		//得到保存的panel
		String curValue = sy.getStringValue("current");
		// The saved "current" value must be non-null. It is the id that setValue saves, so the
		// entry with that id is selected; the fallback names carry no ids and match nothing.
		List<Person> list = getItemType().equals("tunerid") ? tunerList
				: getItemType().equals("projectid") ? personsList : null;
		// The list is either null or the one the adapter was filled from, so index i stays within
		// it. There is no break, so with duplicate ids the last match wins. curPosistion is set
		// before setSelection, so the resulting callback sees no change and does not save again.
		for (int i = 0; i < spinner4ProjectID.getAdapter().getCount(); i++) {
			if (list != null && curValue.equals(list.get(i).getId())) {
				curPosistion = i;
				spinner4ProjectID.setSelection(i);
			}
		}
	}

	private void initUI() {
		adapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner4ProjectID.setAdapter(adapter);
		spinner4ProjectID
				.setOnItemSelectedListener(new SpinnerSelectedListener());
		mLinearLayout1.addView(spinner4ProjectID);
		mLinearLayout2.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(mContext);
		textView.setText("请在下拉列表中选择型号\n按确定进行设置！");
		textView.setFocusable(false);
		textView.setTextSize(25);
		textView.setTextColor(Color.argb(0xFF,0XFF,0XFF,0XFF));
		mLinearLayout2.addView(textView);
		mLinearLayout2.addView(mLinearLayout1);
		setTitle("请选择。。。");
		setContentView(mLinearLayout2);
	}
	
	private void initData(String item_type){
		List<String> personStrList = new ArrayList<String>();
		List<String> TunerStrList = new ArrayList<String>();
		try {
			// Both reads share one try, so if the first throws, the second is skipped and
			// tunerList stays null.
			personsList = XmlPullHelper.ReadProjectID(CUSTOMER_PANEL_TYPE_PATH);
			tunerList = XmlPullHelper.ReadTunerID(CUSTOMER_PANEL_TYPE_PATH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setItemType(item_type);
		// item_type must not be null here, since equals is called on it; any value other than the
		// two known types uses idList.
		if (item_type.equals("projectid") && personsList != null) {
			adapter.clear();
			for (Person person : personsList) {
				personStrList.add(person.getName());
			}
			adapter.addAll(personStrList);
		}
		else if(item_type.equals("tunerid") && tunerList != null){
			adapter.clear();
			for (Person person : tunerList) {
				TunerStrList.add(person.getName());
			}
			adapter.addAll(TunerStrList);
		}
		else{
			adapter.addAll(idList);
		}
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// Reselecting the current entry does not save again.
			if(curPosistion != position){
				curPosistion = position;
				setValue();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	@Override
	public void onKeyBack() {
		this.dismiss();
	}
	
	@Override
	public void setValue()
	{
		String value = "";
		// The position maps to the same index in the list the adapter was filled from; the size
		// check guards the get call.
		if(getItemType().equals("projectid") && personsList != null && curPosistion < personsList.size()){
			Person person = this.personsList.get(curPosistion);		
			value = person.getId();
		}
		if(getItemType().equals("tunerid") && tunerList != null && curPosistion < tunerList.size()){
			Person person = this.tunerList.get(curPosistion);
			value = person.getId();
		}
		Logger.i("tobin value = "+value);
		setConfig(pSkyMenuItem.getMenuId(),value);
	}
	
	// 面板/高频头的 id 与名称
	public static class Person {
		/**
		 * The id is what setValue saves and select4Remember matches; the name is only shown in the
		 * spinner.
		 */
		private String id;

		private String name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return "id : " + id + "," + "name : " + name + "\n";
		}
	}
}
