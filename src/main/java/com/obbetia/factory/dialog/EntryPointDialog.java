/*
 * Lets the user pick a network entry point by drilling down country, province, city and operator,
 * with two check boxes for the official or test server and for the DTV mode, and writes the result
 * on OK. Each spinner choice queries SkyEnterPointDB for the next level and refills the spinner
 * below it, so one country choice cascades down to the operators. The last accepted choices are
 * kept in SkyShareData and restored when the dialog opens. OK looks up the URL for the chosen area
 * on a worker thread, stores it with the DTV mode through GeneralConfigControl, and reports
 * success or failure through a delayed handler message.
 */
package com.obbetia.factory.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obbetia.factory.data.GeneralConfig;
import com.obbetia.factory.data.SkyShareData;
import com.obbetia.factory.util.GeneralConfigControl;
import com.obbetia.factory.util.SkyEnterPointDB;
import com.obbetia.logger.Logger;
import com.obbetia.system.SkyEnterPointInfo;

import java.util.ArrayList;
import java.util.List;

public class EntryPointDialog extends FacDialog{
	
	/* just for shareData saved*/
	private final static String LAST_COUNTRY = "lastCountry";
	private final static String LAST_PROVINCE = "lastProvince";	
	private final static String LAST_CITY = "lastCity";
	private final static String LAST_OPERATOR = "lastOperation";	
	private final static String LAST_ISOFFICIAL = "lastIsOfficial";	//is official service or test service
	private final static String LAST_ISIPTV = "lastIsIPTV";	//DTV is IPTV or DVBC

	/* keys written to the general config */
	private final static String CURRENT_SERVER = "CURRENT_SERVER";
	private final static String DTV = "DTV";	
	
	private Spinner spinner4Country = null;
	private Spinner spinner4Province = null;
	private Spinner spinner4City = null;
	private Spinner spinner4Operator = null;
	
	private ArrayAdapter<String> adapter4Country = null;
	private ArrayAdapter<String> adapter4Province = null;
	private ArrayAdapter<String> adapter4City = null;
	private ArrayAdapter<String> adapter4Operator = null;

	private TextView textView4Country = null;
	private TextView textView4Province = null;
	private TextView textView4City = null;
	private TextView textView4Operator = null;
	private TextView textView4Server = null;
	private TextView textView4DTV = null;
	private CheckBox isOfficialURL = null;
	private CheckBox isIPTV = null;
	private Button BtnOK = null;
	
	private LinearLayout mLinearLayout1 = null;
	private LinearLayout mLinearLayout2 = null;
	
	List<GeneralConfig> generalConfigData = null;

	String dbversion = null;
	String dbName = null;
	
	private ArrayList<String> countryList = null;
	private ArrayList<String> provinceList = null;
	private ArrayList<String> cityList = null;
	private ArrayList<String> operatorList = null;
	
	private ArrayList<SkyEnterPointInfo> countryInfo = null;
	private ArrayList<SkyEnterPointInfo> provinceInfo = null;
	private ArrayList<SkyEnterPointInfo> cityInfo = null;
	private ArrayList<SkyEnterPointInfo> operatorInfo = null;
	private ArrayList<SkyEnterPointInfo> urlInfo = null;
	
	private TextDialog textDialog = null;
	
	/**
	 * Saved lower-level choices that cannot be applied at startup because their spinners are still
	 * empty. Each one is applied by the cascade the first time its level is loaded, then cleared.
	 */
	private String pendingProvince = null;
	private String pendingCity = null;
	private String pendingOperator = null;
	
	private Context thisContext = null;
	
	/**
	 * Mirror the two check boxes. The check-box listener keeps them in step, and the OK worker
	 * thread reads them.
	 */
	private boolean officialService = false; 
	private boolean dtv4IPTV = false;
	
