/*
 * Wraps calls from apps into the system, user and media services as command objects: each static
 * method fills a SkyData payload, wraps it in a SkyCmd with a command name and priority, and hands
 * it to the process-wide handler returned by SkyCmdHandler.getSkyCmdHandlers(). Queries use
 * execCommand and read the SkyAck result, while actions use sendCommand and ignore any reply. When
 * no handler is registered every method does nothing and returns its default. Exceptions from the
 * handler are caught and dropped, sometimes after printing a stack trace. So callers cannot tell a
 * missing service from an empty answer. The class keeps no state of its own, and its methods can
 * be called in any order.
 */
package com.obbetia.system;

import android.util.Log;

import com.obbetia.config.SkyConfigType;
import com.obbetia.defines.SkyMediaServiceCmdDefs;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkySystemServcieCmdDefs;
import com.obbetia.defines.SkyUserServcieCmdDefs;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.service.skycmd.CommonCmd;
import com.obbetia.service.skydata.CommonSkyData;
import com.obbetia.tvos.context.menu.MenuConstants;
import com.obbetia.tvos.context.menu.node.BaseMenuNode;
import com.obbetia.tvos.context.menu.node.UserMenuNode;

import java.util.List;

public class SkySystemApi {
	/*
	 * read from config providor
	 */
	public static SkyData getSysConfigSkyData(String _configName) {
		// Stays null unless the handler answers; a missing handler, a null ack (its getResult call
		// throws and is caught) or any other exception all reach the caller as null.
		SkyData configData = null;
		SkyData uiData = new SkyData();
		// The service looks up the value by the "configName" key, so the name passed in is sent
		// exactly as given.
		uiData.add("configName", _configName);
		SkyCmd cmd = new SkyCmd(
				SkyCmd.Priority.HIGH,
				SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_GET_SYSCONFIG_VALUE
						.toString(), uiData);
		SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler
				.getSkyCmdHandlers();
		if (handler == null) {
			return configData;
		}
		try {
			SkyAck ack = handler.execCommand(
					SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
			configData = ack.getResult();
		} catch (Exception e) {

		}
		return configData;
	}

	/*
	 * set to config providor
	 */
	public static void setSysConfigPickerData(String _configName,  ContextMenuType _currentMenuType, int _configValue) {
		// Two payloads are built: the menu name goes into cmdBundleData, which is flattened to a
		// string with toString and stored under CMDPARAMSKEY inside the outer payload. The service
		// therefore gets these parameters as text, not as a nested object.
		SkyData uiData = new SkyData();
		SkyData cmdBundleData = new SkyData();
		cmdBundleData.add("menuname", _configName);
		cmdBundleData.add("isfromplugin", false);
		uiData.add("CMDPARAMSKEY", cmdBundleData.toString());
		uiData.add("CURRENTVAL", _configValue);
		// This runs before the handler check and outside the try block, so a null menu type throws
		// here and nothing is sent.
		uiData.add("contextmenutype", _currentMenuType.toString());
		// The enum config type pairs with the int CURRENTVAL above; the switch variant below sends
		// a boolean with SKY_CONFIG_SWITCH instead. The value and the type must match.
		uiData.add("configtype", SkyConfigType.SKY_CONFIG_ENUM.toString());
		SkyCmd cmd = new SkyCmd(
				SkyCmd.Priority.HIGH,
				SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SET_SYSCONFIG_VALUE
						.toString(), uiData);
		SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler
				.getSkyCmdHandlers();
		if (handler == null) {
			return;
		}
		try {
			handler.execCommand(
					SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
		} catch (Exception e) {

		}

	}

	/**
	 * Same payload layout and set command as setSysConfigPickerData, except that CURRENTVAL is a
	 * boolean and the config type marks a switch.
	 */
	public static void setSysConfigSwitchData(String _configName, ContextMenuType _currentMenuType, boolean _isOn) {
		SkyData uiData = new SkyData();
		SkyData cmdBundleData = new SkyData();
		cmdBundleData.add("menuname", _configName);
		cmdBundleData.add("isfromplugin", false);
		uiData.add("CMDPARAMSKEY", cmdBundleData.toString());
		uiData.add("CURRENTVAL", _isOn);
		uiData.add("contextmenutype", _currentMenuType.toString());
		uiData.add("configtype", SkyConfigType.SKY_CONFIG_SWITCH.toString());
		SkyCmd cmd = new SkyCmd(
				SkyCmd.Priority.HIGH,
				SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SET_SYSCONFIG_VALUE
						.toString(), uiData);
		SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler
				.getSkyCmdHandlers();
		if (handler == null) {
			return;
		}
		try {
			handler.execCommand(
					SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
		} catch (Exception e) {

		}

	}
	
	public static String getENVBySystemService (String _envName) {

		String retValue = null;
		// isSystemServiceRunning returns true unconditionally, so this branch is always taken.
		if (isSystemServiceRunning()) {
			SkyData uiData = new SkyData();
			uiData.add("envName", _envName);
			// This uses the four-argument SkyCmd constructor with the last argument true, unlike
			// the three-argument calls elsewhere in the class.
			SkyCmd cmd = new SkyCmd(
					SkyCmd.Priority.HIGH,
					SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_GET_ENV
					.toString(), uiData, true);
			SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler
					.getSkyCmdHandlers();
			if (handler != null) {
				Logger.i("tvdev handler != null");
				try {
					SkyAck ack = handler.execCommand(
							SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
					// If the ack or its result is null, this logging line throws first and the
					// catch leaves retValue null, so the assignment below is never reached.
					Logger.i("tvdev ack = " + ack.getResult().getString("envValue"));
					retValue = ack.getResult().getString("envValue");
				} catch (Exception e) {

				}
			}
		}
		return retValue;
	}
	
	public static boolean isSystemServiceRunning () {

		return true;
	}
	
	/**
	 * The command is built by CommonCmd.getConfigCmd and the answer is decoded by
	 * CommonSkyData.getConfigData, so the payload keys for this pair are defined there. The result
	 * is null if there is no handler, no ack or an exception.
	 */
	public static String getConfig(String id){
		String retval = null;
        SkyCmd cmd = CommonCmd.getConfigCmd(id);
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if(handler != null){
            try {
                SkyAck ack = handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
                if(ack!=null)retval = CommonSkyData.getConfigData(ack.getResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retval;
    }


    public static int setConfig(String id, String value){
        // Zero is returned when there is no handler, no ack or an exception. Any other value comes
        // from CommonSkyData.setConfigData applied to the ack result.
        int retval = 0;
        SkyCmd cmd = CommonCmd.setConfigCmd(id, value);
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if(handler != null){
            try {
                SkyAck ack = handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
                if(ack!=null)retval = CommonSkyData.setConfigData(ack.getResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retval;
    }
    
    /**
     * Unlike setConfig, this builds its payload directly rather than through CommonCmd. It adds
     * the setconfigwithui flag and uses MAX priority with a false fourth constructor argument. The
     * return value is decoded the same way as in setConfig.
     */
    public static int setConfigWithUI(String id, String value){
        int retval = 0;
       SkyData sd=new SkyData();
       sd.add("configName", id);
       sd.add("configValue", value);
       sd.add("setconfigwithui", true);
        SkyCmd cmd =new SkyCmd(SkyCmd.Priority.MAX,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SET_CONFIG.toString(),sd,false);
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if(handler != null){
            try {
                SkyAck ack = handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
                if(ack!=null)retval = CommonSkyData.setConfigData(ack.getResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retval;
    }
    
    public static void startMyHistory(){
 	   // This sends to the user service, while the browser, search and app launchers below go to
 	   // the media service and the voicetype commands go to the system service. The module
 	   // argument must match the enum the command name comes from.
 	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkyUserServcieCmdDefs.SkyUserServiceCmdEnum.USERSERVICE_CMD_GET_MY_HISTORIES.toString(),new SkyData());
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_USER_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
    
    public static void startLocalBrowser(){
 	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkyMediaServiceCmdDefs.SkyMediaServiceCmdEnum.MEDIASERVICE_CMD_BROWSER_MEDIA_LOCAL.toString(),new SkyData());
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
    
     public static void startSearch(){
 	   // The command name here is a literal string, not an enum value, so it must match exactly
 	   // what the media service expects.
 	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,"STARTSEARCH",new SkyData());
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
     
     public static void startSetting(){
    	 // The settings, source, system settings, home, context menu, second screen and upgrade
    	 // actions all send the same voice-doctor command. They differ only in the voicetype
    	 // value, which picks the screen the system service shows.
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_SEETING.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
     
     public static void startSource(){
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_SOURCE.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
     
     public static void startMyApps(){
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkyMediaServiceCmdDefs.SkyMediaServiceCmdEnum.MEDIASERVICE_CMD_BROWSER_MEDIA_MYAPP.toString(),new SkyData());
          SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
          if(handler != null){
              try {
                  handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE, cmd);
              } catch (Exception e) {
              }
          }
      }
     
     
     
     public static void startSystemSetting(){
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_SYSTEM_SET.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
     
     public static void showHome() {
    	 SkyData sd= new SkyData();
   	 	sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_HOME.toString());
    	 SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
           SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
           if(handler != null){
               try {
                   handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
               } catch (Exception e) {
               }
           }
    }
     
     public static void showElraro() {
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_ELRARO.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
    }
     
     public static void showContextMenu() {
    	 SkyData sd= new SkyData();
   	 	sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_CONTEXTMENU.toString());
    	 SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
           SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
           if(handler != null){
               try {
                   handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
               } catch (Exception e) {
               }
           }
    }
     
     public static void startSecScreen() {
    	 // This writes to the Android log directly, while the rest of the class logs through
    	 // Logger.
    	 Log.d("devuser", "enter here");
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_TV_TWODIMENSIONCODE.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
    }
     
     public static void checkOnlineUpgrade() {
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_ONLINE_UPGRADE.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }
     
     public static void checkLocalUpgrade() {
    	 SkyData sd= new SkyData();
    	 sd.add("voicetype", SkySystemServcieCmdDefs.SkySystemVoiceDocotorTypeEnum.VOICE_TYPE_SHOW_LOCAL_UPGRADE.toString());
  	   SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_VOICE_DOCTOR.toString(),sd);
         SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
         if(handler != null){
             try {
                 handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
             } catch (Exception e) {
             }
         }
     }

    public static void releaseMemory(int _delay) {
    	SkyData sd = new SkyData();
    	// The delay is passed through unchanged and unchecked; its unit is whatever the system
    	// service reads from "releasedelay".
    	sd.add("releasedelay", _delay);
    	SkyCmd cmd = new SkyCmd(
				SkyCmd.Priority.HIGH,
				SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_RELEASE_MEMORY
						.toString(), sd);
		SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler
				.getSkyCmdHandlers();
		if (handler == null) {
			return;
		}
		try {
			handler.sendCommand(
					SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
		} catch (Exception e) {

		}
    }
    
    public static void registerContextMenu(String packagename,String respath,UserMenuNode basemenu) {
    	SkyData data=new SkyData();
    	data.add(MenuConstants.Keys.PACKAGE_NAME.toString(), packagename);
    	// The menu tree is attached only when given, so a null basemenu registers just the package
    	// name and resource path. respath is added even when it is null.
    	if (basemenu!=null)
    		data.add(MenuConstants.Keys.PACKAGE_MENU.toString(), basemenu.toSkyData());
    	data.add(MenuConstants.Keys.RESPATH.toString(), respath);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_REGISTER.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    /**
     * The service matches the registration to remove by the same PACKAGE_NAME key that
     * registerContextMenu used.
     */
    public static void unRegisterContextMenu(String packagename) {
    	SkyData data=new SkyData();
    	data.add(MenuConstants.Keys.PACKAGE_NAME.toString(), packagename);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_CONTEXT_MENU_NEW_UNREGISTER.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    public static void clearAllContextMenu() {
    	SkyData data=new SkyData();
    	// The payload is empty; the command name alone tells the service to drop every registered
    	// context menu.
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_CLEAR_CONTEXT_MENU.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    public static void showMenu(BaseMenuNode menunode) {
    	// The payload is the node's own SkyData. toSkyData runs before the handler check and
    	// outside the try block, so a null node throws even when no handler exists.
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SHOW_VIEW.toString(), menunode.toSkyData());
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    /**
     * Asks the system service to kill the given packages.
     * @param pkgs packages to kill
     * @param delay delay passed to the system service
     */
    public static void killProcesses(List<String> pkgs, int delay) {
    	// A null or empty list returns early and is only logged, so no command with an empty
    	// package list ever reaches the service.
    	if (pkgs == null || pkgs.size() == 0) {
    		Logger.i("kill pkgs = null");
    		return;
    	}
    	SkyData data=new SkyData();
    	// The list object itself goes under "packages", so its contents are read at the point
    	// where SkyData takes it.
    	data.add("packages", pkgs);
    	data.add("delay", delay);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_KILL_PACKAGES.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    /**
     * Builds the same payload and kill command as killProcesses, but sends it with execCommand and
     * discards the ack. This is its only difference from killProcesses.
     */
    public static void killProcessesSync(List<String> pkgs, int delay) {
    	if (pkgs == null || pkgs.size() == 0) {
    		Logger.i("kill pkgs = null");
    		return;
    	}
    	SkyData data=new SkyData();
    	data.add("packages", pkgs);
    	data.add("delay", delay);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_KILL_PACKAGES.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    /**
     * Asks the system service to kill all processes except the given packages.
     * @param exceptPkgs packages that are not killed
     */
    public static void killAllProcessesExcept(List<String> exceptPkgs) {
    	// An empty exception list returns without sending, so this method cannot be used to kill
    	// every process with nothing exempted.
    	if (exceptPkgs == null || exceptPkgs.size() == 0) {
    		Logger.i("except kill pkgs = null");
    		return;
    	}
    	SkyData data=new SkyData();
    	// This uses the same "packages" key as the kill commands, but under the NOT_KILL command
    	// the list means packages to keep.
    	data.add("packages", exceptPkgs);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_NOT_KILL_PACKAGES.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }
    
    /**
     * call this function make specific process can not be killed by kill all processes
     * @param pkg
     */
    public static void registerNotAllowedKilled(String pkg) {
    	if (pkg == null) {
    		Logger.i("register not kill pkg = null");
    		return;
    	}
    	SkyData data=new SkyData();
    	// The key here is singular, "package", holding one name, unlike the list-valued "packages"
    	// key used by the kill commands.
    	data.add("package", pkg);
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_REGISTER_NOT_KILL_PACKAGE.toString(), data);
		SkyCmdHandler.ISkyCmdHandler handler=SkyCmdHandler.getSkyCmdHandlers();
		if(handler!=null){
			try {
				handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }

    public static void switchMEMC(boolean isOn){
        SkyCmd cmd;
        // The boolean is mapped to the config strings "on" and "off" and written through the
        // generic set-config command. The effect matches setConfig("SKY_CFG_TV_MEMC_SWITCH",
        // "on"), except that no return code comes back.
        if(isOn){
            cmd = CommonCmd.setConfigCmd("SKY_CFG_TV_MEMC_SWITCH", "on");
        }else{
            cmd = CommonCmd.setConfigCmd("SKY_CFG_TV_MEMC_SWITCH", "off");
        }
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if(handler != null){
            try{
                // just send command and do not care the result
                handler.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    public static void setSystemTime(long milliseconds){
    	SkyData timeData=new SkyData();
    	// The time goes out as decimal text under "retVal"; for example, 1500 milliseconds becomes
    	// the string "1500".
    	timeData.add("retVal", String.valueOf(milliseconds));
    	SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_SYSTEM_TIME.toString(), timeData);
		SkyCmdHandler.ISkyCmdHandler mysys=SkyCmdHandler.getSkyCmdHandlers();
		if(mysys!=null){
			try {
				mysys.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
			} catch (Exception e) {
			}
		}
    }

    /**
     * Returns false unless the full chain succeeds. The ack result is decoded to a string by
     * getConfigData, that string is parsed again as SkyData, and its "current" boolean is read. A
     * failure at any step is caught, leaving false.
     */
    public static boolean getMuteState(){
        boolean muteState = false;
        SkyCmd cmd = CommonCmd.getConfigCmd("SKY_CFG_TV_AUDIO_MUTE");
        SkyCmdHandler.ISkyCmdHandler handler = SkyCmdHandler.getSkyCmdHandlers();
        if(handler != null){
            try {
                SkyAck ack = handler.execCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, cmd);
                if(ack!=null){
                    String result = CommonSkyData.getConfigData(ack.getResult());
                    SkyData sd = new SkyData(result);
                    muteState = sd.getBoolean("current");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return muteState;
    }

    public static void setMuteState(boolean state){
        SkyData volumeData=new SkyData();
        // Muting goes through its own command with a "setMute" flag, not through the set-config
        // path that getMuteState reads from.
        volumeData.add("setMute", state);
        SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_MUTE.toString(), volumeData);
        SkyCmdHandler.ISkyCmdHandler mysys=SkyCmdHandler.getSkyCmdHandlers();
        if(mysys!=null){
            try {
                mysys.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
            } catch (Exception e) {
            }
        }
    }

    public static void setVolumeWithUI(int volume){
        SkyData volumeData=new SkyData();
        // The volume is sent under "configValue" with no range check, so any int the caller passes
        // reaches the system service unchanged.
        volumeData.add("configValue", volume);
        SkyCmd command = new SkyCmd(SkyCmd.Priority.HIGH,SkySystemServcieCmdDefs.SkySystemServiceCmdEnum.SYSTEMSERVICE_CMD_SYSTEMSERVICE_SET_VOLUME_WITH_UI.toString(), volumeData);
        SkyCmdHandler.ISkyCmdHandler mysys=SkyCmdHandler.getSkyCmdHandlers();
        if(mysys!=null){
            try {
                mysys.sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE, command);
            } catch (Exception e) {
            }
        }
    }
}
