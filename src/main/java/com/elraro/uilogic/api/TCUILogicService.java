package com.elraro.uilogic.api;

import android.util.Log;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI.SkyCmdPathErrorException;
import com.obbetia.framework.skysdk.util.SkyData;
import com.elraro.system.data.LocaLInfoData;
import com.elraro.system.data.TCSetData;
import com.elraro.tv.framework.ui.uidata.TCUIAckData;
import com.elraro.uilogic.cxtmenu.BaseMenuNode;
import com.elraro.uilogic.cxtmenu.IPCMenuNode;
import com.elraro.uilogic.cxtmenu.ParamsData;
import com.elraro.uilogic.define.TCMoviePageCmd;
import com.elraro.uilogic.define.TCNetLogicCmd;
import com.elraro.uilogic.define.TCUiLogicCmd;
import com.elraro.uilogic.scence.TCMenuScence;
import com.elraro.uilogic.scence.TCModelScence;
import com.elraro.uilogic.utils.TCUILogicUtil;

import java.net.URISyntaxException;
import java.util.List;

public class TCUILogicService {

	/**
	 * Shared instance; stays null until getInstance(listener) has run once.
	 */
	private static TCUILogicService instance = null;
	/**
	 * Listener handed to every sendCommand/execCommand call; it stays null when the no-argument
	 * constructor is used and setListener is never called.
	 */
	SkyCmdConnectorListener mListener = null;

	/**
	 * Creation happens under the class lock, so concurrent first calls still create one instance.
	 * Later calls ignore their listener argument and return the instance holding the first
	 * listener; use setListener to change it.
	 */
	public static TCUILogicService getInstance(SkyCmdConnectorListener listener) {
		synchronized (TCUILogicService.class) {
			if (instance == null) {
				instance = new TCUILogicService(listener);
			}
		}

		return instance;
	}

	/**
	 * Does not create anything: returns null if getInstance(listener) has never been called.
	 */
	public static TCUILogicService getInstance() {
		return instance;
	}

	/**
	 * Replaces the listener for all later commands from this instance, including the shared one if
	 * this is it.
	 */
	public void setListener(SkyCmdConnectorListener listener) {
		mListener = listener;
	}

	/**
	 * Public constructors make instances separate from the shared one returned by getInstance.
	 */
	public TCUILogicService() {
	}

	public TCUILogicService(SkyCmdConnectorListener listener) {
		mListener = listener;
	}

	public boolean registerScence(String scencename) {
		boolean sycs = false;
		return sycs;
	}

	public boolean unRegisterScence(String scencename) {
		boolean sycs = false;
		return sycs;
	}

	public boolean showFactory(String facItem) {
		boolean sycs = false;
		return sycs;
	}

