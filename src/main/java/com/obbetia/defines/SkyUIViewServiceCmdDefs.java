/*
 * Defines constants only, with no state or logic: four enums and one class of string keys. Their
 * names group them into view modules, request parameter slots, view commands, target commands and
 * the keys for values sent with them. Sender and receiver must use the same names and strings for
 * a value or command to match, since nothing here checks or maps between them.
 */
package com.obbetia.defines;

/**
 * Serves only as a namespace with no fields or methods of its own, so every nested type is reached
 * through it, for example SkyUIViewServiceCmdDefs.UIViewCmdEnum.SHOW.
 */
public class SkyUIViewServiceCmdDefs
{
	/**
	 * Each constant's name() gives its text form and valueOf(String) maps back. valueOf throws
	 * IllegalArgumentException for an unknown or differently cased name, so renaming a constant
	 * breaks any peer that still uses the old text.
	 */
	public static enum UIViewModuleEnum
	{
		MENU,STATUS,INFO,PREVIEW,PROMPT,WEBVIEW,SIDEBAR,MUTE,MANUALIP,NOSIGNAL
	}

	/**
	 * Four slots, numbered by ordinal() from 0 to 3 in declaration order, so MODULE is 0 and
	 * COMPONENT is 3. Inserting a constant before the end renumbers every later one.
	 */
	public static enum UIViewParamsEnum
	{
		MODULE,PARAMS,INTERVAL,COMPONENT
	}

	/**
	 * Declaration order fixes ordinal(), so DELAYSHOW is 0, SHOW is 1 and UIVIEW_BOOT is 8. If any
	 * code stores or compares ordinals, new commands belong at the end. The trailing comma after
	 * the last constant is legal Java and adds nothing.
	 */
	public static enum UIViewCmdEnum
	{
		DELAYSHOW,
		SHOW,
		HIDE,
		ADD,
		REMOVE,
		POP,
		UPDATE,
		RESET,
		UIVIEW_BOOT,
	}

