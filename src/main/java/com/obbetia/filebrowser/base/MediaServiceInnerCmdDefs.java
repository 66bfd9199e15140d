/*
 * Collects identifiers used inside the media service: an enum of command names and a nested class
 * of string constants. The constants carry no behavior; each is only a fixed text. Two constants
 * with the same text are therefore one key to any code that compares by value. Code that reads or
 * writes these values should use the constants rather than retyping the text, since the text is
 * what gets compared.
 */
package com.obbetia.filebrowser.base;

public class MediaServiceInnerCmdDefs {

    /**
     * Declaration order fixes each value's ordinal. Inserting a value in the middle shifts the
     * ordinals of the values after it, which matters wherever ordinals are stored or compared.
     */
    public enum MediaServiceInnerCmdEnum {

        SMBLOGIN,                // to login
        SMBLOGIN_PASSERROR,
        SMBLOGIN_HIDE,

        /**
         * These values carry no data of their own; each is only a name and an ordinal. valueOf on
         * any other text throws IllegalArgumentException.
         */
        STATUSBAR_SHOW, STATUSBAR_HIDE, LOADING_HIDE, CheckInBeforeExecErrorNet, ShowPath, ClearStatus, PopUi, ROOT_ADD_DEVICE, ROOT_DEL_DEVICE, PlayerStarting;

    }

    /**
     * This is an inner class, but its fields are compile-time constants. They are read through the
     * class name without creating any instance.
     */
    public class MediaServiceInnerCmdParamsKeyDef {
        /**
         * LocalNameIdKey holds the same text as InfoGroupViewItemIdKey. Any lookup by text treats
         * the two as one key, and a value written under one replaces a value written under the
         * other.
         */
        public static final String LocalNameIdKey = "INFOGROUPVIEWITEMIDKEY";

        public static final String InfoGroupViewItemIdKey = "INFOGROUPVIEWITEMIDKEY";
        public static final String InfoGroupViewItemIndexKey = "INFOGROUPVIEWITEMINDEXKEY";

        /**
         * The info group view and, further down, the preview view each have a request-size key and
         * a current-level key.
         */
        public static final String InfoGroupViewRequestSizeKey = "INFOGROUPVIEWREQUESTSIZE";

        public static final String InfoGroupViewRequestCurLevelKey = "INFOGROUPVIEWREQUESTCURLEVEL";
        public static final String InfoGroupViewtargetDefinedCmdParamKey = "INFOGROUPVIEWCMDPAREAM";
        /**
         * The three current-data keys differ only in their suffixes, so each keeps a separate
         * value.
         */
        public static final String InfoGroupViewCurrendate = "INFOGROUPVIEWCURDATA";
        public static final String InfoGroupViewCurrenLevel = "INFOGROUPVIEWCURLEVEL";
        public static final String InfoGroupViewCurrendateIndex = "INFOGROUPVIEWCURDATAINDEX";
        public static final String PreViewRequestSizeKey = "PREVIEWREQUESTSIZEVAL";
        public static final String PreViewRequestCurLevelKey = "PREVIEWREQUESTLEVELVAL";
        public static final String PreViewIndexParamsKey = "PREVIEWINDEXVAL";
        public static final String MenuBackKey = "MENUBACK";
        public static final String ShowNetInfoIndexKey = "SHOWNETINFOINDEX";