	public EntryPointDialog(Context context) { 
		super(context);
		
        Logger.i("mikan MultipleSelectDialog in");
		thisContext = context;
		countryInfo = new ArrayList<SkyEnterPointInfo>();
		provinceInfo = new ArrayList<SkyEnterPointInfo>();
		cityInfo = new ArrayList<SkyEnterPointInfo>();
		operatorInfo = new ArrayList<SkyEnterPointInfo>();
		countryList = new ArrayList<String>();
 		provinceList = new ArrayList<String>();
 		cityList = new ArrayList<String>(); 		
 		operatorList = new ArrayList<String>();
 		// mContext was set by the FacDialog constructor to this same context. This replaces the
 		// progress dialog that the superclass already created.
 		mProgressDialog = new ProgressDialog(mContext);
 		
 		// The order matters: initData fills adapters and check boxes that initUI creates, and
 		// select4Remember needs the country adapter filled so getPosition can find the saved
 		// country.
 		initUI();
 		initData();
 		select4Remember();
	}
	
	public void initUI(){
		mLinearLayout1 = new LinearLayout(thisContext);
		mLinearLayout2 = new LinearLayout(thisContext);
		mLinearLayout1.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout2.setOrientation(LinearLayout.VERTICAL);
		textView4Country = new TextView(thisContext);
		textView4Country.setText("国家:");
		spinner4Country = new Spinner(thisContext);
		adapter4Country = new ArrayAdapter<String>(thisContext,
		        android.R.layout.simple_spinner_item);
		adapter4Country.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4Country.setAdapter(adapter4Country);
        spinner4Country.setOnItemSelectedListener(new SpinnerSelectedListener());
        
        textView4Province = new TextView(thisContext);
		textView4Province.setText("省份:");
		spinner4Province = new Spinner(thisContext);
		adapter4Province = new ArrayAdapter<String>(thisContext,
		        android.R.layout.simple_spinner_item);
		adapter4Province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4Province.setAdapter(adapter4Province);
        spinner4Province.setOnItemSelectedListener(new SpinnerSelectedListener());
        
        textView4City = new TextView(thisContext);
        textView4City.setText("城市:");
		spinner4City = new Spinner(thisContext);
		adapter4City = new ArrayAdapter<String>(thisContext,
		        android.R.layout.simple_spinner_item);
		adapter4City.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4City.setAdapter(adapter4City);
        spinner4City.setOnItemSelectedListener(new SpinnerSelectedListener());
        
        textView4Operator = new TextView(thisContext);
        textView4Operator.setText("运营商:");
		spinner4Operator = new Spinner(thisContext);
		adapter4Operator = new ArrayAdapter<String>(thisContext,
		        android.R.layout.simple_spinner_item);
		adapter4Operator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4Operator.setAdapter(adapter4Operator);
        spinner4Operator.setOnItemSelectedListener(new SpinnerSelectedListener());
        
        
        textView4Server = new TextView(thisContext);
        textView4Server.setText("当前选择:测试服务器");
        textView4Server.setTextSize(25);
        isOfficialURL = new CheckBox(thisContext);
        isOfficialURL.setOnCheckedChangeListener(new checkboxCheckListener());
        
        textView4DTV = new TextView(thisContext);
        textView4DTV.setText("当前选择:DTV = dvbc");
        textView4DTV.setTextSize(25);
        isIPTV = new CheckBox(thisContext);
        isIPTV.setOnCheckedChangeListener(new checkboxCheckListener());
        
		BtnOK = new Button(thisContext);
		BtnOK.setText("确定");
		BtnOK.setOnClickListener(listener);
		mLinearLayout1.addView(textView4Country);
		mLinearLayout1.addView(spinner4Country);
		
		mLinearLayout1.addView(textView4Province);
		mLinearLayout1.addView(spinner4Province);
		
		mLinearLayout1.addView(textView4City);
		mLinearLayout1.addView(spinner4City);
		
		mLinearLayout1.addView(textView4Operator);
		mLinearLayout1.addView(spinner4Operator);
		
		mLinearLayout1.addView(textView4Server);
		mLinearLayout1.addView(isOfficialURL);
		
		mLinearLayout1.addView(textView4DTV);
		mLinearLayout1.addView(isIPTV);
		
		TextView t1 = new TextView(thisContext);
		t1.setText("下拉列表根据区域\n选择对应的接入点\n多选框用于选择使用正式服务器或测试服务器\n"
				+ "点击确定进行设置！\n设置完成后需手动重启生效!!");
		t1.setFocusable(false);
		t1.setTextSize(25);
		t1.setTextColor(Color.argb(255, 255, 255, 255));
		mLinearLayout2.addView(t1);
		mLinearLayout2.addView(mLinearLayout1);
		mLinearLayout2.addView(BtnOK);
		
		this.setTitle("请选择...");
		this.setContentView(mLinearLayout2);
	}
	
	
    /**
     * Appends each country name to countryList in database order. It is called once, from
     * initData. A null result leaves the list empty, so every spinner stays empty and OK reports
     * failure.
     */
    public void parseDB() {
        countryInfo = SkyEnterPointDB.getInstance().getCountryList();
        if (countryInfo == null) {
            Logger.i("mikan countryInfo is null");
        } else {
            for (int i = 0; i < countryInfo.size(); i++) {
            	String info = countryInfo.get(i).country;
            	Logger.i("mikan info = " + info);
            	countryList.add(info);
            }
        }
    }
    