	/**
	 * Declared without static, so instances would need an enclosing SkyUIViewServiceCmdDefs. Its
	 * String fields are compile-time constants, though, and are read as
	 * TargetServiceCmdParamKeyDef.X with no instance. The compiler inlines their values into the
	 * code that uses them, so changing a value means recompiling those users too.
	 */
	public class TargetServiceCmdParamKeyDef
	{
		public static final String WifiEnable = "WIFIENABLE";
		public static final String pawEnable = "WIFIPAWENABLE";
		public static final String wifiName = "WIFINAME";
		public static final String wifiPsw = "WIFIPSW";
		public static final String TargetDefinedCmdParamKey = "CMDPARAMSKEY";
		public static final String MenuSelectedCmdParamsKey = "CURRENTVAL";
		public static final String MenuSelectedItemIdKey  = "MENUITEMID" ;
		public static final String MenuSelectedItemTitleKey  = "MENUITEMTITLE" ;
		public static final String WebViewTokenParamsKey = "WEBVIEWTOKEN";
		public static final String PlayStatusSeekParamsKey = "PLAYSTATUSSEEK";
		public static final String ProgramListItemIdKey = "PROGRAMLISTITEMIDKEY";
		public static final String InfoBarSelectedItemIdKey = "INFOBARITEMID";
		public static final String InfoGroupViewItemIdKey = "INFOGROUPVIEWITEMIDKEY";
		public static final String InfoGroupViewCurrenLevel = "INFOGROUPVIEWCURLEVEL";
		public static final String InfoGroupViewCurrendate = "INFOGROUPVIEWCURDATA";
		public static final String InfoGroupViewCurrendateIndex = "INFOGROUPVIEWCURDATAINDEX";
		public static final String PreViewIndexParamsKey = "PREVIEWINDEXVAL";
		public static final String InfoGroupViewItemIndexKey = "INFOGROUPVIEWITEMINDEXKEY";
		public static final String InfoGroupViewtargetDefinedCmdParamKey = "INFOGROUPVIEWCMDPAREAM";
		public static final String InfoGroupViewRequestSizeKey = "INFOGROUPVIEWREQUESTSIZE";
		public static final String InfoGroupViewRequestCurLevelKey = "INFOGROUPVIEWREQUESTCURLEVEL";
		public static final String PreViewRequestSizeKey = "PREVIEWREQUESTSIZEVAL";
		public static final String PreViewRequestCurLevelKey = "PREVIEWREQUESTLEVELVAL";
		/**
		 * Written in lower case, unlike most keys, and String.equals is case-sensitive, so an
		 * upper-case spelling used elsewhere would not match this key.
		 */
		public static final String SearchRequestSizeKey = "searchrequestsuzekey";
		public static final String CommonPwdParamsKey = "COMMONPASSWORD";
		public static final String LoadingKeyCode = "LOADINGKEYCODE";
		public static final String MenuBackKey = "MENUBACK";
		public static final String IpInputIpKey = "IPINUTIP";
		public static final String IpInputMaskKey = "IPINUTMASK";
		public static final String IpInputDnsKey = "IPINUTDNS";
		public static final String IpInputGateWayKey = "IPINUTGATEWAY";
		public static final String IpInputDhcpKey = "IPINPUTDHCP";
		public static final String IpSettingDhcpStatus = "IPDHCPSTATUS";
		public static final String ShowNetInfoIndexKey = "SHOWNETINFOINDEX";
		public static final String ToastFocusItemIndexKey = "TOASTFOCUSITEMINDEX";
		public static final String PreviewBarSelectedIndexKey = "PREVIEWBARSELECTEDINDEX";
		public static final String PreviewBarSelectedItemId = "PREVIEWBARSELECTEDITEMID";
		public static final String PreviewBarCategoryMoreId = "PREVIEWBARCATEGORYMOREID";
		public static final String PreviewBarCategoryGroupId = "PREVIEWBARCATEGORYGROUPID";
		public static final String PreviewBarFilterIndex = "PREVIEWBARFILTERINDEX";
		/**
		 * Also lower case, so it only matches a key written in exactly this spelling.
		 */
		public static final String CountDownRemainTimeKey = "countdownremain";
		public static final String ApListIndexKey = "APLISTINDEX";
		public static final String FileListBarItemIdKey = "FILELISTBARITEMID";
		public static final String FileListBarItemIndexKey = "FILELISTBARITEMINDEX";
		public static final String FileListBarItemPrevIndexKey = "FILELISTBARITEMPREVINDEX";
		public static final String FileListBarItemCurrIndexKey = "FILELISTBARITEMCURRINDEX";
		
		public static final String FileListFilterItemIdKey = "FILELISTFILTERITEMID";
		public static final String FileListFilterItemIndexKey = "FILELISTFILTERITEMINDEX";
		public static final String FileListFilterParentIdKey = "FILELISTFILTERITEMPARENTID";
		
		public static final String FileListExContentItemIndexKey = "FILELISTEXCONTENTITEMINDEX";
		public static final String FileListExConetntItemIdKey = "FILELISTEXCONTENTITEMID";
		public static final String FileListExContentParentIdKey = "FILELISTEXCONTENTITEMPARENTID";
		