        public static final String MenuSelectedItemIdKey = "MENUITEMID";
        public static final String MenuSelectedItemTitleKey = "MENUITEMTITLE";
        public static final String ToastFocusItemIndexKey = "TOASTFOCUSITEMINDEX";
        public static final String ProgramListItemIdKey = "PROGRAMLISTITEMIDKEY";
        public static final String ApListIndexKey = "APLISTINDEX";
        /**
         * DlanNameListIndexKey shares its text with ApListIndexKey, so the two cannot hold
         * separate values in the same lookup.
         */
        public static final String DlanNameListIndexKey = "APLISTINDEX";
        public static final String PreviewBarSelectedIndexKey = "PREVIEWBARSELECTEDINDEX";
        public static final String PreviewBarSelectedItemId = "PREVIEWBARSELECTEDITEMID";
        public static final String WifiEncryptMode = "WIFIENCRYPT";
        public static final String LoadingKeyCode = "LOADINGKEYCODE";
        public static final String FileFilterContentItemIndexKey = "FILEFILTERCONTENTITEMINDEX";
        public static final String FileListExContentItemIndexKey = "FILELISTEXCONTENTITEMINDEX";
        public static final String FileFilterContentItemIdKey = "FILEFILTERCONTENTITEMID";
        public static final String FileListBarItemIdKey = "FILELISTBARITEMID";
        public static final String FileListBarItemIndexKey = "FILELISTBARITEMINDEX";
        public static final String InfoBarSelectedItemIdKey = "INFOBARITEMID";
        public static final String FileFilterContentParentIdKey = "FILEFILTERCONTENTPARENTID";
        public static final String FileFilterContentGrandPaIdKey = "FILEFILTERCONTENTGRANDPAID";
        public static final String FileListBarItemCurrIndexKey = "FILELISTBARITEMCURRINDEX";
        public static final String FileListBarItemPrevIndexKey = "FILELISTBARITEMPREVINDEX";
        public static final String FileListFilterParentIdKey = "FILELISTFILTERITEMPARENTID";
        public static final String FileListFilterItemIdKey = "FILELISTFILTERITEMID";    //右侧筛选条项key
        public static final String FileListFilterItemIndexKey = "FILELISTFILTERITEMINDEX";    //右侧筛选条项key
        public static final String FileListExConetntItemIdKey = "FILELISTEXCONTENTITEMID";
        public static final String FileListExContentParentIdKey = "FILELISTEXCONTENTITEMPARENTID";
        public static final String UserSettingItemIdKey = "USERSETTINGITEMIDKEY";
        public static final String UserSettingEditCmd = "USERSETTINGEDITCMD";
        public static final String UserEditItemIdKey = "USEREDITITEMIDKEY";
        public static final String WifiNameParamsKey = "WIFINAME";
        public static final String WifiPwdParamsKey = "WIFIPASSOWRD";
        public static final String LoginUserNameItemParamsKey = "LOGINUSERNAME";
        public static final String CommonPwdParamsKey = "COMMONPASSWORD";
        public static final String LoginPassWordItemParamsKey = "LOGINPASSWORD";
        public static final String WebViewTokenParamsKey = "WEBVIEWTOKEN";
        public static final String ComWebItemId = "COMWEBITEMID";
        public static final String ComWebItemIndex = "COMWEBITEMINDEX";
        /**
         * Datalevel, PlayerType, LoaderName and SMB_STATUS use their own constant name as text,
         * unlike the upper-case texts around them.
         */
        public static final String Datalevel = "Datalevel";
        public static final String PlayStatusSeekParamsKey = "PLAYSTATUSSEEK";
        public static final String UserBindItemIdKey = "USERBINDITEMIDKEY";
        public static final String PlayerType = "PlayerType";
        public static final String LoaderName = "LoaderName";
        public static final String SMB_STATUS = "SMB_STATUS";//smbLoader当前登录状态
        public static final String UserShareNeedBindKey = "USERSHARENEEDBINDKEY";
        public static final String UserShareContentIDKey = "USERSHARECONTENTIDKEY";

        public static final String UserShareNeedShareList = "USERSHARENEEDSHARELIST";

        /**
         * The IP input keys and IpSettingDhcpStatus all have distinct texts, so each setting has
         * its own entry.
         */
        public static final String IpInputIpKey = "IPINUTIP";
        public static final String IpInputGateWayKey = "IPINUTGATEWAY";
        public static final String IpInputMaskKey = "IPINUTMASK";
        public static final String IpInputDnsKey = "IPINUTDNS";
        public static final String IpInputDhcpKey = "IPINPUTDHCP";
        public static final String IpSettingDhcpStatus = "IPDHCPSTATUS";


    }



}