	/**
	 * @公用API,显示快捷键菜单
	 * */
	public boolean showShotCutItem(String scitem) {
		boolean sycs = false;
		try {
			// Uses a fixed URI naming the UILogicService class directly instead of a scene header,
			// with the command name as the cmd query value.
			SkyCmdURI cmdUrl = new SkyCmdURI(
					"elraro://com.obbetia.colorful.uilogic/com.obbetia.colorful.uilogic.UILogicService?cmd="
					+ TCUiLogicCmd.TC_UILOGIC_CMD_SHOW_SHOTCUT
							.toString());
			// Logs the package and target class that SkyCmdURI parsed out of the URI, a quick
			// check that the path was understood.
			Log.d("----------", cmdUrl.getCmdPackage()+" "+cmdUrl.getTargetClassName());
			// The string is sent as its bytes in the platform default charset; a null scitem
			// throws NullPointerException, which these catch blocks do not handle, so it reaches
			// the caller.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl,
					scitem.getBytes());
			// True only means sendCommand returned without throwing; nothing from the receiver is
			// checked.
			sycs = true;
		} catch (URISyntaxException e) {
			// A malformed URI and a bad command path both end in false, with only a log line and a
			// stack trace to tell them apart.
			Log.d("testlw", "URISyntaxException");
			sycs = false;
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			Log.d("testlw", "SkyCmdPathErrorException");
			sycs = false;
			e.printStackTrace();
		}
		return sycs;
	}

	/**
	 * @公用API,不需要UILogic维护数据
	 * */
	public boolean onKeyMenu(BaseMenuNode node) {

		boolean sycs = false;
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					"elraro://com.obbetia.colorful.uilogic/com.obbetia.colorful.uilogic.UILogicService?cmd="
					+ TCUiLogicCmd.TC_UILOGIC_CMD_SHOW_CONTEXT_MENU
					.toString());

			// Wraps the caller's node in an IPCMenuNode so the whole menu tree travels in the
			// payload; the overload below sends only a scene name and lets the receiver keep the
			// menu data.
			IPCMenuNode ipcnode = new IPCMenuNode();
			ipcnode.setMenuNode(node);
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl,
					ipcnode.getBytes());
			sycs = true;
		} catch (URISyntaxException e) {
			Log.d("testlw", "URISyntaxException");
			sycs = false;
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			Log.d("testlw", "SkyCmdPathErrorException");
			sycs = false;
			e.printStackTrace();
		}
		return sycs;
	}

	/**
	 * @公用API,需要UILogic维护菜单数据
	 * */
	public boolean onKeyMenu(TCMenuScence scence, String param) {
		boolean sycs = false;
		// ParamsData carries the menu scene both as its toString name and as the scene itself;
		// params is set only when non-null, otherwise ParamsData keeps its own default.
		ParamsData paramsData = new ParamsData();
		paramsData.setName(scence.toString());
		paramsData.setScence(scence);
		if (param != null)
			paramsData.setParams(param);

		// Forwards as a key press with the fixed key code 131 to the SYSTEM scene, with the
		// ParamsData string as the params field; its result is returned unchanged.
		sycs = onKey(131, TCModelScence.SYSTEM, paramsData.toString());

		return sycs;
	}

	/**
	 * @公用API
	 * */
	public boolean onKey(int keycode, TCModelScence scence, String params) {
		boolean sycs = false;
		try {
			// The header comes from the scene, so the same ONKEY command goes to a different
			// receiver per TCModelScence, for example MEDIA versus SYSTEM.
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(scence)
							+ TCUiLogicCmd.TC_UILOGIC_CMD_ONKEY.toString());
			// The receiver reads the payload by the key names "keycode" and "params"; renaming
			// either breaks the command.
			SkyData inData = new SkyData();
			inData.add("keycode", keycode);
			inData.add("params", params);
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl,
					inData.toBytes());
			sycs = true;
		} catch (URISyntaxException e) {
			Log.d("testlw", "URISyntaxException");
			sycs = false;
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			Log.d("testlw", "SkyCmdPathErrorException");
			sycs = false;
			e.printStackTrace();
		}
		return sycs;
	}

	/**
	 * @其他API
	 * @hotkey: 排行榜hotkey
	 * @title: 排行榜title
	 */
	public void showOnlineTop(String hotKey, String title) {
		// These void MEDIA commands only print stack traces on failure, so the caller cannot tell
		// whether anything was sent.
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.MEDIA)
					+ TCMoviePageCmd.SHOW_ONLINE_LIST.toString());
			SkyData inData = new SkyData();
			// showOnlineTop and showOnlineSource send the same SHOW_ONLINE_LIST command; "type"
			// ("top" here, "category" there) tells the receiver what "key" holds, a hotkey or a
			// category id.
			inData.add("type", "top");
			inData.add("key", hotKey);
			inData.add("title", title);
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @其他API
	 * @category_id: 总分类ID
	 * @title: 排行榜title
	 */
	public void showOnlineSource(String category_id, String title) {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.MEDIA)
					+ TCMoviePageCmd.SHOW_ONLINE_LIST.toString());
			SkyData inData = new SkyData();
			// Same command as showOnlineTop; only the "category" type and the meaning of "key"
			// differ.
			inData.add("type", "category");
			inData.add("key", category_id);
			inData.add("title", title);
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @其他API
	 */
	public void showOnlineMovie() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.MEDIA)
					+ TCMoviePageCmd.SHOW_ONLINE_MOVIE.toString());
			// An empty SkyData is still serialised and sent, so the receiver gets an empty payload
			// rather than null.
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @其他API
	 */
	public void showLocalBrowser() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.MEDIA)
					+ TCMoviePageCmd.SHOW_LOCAL_MEDIA.toString());
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @其他API
	 * @startFromMovie: true-从电影页跳进来，false-从大排行跳进来
	 */
	public void showSearch(boolean startFromMovie) {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.MEDIA)
					+ TCMoviePageCmd.SHOW_SEARCH.toString());
			SkyData inData = new SkyData();
			// Stored as a boolean under "fromMovie": true when the search is opened from the movie
			// page, false when opened from the ranking list.
			inData.add("fromMovie", startFromMovie);
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @其他API
	 */
	public void startNet() {
		Log.d("TCUILogicService", "startNet...");
		try {
			// NET-scene commands follow the same pattern: scene header plus a TCNetLogicCmd name
			// and an empty SkyData payload.
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.NET)
					+ TCNetLogicCmd.SHOW_NET_OPEN.toString());
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	/**
	* @公共API
	* */
	public void oneKeyConnectWifi() {
		Log.d("TCUILogicService", "oneKeyConnectWifi...");
		try {
			// Same pattern as startNet, with the Wi-Fi one-key connect command.
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.NET)
					+ TCNetLogicCmd.ONE_KEY_CONNECT_WIFI.toString());
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
    }
	
	/**
	* @公共API
	* */
	public void oneKeyConnectEth() {
		Log.d("TCUILogicService", "oneKeyConnectEth...");
		try {
			// Same pattern as startNet, with the Ethernet one-key connect command.
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.NET)
					+ TCNetLogicCmd.ONE_KEY_CONNECT_ETH.toString());
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, inData.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
    }

	/**
	* @公共API
	* */
	public void showMessageBox() {
		try {
			// The command name is the literal "showMessageBox", not a constant. Catching Exception
			// also swallows runtime failures such as a missing application.
			SkyCmdURI cmdURI = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.PUSH)
					+ "showMessageBox");
			SkyData inData = new SkyData();
			SkyApplication.getApplication().sendCommand(mListener, cmdURI, inData.toBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * @公共API,获取本地系统信息
	 */
	public LocaLInfoData getLocalInfoData() {
		LocaLInfoData localInfoData = null;
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
					+ TCUiLogicCmd.TC_UILOGIC_CMD_GET_LOCAL_SYSTEMINFO
							.toString());
			// execCommand returns the receiver's reply bytes, unlike sendCommand; the request
			// payload is the bytes of an empty string.
			byte[] retBytes = SkyApplication.getApplication().execCommand(
					mListener, cmdUrl, "".getBytes());
			// A null reply or a caught exception leaves localInfoData null, so callers must handle
			// a null result.
			if (retBytes != null) {
				localInfoData = new LocaLInfoData(retBytes);
			}

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return localInfoData;
	}

	/**
	 * @backToPreMenu
	 **/
	public void backToPreMenu() {
		try {
			SkyCmdURI skyCmd = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
					+ TCUiLogicCmd.TC_UILOGIC_CMD_DVBC_CHANNELSEARCH_BACK
						.toString());
			// Sends a null payload and discards whatever execCommand returns.
			SkyApplication.getApplication().execCommand(mListener, skyCmd, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();

		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}

	public void backToPreThirdMenu(String name) {
		try {
			SkyCmdURI skyCmd = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
					+ TCUiLogicCmd.TC_UILOGIC_CMD_SETTING_BACK.toString());
			// The payload is nested: SkyData {isthirdview: true} becomes the ParamsData params
			// string, ParamsData (scene SCENCE_THIRD, given name) becomes the TCUIAckData command
			// params string, and that ack object's bytes are sent.
			TCUIAckData iCmdAck = new TCUIAckData();
			ParamsData paramsData = new ParamsData();
			paramsData.setScence(TCMenuScence.SCENCE_THIRD);
			paramsData.setName(name);
			SkyData data = new SkyData();
			data.add("isthirdview", true);
			paramsData.setParams(data.toString());
			iCmdAck.setCmdParams(paramsData.toString());
			SkyApplication.getApplication().execCommand(mListener, skyCmd,
					iCmdAck.getBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();

		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * @禁用广播
	 */
	public void disableBroadcastKeys(List<String> keys){
		try {
			// A null list logs and returns without sending; an empty list is still sent.
			if(keys == null){
				Log.d("sysuilogic", "keys=null");
				return;
			}
			// The whole list goes under the single key "keys", which the receiver reads.
			SkyData data = new SkyData();
			data.add("keys", keys);
			SkyCmdURI skyCmd = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
					+ TCUiLogicCmd.TC_UILOGIC_CMD_DISABLE_BROADCAST_KEYS.toString());
			
			SkyApplication.getApplication().execCommand(mListener, skyCmd,
					data.toBytes());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            
        } catch (SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
	}
	
	
	/**
     * @启用广播
     */
    public void enableBroadcastKeys(List<String> keys){
        try {
            // Mirrors disableBroadcastKeys: null keys send nothing, an empty list is still sent.
            if(keys == null){
                Log.d("sysuilogic", "keys=null");
                return;
            }
            SkyData data = new SkyData();
            // Same "keys" field as the disable command; only the command name differs.
            data.add("keys", keys);
            SkyCmdURI skyCmd = new SkyCmdURI(
                    TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
                    + TCUiLogicCmd.TC_UILOGIC_CMD_ENABLE_BROADCAST_KEYS.toString());
            
            SkyApplication.getApplication().execCommand(mListener, skyCmd,
                    data.toBytes());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            
        } catch (SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * @获取电视名称
     */
    public String getTvName(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(
                    TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
                    + TCUiLogicCmd.TC_UILOGIC_CMD_GET_TVNAME.toString());
            // The reply is decoded with the platform default charset; a null reply or a caught
            // exception returns null.
            byte[] retBytes = SkyApplication.getApplication().execCommand(
                    mListener, cmdUrl, "".getBytes());
            if (retBytes != null) {
                return new String(retBytes);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 设置音量，使用IPC方式
     * @param volume
     * @param showui false-不自启动音量条，true-自启动
     * @return true-成功，false-失败
     */
    public boolean setVolume(int volume, boolean showui){
        boolean result = false;
        try {
            // The volume is sent as given, with no range check here; "showui" tells the receiver
            // whether to pop up the volume bar.
            SkyData inData = new SkyData();
            inData.add("volume", volume);
            inData.add("showui", showui);
            SkyCmdURI cmdUrl = new SkyCmdURI(
                        TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
                        + TCUiLogicCmd.TC_UILOGIC_CMD_SET_VOLUME.toString());
            SkyApplication.getApplication().sendCommand(mListener, cmdUrl,inData.toBytes());
            // True only means sendCommand returned; every exception is caught and turned into
            // false.
            result = true;
        } catch (Exception  e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
	 * @公共API
	 */
	public boolean setConfigWithMinitoast(TCSetData data) {
		boolean result = false;
		// A null TCSetData returns false at once without building a URI or sending anything.
		if (data == null) {
			return result;
	    }
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_CMD_SET_CONFIG_WITH_MINITTOAST
							.toString());
			// TCSetData serialises itself; the receiver decides how to apply the setting and show
			// the mini toast.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl,
					data.toBytes());
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 调用系统recovery接口清除数据
	 * @return
	 */
	public boolean setRecovery(){
		boolean result = false;
		try{
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_CMD_SET_RECOVERY
							.toString());
			// No arguments are needed, so an empty byte array is sent as the payload.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, "".getBytes());
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 恢复出厂设置但是不重启
	 * @return 成功 true
	 */
	public boolean recoveryWithoutReboot(){
		boolean result = false;
		try{
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_RECOVERY_WITHOUT_REBOOT
							.toString());
			// Same empty-payload pattern as setRecovery, with the command that restores factory
			// settings without rebooting.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, "".getBytes());
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 恢复出厂设置开机引导（恢复出厂设置不清除）
	 * @return 成功 true
	 */
	public boolean recoveryNonClearStartGuideSearch(){
		boolean result = false;
		try{
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_RECOVERY_NONCLEAR_STARTGUIDE_SEARCH
							.toString());
			// Same empty-payload pattern, with the recovery command that keeps the start-guide
			// search.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, "".getBytes());
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 发送屏幕显示按键命令
	 * @return 成功 true
	 */
	public boolean sendScreenDisplayCmd(){
		boolean result = false;
		try{
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_CMD_RECEIVE_SCREEN_DISPLAY_KEY
							.toString());
			// Same empty-payload pattern, forwarding the screen-display key press.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, "".getBytes());
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
		
	}
	
	/**
	 * 根据输入法的ID设置默认输入法
	 * @return 成功 true
	 */
	public boolean setDefaultInputmethod(String methodid){
		boolean result = false;
		try{
			SkyCmdURI cmdUrl = new SkyCmdURI(
					TCUILogicUtil.getCmdheaderByModelscence(TCModelScence.SYSTEM)
						+ TCUiLogicCmd.TC_UILOGIC_CMD_SET_DEFAULT_INPUTMETHOD
							.toString());
			// The input-method id goes as its raw string bytes; a null methodid throws
			// NullPointerException inside the try, so it is caught and the method returns false.
			SkyApplication.getApplication().sendCommand(mListener, cmdUrl, methodid.getBytes());
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
		
	}
}