		public static final String FileFilterContentItemIndexKey = "FILEFILTERCONTENTITEMINDEX";
		public static final String FileFilterContentParentIdKey = "FILEFILTERCONTENTPARENTID";
		public static final String FileFilterContentItemIdKey = "FILEFILTERCONTENTITEMID";
		public static final String FileFilterContentGrandPaIdKey = "FILEFILTERCONTENTGRANDPAID";
		public static final String LoginUserNameItemParamsKey = "LOGINUSERNAME";
		public static final String LoginPassWordItemParamsKey = "LOGINPASSWORD";
		public static final String ComWebItemId = "COMWEBITEMID";
		public static final String ComWebItemIndex = "COMWEBITEMINDEX";
		/**
		 * Has the same string as InfoGroupViewItemIdKey, so in one key-value collection both names
		 * address a single entry and the later write replaces the earlier.
		 */
		public static final String LocalNameIdKey = "INFOGROUPVIEWITEMIDKEY";
		/**
		 * Has the same string as ApListIndexKey, so the two indexes cannot be held side by side
		 * under one collection.
		 */
		public static final String DlanNameListIndexKey = "APLISTINDEX";
		public static final String UserSettingEditCmd = "USERSETTINGEDITCMD";
		public static final String UserBindItemIdKey = "USERBINDITEMIDKEY";
		public static final String UserEditItemIdKey = "USEREDITITEMIDKEY";
		public static final String UserSettingItemIdKey = "USERSETTINGITEMIDKEY";
		public static final String UserShareNeedShareList = "USERSHARENEEDSHARELIST";
		public static final String UserShareNeedBindKey = "USERSHARENEEDBINDKEY";
		public static final String UserShareContentIDKey = "USERSHARECONTENTIDKEY";
		public static final String CloudShareParamsKey = "CLOUDSHAREPARAM";
		/**
		 * Has the same string as wifiName, so either constant reads and writes the same entry.
		 */
		public static final String WifiNameParamsKey = "WIFINAME";
		/**
		 * Its string differs from wifiPsw's, so a value stored under one key is not found under
		 * the other.
		 */
		public static final String WifiPwdParamsKey = "WIFIPASSOWRD";
		public static final String WifiEncryptMode = "WIFIENCRYPT";
		
	}