    /**
     * Restores the selections saved by the last OK. A null or empty stored value leaves that
     * spinner as it is. Lower levels are applied once the cascade has loaded their entries.
     */
    private void select4Remember(){
    	String lastCountry = SkyShareData.getSharedValue(LAST_COUNTRY);
    	String lastProvince = SkyShareData.getSharedValue(LAST_PROVINCE);	
    	String lastCity = SkyShareData.getSharedValue(LAST_CITY);
    	String lastOperation = SkyShareData.getSharedValue(LAST_OPERATOR);
    	
    	if(lastCountry != null && !lastCountry.equals("")){
	    	Logger.i("mikan initData lastCountry = " + lastCountry);
	    	// Selecting the country makes the country spinner report onItemSelected. That starts
	    	// the cascade that later uses the pending province, city and operator.
	    	spinner4Country.setSelection(adapter4Country.getPosition(lastCountry),true);
    	}
    	
    	if(lastProvince != null && !lastProvince.equals("")){
 	    	Logger.i("mikan initData lastProvince = " + lastProvince);
 	    	// The province cannot be selected yet because the province adapter is empty until the
 	    	// country branch of the listener fills it.
 	    	pendingProvince = lastProvince;
     	}
    	
    	if(lastCity != null && !lastCity.equals("")){
 	    	Logger.i("mikan initData lastCity = " + lastCity);
 	    	pendingCity = lastCity;
    	}
    	
    	if(lastOperation != null && !lastOperation.equals("")){
 	    	Logger.i("mikan initData lastOperation = " + lastOperation);
 	    	pendingOperator = lastOperation;
    	}
    }
 
 	
	/**
	 * Fills the country spinner and restores both check boxes. A stored value other than "true",
	 * or none at all, leaves a box unchecked.
	 */
	private void initData(){
		Logger.i("mikan initData");
		
		parseDB();
		adapter4Country.addAll(countryList);
		// setChecked calls the listener only when the state changes. An unchecked box therefore
		// keeps the test-server and dvbc labels that initUI set, and the matching false flags.
		isOfficialURL.setChecked("true".equals(SkyShareData.getSharedValue(LAST_ISOFFICIAL)));
		isIPTV.setChecked("true".equals(SkyShareData.getSharedValue(LAST_ISIPTV)));
	}

