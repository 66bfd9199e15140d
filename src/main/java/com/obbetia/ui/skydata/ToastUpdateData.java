/*
 * Holds a prompt's icon, title and body text, a button count with three button labels, a tip
 * string, and a command addressed either to a SKY_SERVICE or to a numeric port. toSkyData writes
 * every field and an "israndport" flag, then writes the port or the service name depending on that
 * flag. deCodeSkyData reads the flag back and picks the matching setCmd overload. The flag is set
 * only by the int setCmd with a non-zero port or by decoding, so setRandomPort alone does not
 * change which target is encoded.
 */
package com.obbetia.ui.skydata;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyData;

public class ToastUpdateData extends UIData{
	private String icon; 
	private String title; 
	private String content = "";
	
	/**
	 * Stored as given and not checked against how many labels are non-empty.
	 */
	private int btnNum;//按钮个数
	private String btn1 = ""; 
	private String btn2 = ""; 
	private String btn3 = "";
	
	private String tipStr = "";

	private String cmd = "";
	private String cmdparams = "";
	private SKY_SERVICE cmdService = SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE;
	/**
	 * -1 until a port is set; it is encoded only when the port flag is true.
	 */
	private int mRandomPort = -1;
    /**
     * Read through isRandomPort; it decides between the port and the service both when encoding
     * and when decoding.
     */
    private boolean isthirdPartyMenu = false;

	public ToastUpdateData(SkyData data) {
		super(data);
	}

	public ToastUpdateData(String icon, String title, String content,
			int btnNum, String strBtn1, String strBtn2, String strBtn3) {
		super(UIDataTypeDef.TYPE_TOASTUPDATE);
		init(icon, title, content, btnNum, strBtn1, strBtn2, strBtn3);
	}

	public ToastUpdateData(String icon, String title, String content,
			int btnNum, String strBtn1, String strBtn2, String strBtn3, String tipStr) {
		super(UIDataTypeDef.TYPE_TOASTUPDATE);
		
		init(icon, title, content, btnNum, strBtn1, strBtn2, strBtn3);
		
		// The tip string is set after init, which leaves tipStr alone.
		this.tipStr = tipStr;
	}

	/**
	 * Overwrites all seven fields, replacing the "" defaults with null if null is passed; the tip
	 * string and the command are untouched.
	 */
	public void init(String icon, String title, String content,
			int btnNum, String strBtn1, String strBtn2, String strBtn3) {
		this.icon = icon;
		this.title = title;
		this.content = content;
		this.btnNum = btnNum;
		this.btn1 = strBtn1;
		this.btn2 = strBtn2;
		this.btn3 = strBtn3;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getBtnNum() {
		return btnNum;
	}

	public String getbtn1() {
		return btn1;
	}

	public String getbtn2() {
		return btn2;
	}

	public String getbtn3() {
		return btn3;
	}
	
	public String getTipStr() {
		return tipStr;
	}
	
	public void setTipStr(String tipStr) {
		this.tipStr = tipStr;
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		if (getType() != null) {
			data.add("type", getType());
		}
		data.add("icon", getIcon());
		data.add("title", getTitle());
		data.add("content", getContent());
		data.add("btnNum", getBtnNum());
		data.add("btn1", getbtn1());
		data.add("btn2", getbtn2());
		data.add("btn3", getbtn3());
		data.add("tipstr", getTipStr());
		// The flag is written before the target so the decoder knows whether to read randomport or
		// cmdservice.
		data.add("israndport", isRandomPort());
		if (isRandomPort()) {
			data.add("randomport", getmRandomPort());
		}
		else {
			data.add("cmdservice", getService().toString());
		}
		data.add("cmd", getCmd());
		data.add("cmdparams", getCmdparams());
		return data;
	}
	
	@Override
	public void deCodeSkyData(SkyData data) {
		if (data.getString("icon") != null) {
			icon = data.getString("icon");
		}
		if (data.getString("title") != null) {
			title = data.getString("title");
		}
		if (data.getString("content") != null) {
			content = data.getString("content");
		}
		// Zero is skipped, so a zero count in the data never overwrites an existing count.
		if (data.getInt("btnNum") != 0) {
			btnNum = data.getInt("btnNum");
		}
		if (data.getString("btn1") != null) {
			btn1 = data.getString("btn1");
		}
		if (data.getString("btn2") != null) {
			btn2 = data.getString("btn2");
		}
		if (data.getString("btn3") != null) {
			btn3 = data.getString("btn3");
		}
		if (data.getString("tipstr") != null) {
			tipStr = data.getString("tipstr");
		}
		// The port is read before the flag and used only when the flag is true; with the flag true
		// and a port of 0, the int setCmd changes nothing, while the flag stays true from
		// setIsRandomPort.
		int value = data.getInt("randomport");
		setIsRandomPort(data.getBoolean("israndport"));
		if (isRandomPort()) {
			setCmd(data.getString("cmd"), data.getString("cmdparams"),
					value);
		}
		else {
			// On this path cmdservice must be present and match a SKY_SERVICE constant, or valueOf
			// throws.
			setCmd(data.getString("cmd"), data.getString("cmdparams"),
					SKY_SERVICE.valueOf(data.getString("cmdservice")));
		}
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
     * A null cmd keeps the previous command; params and service are always assigned.
     */
    public void setCmd(String cmd, String cmdparams, SKY_SERVICE service) {
		if (cmd != null) {
			this.cmd = cmd;
		}
		cmdService = service;
		this.cmdparams = cmdparams;
	}

    /**
     * A port of 0 makes this a no-op; any other value, even a negative one, sets the port, command
     * and params and turns the flag on. For example, port 5000 leads toSkyData to write randomport
     * instead of cmdservice.
     */
    public void setCmd(String cmd, String cmdparams, int randomPort) {
    	if (randomPort != 0) {
        	mRandomPort = randomPort;
			this.cmd = cmd;
			this.cmdparams = cmdparams;
			isthirdPartyMenu = true;
        }
	}

    public boolean isRandomPort() {
        return isthirdPartyMenu;
    }

    /**
     * Private because only decoding sets the flag directly.
     */
    private void setIsRandomPort(boolean isRandom) {
        isthirdPartyMenu = isRandom;
    }

    /**
     * Changes only the port; the flag keeps its value.
     */
    public void setRandomPort(int port) {
        mRandomPort = port;
    }

    public int getmRandomPort() {
		return mRandomPort;
	}

	public static void main(String args[]) {
		ToastUpdateData data = new ToastUpdateData("icon", "title", "content", 3,
				"btn1", "btn2", "btn3","tipStr.......");
		
		// Encodes the sample and rebuilds it through UIDataFactory.getUIData, cast back to this
		// class, then prints the decoded fields.
		ToastUpdateData newdata = (ToastUpdateData) UIDataFactory.getUIData(data.toSkyData());
		
		System.out.println("title = " + newdata.getTitle());
		System.out.println("icon = " + newdata.getIcon());
		System.out.println("content = " + newdata.getContent());
		System.out.println("btn1 = " + newdata.getbtn1());
		System.out.println("btn2 = " + newdata.getbtn2());
		System.out.println("btn3 = " + newdata.getbtn3());
		System.out.println("tipstr = " + newdata.getTipStr());
	}
}