	/**
	 * Constants are grouped by name prefix for reading only, and nothing in the type ties a
	 * command to a module. ordinal() counts in declaration order from MENU_ITEM_DATA_SELECTED as
	 * 0, so adding entries anywhere but the end shifts every later number.
	 */
	public static enum TargetServiceCmdDef
	{
		MENU_ITEM_DATA_SELECTED,
		MENU_RANGE_DATA_CHANGED,
		MENU_CHANNAL_RANGE_DATA_CHANNAGED,
		MENU_SWITCH_DATA_CHANGED,
		MENU_PICKER_DATA_CHANGED,
		MENU_PICKER_DATA_SELECTED,
		MENU_BACK_COMMAND,
		MANUAL_IP_SETTING_DONE,
		MANUAL_IP_SETTING_KEY_BACK,
		WIFI_ITEM_SELECTED,
		WIFI_ITEM_KEY_BACK,
		SHOW_NET_INFO_BTN_DOWN,
		SHOW_NET_INFO_KEY_BACK,
		WIFI_PWD_BTN_DOWN,
		WIFI_PWD_KEY_BACK,
		COMMON_PWD_KEY_BACK,
		TOAST_FOCUS_BTN_DOWN,
		TOAST_FOCUS_KEY_BACK,
		COUNT_DOWN_BACK,
		COUNT_DOWN_REMAIN_TIME,
		PREVIEWBAR_HOT_MEDIA,
		PREVIEWBAR_GET_CGY_GROUP_DATA,
		PREVIEWBAR_MEDIA_CGY_MORE,
		PREVIEWBAR_MEDIA_FILTER,
		PREVIEWBAR_BACK_TO_HOT_MEDIA,
		PREVIEWBAR_MEDIA_ITEM_CLICK,
		PREVIEWBAR_ITEM_DATA_SELECTED,
		PREVIEWBAR_ITEM_PLAY,
		PREVIEWBAR_BACK_COMMAND,
		PREVIEWBAR_BACK_NEED_DATA,
		PREVIEWBAR_LOADING_CANCEL,
		INFOBAR_ITEM_DATA_SELECTED,
		INFOBAR_ITEM_DATA_DELETED,
		FILELIST_BAR_BACK,
		FILELIST_BAR_DISMISS,
		FILELIST_BAR_ITEM_SELECTED,
		FILELIST_BAR_ITEM_KEY_RIGHT,
		FILELIST_BAR_ITEM_KEY_LEFT,
		FILELIST_BAR_DETAIL,
		LOGIN_CONFIRM,
		LOGIN_DISMISS,
		PLAYSTATUS_BACK,
		PLAYSTATUS_CONFIRM,
		PLAYSTATUS_SEEK,
		PLAYSTATUS_KEYUP,
		PLAYSTATUS_KEYDOWN,
		PLAYSTATUS_KEYLEFT,
		PLAYSTATUS_KEYRIGHT,
		PLAYSTATUS_SEEK_TO_START,
		PLAYSTATUS_SEEK_TO_END,
		PICTURE_PLAY,
		INFOGROUP_ITEM_CLICK,
		INFOGROUP_BACK_COMMAND,
		INFOGROUP_BACK_NEED_DATA,
		INFOGROUP_LOADING_CANCEL,
		INFOGROUP_DISMISS_COMMAND,
		INFOGROUP_KEYUP_COMMAND,
		INFOGROUP_KEYDOWN_COMMAND,
		INFOGROUP_REQUEST_NEXTPAGE,
		WEBVIEW_BACK_TOKEN_CMD,
		WEBVIEW_DISMISS_CMD,
		COMMON_WEBVIEW_BACK_CMD,
		WEBVIEW_PLAYPRE_CMD,
		WEBVIEW_PLAYNEXT_CMD,
		PREVIEWINDEXCONFIRM,
		PREVIEWBAR_DISMISS,
		PREVIEWBAR_REQUEST_NEXTPAGE,
		SEARCH_REQEST_NEXTPAGE,
		FILELIST_DISMISS,
		PLAYSTATUS_DISMISS,
		RINGMENU_DISMISS,
		FILELIST_FILTER__BACK,
		FILELIST_FILTER_KEY_RIGHT,
		FILELIST_REQUEST_POP_DATA,
		FILELIST_ITEM_DELETE,
		FILELIST_ITEM_SET_ORDER,
		FILELIST_CLEAR_LIST,
		FILELIST_FILTER_CONTENT_BACK,
		FILELIST_FILTER_CONTENT_ITEM_SELECTE,
		FILELIST_FILTER_CONTENT_ITEM_DETAIL,
		FILELIST_EX_CONTENT_CONFIRM,
		FILELIST_EX_CONTENT_BACK,
		LOCALNAME_TEXT_COM,
		DLANPUSH_ITEM_SELECTED,
		DLANPUSH_ITEM_KEY_BACK,
		DLANPUSH_UPDATE,
		TVORDER_LIST_ITEM_SELECTED,
		TVORDER_LIST_BACK,
		USER_SETTING_DISMISS_COMMAND,
		USER_SETTING_EDIT_COMMAND,
		USER_SETTING_BACK_COMMAND,
		USER_SETTING_DELETE_COMMAND,
		USER_EDIT_ITEM_KEY_BACK_CMD,
		USER_EDIT_ITEM_SELECT_CMD,
		USER_BIND_TENCENT_COMMAND,
		USER_BIND_SINA_COMMAND,
		COMMON_BIND_OK_CMD,
		USER_INFO_COMMAND,
		USER_SHARE_NEEDBIND_CMD,
		USER_SHARE_CONTENT_CMD,
		VOICESPEAK_SUISERVICE_ISOVER_CMD,
		
		/**
		 * The LOADING_KEY_* entries come after VOICESPEAK_SUISERVICE_ISOVER_CMD, so their ordinals
		 * follow it rather than the earlier key commands.
		 */
		LOADING_KEY_UP,
		LOADING_KEY_DOWN,
		LOADING_KEY_LEFT,
		LOADING_KEY_RIGHT,
		LOADING_KEY_OTHER,
		RESHOW_STATEBARDATA,
		UIVIEW_START_CMD,
		WIFISETTING_BACK_CMD,
		WIFISHOW_NET_INFO_BTN_DOWN,
		/**
		 * Last constant. New commands added after it leave every existing ordinal unchanged.
		 */
		CLOUD_SHAER,
	}
}