	/**
	 * One instance is attached to each spinner, and onItemSelected tells them apart by the
	 * identity of the AdapterView passed in.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			Logger.i("mikan onNothingSelected");
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			if(arg0.equals(spinner4Country)){
				Logger.i("mikan onItemSelected spinner4Country");
				String countryStr = spinner4Country.getSelectedItem().toString();
				// The country is read from the spinner each time instead of being cached, so the
				// lookup always matches what is shown.
				provinceInfo = SkyEnterPointDB.getInstance().getProvinceList(countryStr);
				// When the lookup returns no provinces, the province spinner keeps the entries it
				// already had.
				if(provinceInfo.size() > 0){
					provinceList.clear();
					for(int i = 0; i < provinceInfo.size(); i++){
						String info = provinceInfo.get(i).province;
						Logger.i("mikan province info = " + info);
						provinceList.add(info);
					}
					adapter4Province.clear();
					adapter4Province.addAll(provinceList);
					// Setting the adapter again resets the province selection, so the spinner
					// reports a new selection and the province branch below runs for the new list.
					// This is how a country choice reaches the cities and operators.
					spinner4Province.setAdapter(adapter4Province);
					// The pending value is used only once and is cleared even when it is not
					// found. For example, if the saved province is missing from this country's
					// list, getPosition returns -1, nothing is selected and the first entry stays.
					if(pendingProvince != null){
						int pos = adapter4Province.getPosition(pendingProvince);
						pendingProvince = null;
						if(pos >= 0) spinner4Province.setSelection(pos);
					}
				}			
			}else if(arg0.equals(spinner4Province)){
				Logger.i("mikan onItemSelected spinner4Province");
				String countryStr = spinner4Country.getSelectedItem().toString();
				String provinceStr = spinner4Province.getSelectedItem().toString();
				// The city lookup is keyed on both the country and the province, because names are
				// only unique within their parent.
				cityInfo = SkyEnterPointDB.getInstance().getCityList(countryStr, provinceStr);
				if(cityInfo.size() > 0){
					cityList.clear();
					for(int i = 0; i < cityInfo.size(); i++){
						String info = cityInfo.get(i).city;
						Logger.i("mikan city info = " + info);
						cityList.add(info);
					}
					adapter4City.clear();
					adapter4City.addAll(cityList);
					// Re-setting the adapter makes the city spinner report a selection, so the
					// operator list follows.
					spinner4City.setAdapter(adapter4City);
					if(pendingCity != null){
						int pos = adapter4City.getPosition(pendingCity);
						pendingCity = null;
						if(pos >= 0) spinner4City.setSelection(pos);
					}
				}
			}else if(arg0.equals(spinner4City)){
				Logger.i("mikan onItemSelected spinner4City");
				String countryStr = spinner4Country.getSelectedItem().toString();
				String provinceStr = spinner4Province.getSelectedItem().toString();
				String cityStr = spinner4City.getSelectedItem().toString();
				// The operator lookup is keyed on all three higher levels.
				operatorInfo = SkyEnterPointDB.getInstance().getOperationList(countryStr, provinceStr, cityStr);
				if(operatorInfo.size() > 0){
					operatorList.clear();
					
					for(int i = 0; i < operatorInfo.size(); i++){
						String info = operatorInfo.get(i).operator;
						Logger.i("mikan operator info = " + info);
						operatorList.add(info);
					}
					adapter4Operator.clear();
					adapter4Operator.addAll(operatorList);
					spinner4Operator.setAdapter(adapter4Operator);
					// As for the province, the saved operator is applied at most once, and only
					// when it is present in the new list.
					if(pendingOperator != null){
						int pos = adapter4Operator.getPosition(pendingOperator);
						pendingOperator = null;
						if(pos >= 0) spinner4Operator.setSelection(pos);
					}
				}
			}else if(arg0.equals(spinner4Operator)){
				Logger.i("mikan onItemSelected spinner4Operator");

			}
		}
	}
	
	/**
	 * Keeps each status label and its boolean flag in step with its check box.
	 */
	class checkboxCheckListener implements CompoundButton.OnCheckedChangeListener{

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if(buttonView.equals(isOfficialURL)){
				Logger.i("mikan onCheckedChanged isOfficialURL");
				if(isChecked){
					textView4Server.setText("当前选择:正式服务器");
					officialService = true;
				}else{
					textView4Server.setText("当前选择:测试服务器");
					officialService = false;
				}
			}else if(buttonView.equals(isIPTV)){
				Logger.i("mikan onCheckedChanged isIPTV");
				if(isChecked){
					textView4DTV.setText("当前选择:DTV = IPTV");
					dtv4IPTV = true;
				}else{
					textView4DTV.setText("当前选择:DTV = dvbc");
					dtv4IPTV = false;
				}
			}
		}		
	}
	
	/**
	 * Shows the progress dialog on the UI thread, then hands the lookup and save to a worker
	 * thread.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// 跳出进度条
			mProgressDialog.setTitle("处理中");
			mProgressDialog.setMessage("请稍候...");
			mProgressDialog.show();
			Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					Logger.i("mikan officialService = " + officialService);
					/* get the current selections */
					if(spinner4Country.getSelectedItem() == null || spinner4Province.getSelectedItem() == null
							|| spinner4City.getSelectedItem() == null || spinner4Operator.getSelectedItem() == null){
						setDoneHandler.removeMessages(1);
						Message msg = setDoneHandler.obtainMessage(1);
						msg.arg1 = 0;
						setDoneHandler.sendMessageDelayed(msg, 1000);
						return;
					}
					String lastCountry = spinner4Country.getSelectedItem().toString();
					String lastProvince = spinner4Province.getSelectedItem().toString();
					String lastCity = spinner4City.getSelectedItem().toString();
					String lastOperation = spinner4Operator.getSelectedItem().toString();
					/* save to sharedata */
					SkyShareData.setSharedValue(LAST_COUNTRY, lastCountry);
					SkyShareData.setSharedValue(LAST_PROVINCE, lastProvince);
					SkyShareData.setSharedValue(LAST_CITY, lastCity);
					SkyShareData.setSharedValue(LAST_OPERATOR, lastOperation);
					// The two flags are read from different places but carry the same state,
					// because the check-box listener keeps the fields equal to the boxes.
					SkyShareData.setSharedValue(LAST_ISOFFICIAL, isOfficialURL.isChecked() ? "true" : "false");
					SkyShareData.setSharedValue(LAST_ISIPTV, dtv4IPTV ? "true" : "false");
					/* get url */
					urlInfo = SkyEnterPointDB.getInstance().getURL(officialService, 
							lastCountry, lastProvince, lastCity, lastOperation);
					String url = null;
					if(urlInfo.size() > 0){
						if(officialService){
							url = urlInfo.get(0).officialURL;
						}else{
							url = urlInfo.get(0).testURL;
						}
						Logger.i("mikan url = " + url);
					}
					// A missing row or an empty URL column leaves the general config untouched and
					// reports failure.
					if(url != null && !url.equals("")){
						GeneralConfigControl.getInstance().setValue(CURRENT_SERVER, url);
						// A checked IPTV box stores "ip"; otherwise "dvbcip" is stored.
						GeneralConfigControl.getInstance().setValue(DTV, isIPTV.isChecked() ? "ip" : "dvbcip");
						// saveXML runs after both setValue calls, so the server and the DTV mode
						// are written together.
						GeneralConfigControl.getInstance().saveXML();
						// Clearing any pending result first means only one result message is
						// queued, even if OK is pressed twice quickly.
						setDoneHandler.removeMessages(1);
						Message msg = setDoneHandler.obtainMessage(1);
						msg.arg1 = 1;
						// Success is posted after 2000 ms and failure after 1000 ms, and the
						// progress dialog stays up until then.
						setDoneHandler.sendMessageDelayed(msg, 2000);
					}else{
						setDoneHandler.removeMessages(1);
						Message msg = setDoneHandler.obtainMessage(1);
						msg.arg1 = 0;
						setDoneHandler.sendMessageDelayed(msg, 1000);
					}
				}
			});

			// The lookup and the save run on a worker thread; the result arrives through the
			// delayed message.
			thread.start();
		}
	};
	
	/**
	 * This private handler hides the one in FacDialog. It is created while the dialog is built, so
	 * it runs on that thread's looper. Results here skip getResult, so no IFacDialog callback is
	 * made.
	 */
	private Handler setDoneHandler = new Handler(){
		public void handleMessage(Message msg) {
			mProgressDialog.dismiss();
			// arg1 is 1 only on the success path. The null-selection and empty-URL paths both send
			// 0.
			if(1 == msg.arg1){
				textDialog = new TextDialog(mContext, "设置成功", 1500);
			}else{
				textDialog = new TextDialog(mContext, "设置失败\n此区域没有测试服务器", 2000);
			}
			textDialog.show();
		};
	};
}
