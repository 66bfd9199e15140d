/*
 * Builds command headers and command targets for UI logic services from a module scene. Each
 * header joins the custom protocol prefix, the uilogic package segment, a service class name and
 * the "?cmd=" tail, so a caller can append the command text directly after it. Each target is the
 * same package and service pair without the protocol or the tail. Both lookup methods map the same
 * seven TCModelScence values to matching services and fall back to the system UILogicService.
 */
package com.elraro.uilogic.utils;

import com.elraro.uilogic.scence.TCModelScence;

public class TCUILogicUtil {
	
	public static final String ELRARO_PROTOCOL = "elraro://";
	public static final String UILOGIC_HEAER_PREFIX = ELRARO_PROTOCOL + "com.obbetia.colorful.uilogic/";
	
	/**
	 * Ends every header with the query key, so the command value can be appended directly after
	 * it.
	 */
	public static final String CMDHEADER_TAIL = "?cmd=";
	
	/**
	 * Each header below is the prefix plus a service class name plus the tail. The cmdTarget
	 * constant with the same suffix names the same service without the protocol and the tail.
	 */
	public static final String cmdHeaderSys = UILOGIC_HEAER_PREFIX + "com.obbetia.colorful.uilogic.UILogicService" + CMDHEADER_TAIL;
	public static final String cmdHeaderTv  = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.TVScenceService" + CMDHEADER_TAIL;
	public static final String cmdHeaderUser = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.UserScenceService" + CMDHEADER_TAIL;
	public static final String cmdHeaderPlayer = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.PlayerScenceService" + CMDHEADER_TAIL;
	public static final String cmdHeaderNet = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.NetScenceService" + CMDHEADER_TAIL;
	public static final String cmdHeaderPush = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.PushScenceService" + CMDHEADER_TAIL;
	public static final String cmdHeaderMedia = UILOGIC_HEAER_PREFIX + "com.obbetia.service.scenceservice.MediaScenceService" + CMDHEADER_TAIL;
	
	/**
	 * Targets use a package/class form with no scheme and no query part, so they cannot be used
	 * where a header is expected.
	 */
	public static final String cmdTargetSys = "com.obbetia.colorful.uilogic/com.obbetia.colorful.uilogic.UILogicService";
	public static final String cmdTargetTv  = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.TVScenceService";
	public static final String cmdTargetUser = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.UserScenceService";
	public static final String cmdTargetPlayer = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.PlayerScenceService";
	public static final String cmdTargetNet = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.NetScenceService";
	public static final String cmdTargetPush = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.PushScenceService";
	public static final String cmdTargetMedia = "com.obbetia.colorful.uilogic/com.obbetia.service.scenceservice.MediaScenceService";
	
	/**
	 * 根据模块场景，获得 Cmdheader
	 */
	public static String getCmdheaderByModelscence(TCModelScence scence){
		
		String cmdHeaderStr = "";
		// Switching on a null scene throws NullPointerException. Scene values without a case of
		// their own get the system header.
		switch (scence) {
		case TV:
			cmdHeaderStr = cmdHeaderTv;
			break;
			
		case SYSTEM:
			cmdHeaderStr = cmdHeaderSys;
			break;

		case USER:
			cmdHeaderStr = cmdHeaderUser;
			break;
			
		case PLAYER:
			cmdHeaderStr = cmdHeaderPlayer;
			break;

		case NET:
			cmdHeaderStr = cmdHeaderNet;
			break;

		case PUSH:
			cmdHeaderStr = cmdHeaderPush;
			break;

		case MEDIA:
			cmdHeaderStr = cmdHeaderMedia;
			break;
			
		default:
			cmdHeaderStr = cmdHeaderSys;
			break;
		}
		
		return cmdHeaderStr;
	}
	
	/**
	 * 根据模块场景，获得 CmdTarget
	 */
	public static String getCmdTargetByModelscence(TCModelScence scence){
		
		String cmdTargetStr = "";
		// Uses the same mapping as getCmdheaderByModelscence, so a header and a target built from
		// the same scene name the same service. When a scene is added, both switches need a
		// matching case.
		switch (scence) {
		case TV:
			cmdTargetStr = cmdTargetTv;
			break;
			
		case SYSTEM:
			cmdTargetStr = cmdTargetSys;
			break;

		case USER:
			cmdTargetStr = cmdTargetUser;
			break;
			
		case PLAYER:
			cmdTargetStr = cmdTargetPlayer;
			break;

		case NET:
			cmdTargetStr = cmdTargetNet;
			break;

		case PUSH:
			cmdTargetStr = cmdTargetPush;
			break;

		case MEDIA:
			cmdTargetStr = cmdTargetMedia;
			break;
			
		default:
			cmdTargetStr = cmdTargetSys;
			break;
		}
		
		return cmdTargetStr;
	}
}
