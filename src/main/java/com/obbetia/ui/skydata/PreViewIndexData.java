/*
 * Carries a grid of label strings, one current index per row, and a command made of a name, a
 * parameter string and a target SKY_SERVICE. It converts all of this to and from a flat keyed
 * SkyData. toSkyData writes each cell under a key built from its row and column, then each row's
 * length, the row count, each index and the index count. deCodeSkyData reads the counts first and
 * builds fresh arrays from them, so encoder and decoder must share this key scheme.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

public class PreViewIndexData extends UIData{

	/**
	 * Empty by default, so encoding a fresh object writes only zero counts for the grid.
	 */
	private String mString[][] = new String[0][0];
	private int curIndex[] = new int[0];
	private String cmd = "";
	private String cmdparams = "";
	/**
	 * Default target, kept until setCmd or decoding replaces it.
	 */
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;
	public PreViewIndexData() {
		super(UIDataTypeDef.TYPE_PREVIEW_INDEX);
	}
	public PreViewIndexData(SkyData recdata) {
		super(recdata);
	}
	public PreViewIndexData(String[][] str) {
		super(UIDataTypeDef.TYPE_PREVIEW_INDEX);
		setIndexStrings(str);
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add("type", getType());
		data.add("cmd", getCmd());
		data.add("cmdservice", getService().toString());
		data.add("cmdparams", getCmdparams());
		for (int i = 0; i < mString.length; i++) {
			String []mStr = mString[i];
			for (int j = 0; j < mStr.length; j++) 
			{
				// The key is the row number, then the column number, then "str"; for example, row
				// 1, column 2 gives "12str".
				data.add("" + i + j + "str", mStr[j]);
			}
			// Each row's length is written separately because rows may differ in length, as with 5
			// and 3 in main, and the decoder sizes each row from it.
			data.add(i + "strcount", mStr.length);
		}
		data.add("mstrcount", mString.length);
		for (int i = 0; i < curIndex.length; i++) {
			data.add(i + "int", curIndex[i]);
		}
		data.add("intcount", curIndex.length);
		return data;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		// The stored service name must match a SKY_SERVICE constant exactly, otherwise
		// Enum.valueOf throws.
		setCmd(data.getString("cmd"), data.getString("cmdparams"), SKY_SERVICE.valueOf(data.getString("cmdservice")));
		int mStrCount = data.getInt("mstrcount");
		String newStrs[][] = new String[mStrCount][];
		for (int i = 0; i < mStrCount; i++) {
			int mjStrCount = data.getInt(i + "strcount");
			String mjStrings[] = new String[mjStrCount];
			for (int j = 0; j < mjStrCount; j++) {
				mjStrings[j] = data.getString("" + i + j + "str");
			}
			newStrs[i] = mjStrings;
		}
		// Both arrays are built in full before being assigned, so decoding replaces earlier
		// content rather than merging with it.
		mString = newStrs;
		int mIntCount = data.getInt("intcount");
		int newInts[] = new int[mIntCount];
		for (int i = 0; i < mIntCount; i++) {
			int iInt = data.getInt(i + "int");
			newInts[i] = iInt;
		}
		curIndex = newInts;
	}
	
	
	/**
	 * A null cmd keeps the previous command, but cmdparams and service are always assigned as
	 * given, even when null.
	 */
	public void setCmd(String cmd, String cmdparams, SKY_SERVICE service) {
		if (cmd != null) {
			this.cmd = cmd;
		}
		cmdService = service;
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
	
	/**
	 * Returns the stored array itself, so a caller's changes show up in the next toSkyData.
	 */
	public String[][] getIndexStrings() {
		return mString;
	}
	/**
	 * Keeps the caller's array reference rather than a copy.
	 */
	public void setIndexStrings(String[][] mString) {
		this.mString = mString;
	}
	
	/**
	 * Also stores the reference, so later edits to the caller's array change what gets encoded.
	 */
	public void setCurIndex(int index[]) {
		curIndex = index;
	}
	
	public int[] getCurIndex() {
		return curIndex;
	}
	
	public static void main(String args[]) {
		String testStr[][] = {{"全部", "动作", "冒险", "战争", "爱情"},
				{"全部", "高清", "标清"}};
		
		PreViewIndexData indexdata = new PreViewIndexData(testStr);
		int mCurindex[] = {0,0};
		indexdata.setCurIndex(mCurindex);
		
		// Passes the encoded data through its string form into a new SkyData before decoding.
		SkyData myData = new SkyData(indexdata.toSkyData().toString());
		
		PreViewIndexData newindexdata = new PreViewIndexData(myData);
		newindexdata.deSerialize();
		
		String receStr[][] = newindexdata.getIndexStrings();
		System.out.println("length:" + receStr.length);
		System.out.println("0,4:" + receStr[0][1]);
		System.out.println("1,2:" + receStr[1][2]);
		System.out.println("curindex:" + mCurindex[0]);
	}

}
