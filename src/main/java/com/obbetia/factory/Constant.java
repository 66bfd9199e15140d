package com.obbetia.factory;

import android.graphics.Color;

/**
 * Shared sizes, timers and view keys for the menu and TV screens.
 */
public class Constant {
	public static final String PLUGIN_RET_KEY = "retVal";
	/**
	 * the prefix of vlaue added in TV mapping file
	 */
	public final static String MAPED_PREFIX = "@string/";

	/**
	 * the default image size of MenuView
	 */
	public static int MENU_IMAGE_WIDTH = 200;
	public static int MENU_IMAGE_HEIGHT = 200;

	/**
	 * the number of image per page the MenuView
	 */
	public static int PAGE_SIZE = 2;
	public static int SUB_MENU_WIDTH = 259;
	/**
	 * the default size of the font in SubMenu
	 */
	public static int FONT_SIZE = 36;

	/**
	 * An ARGB colour int taken from android.graphics.Color.
	 */
	public static int FONT_COLOR = Color.WHITE;

	/**
	 * count down time of MenuBar(TV)/SubMenu(PC)
	 */
	public final static int COUNT_DOUWM_TIMER = 10;
	public static final int SUB_MENU_STOP_TIMER = 330;

	/**
	 * the height of the item in SubMenu(PC)
	 */
	public static final int SUB_MENU_ITEM_HEIGHT = 77;

	public static int GRID_HORIZONTAL_SPACING = 0;

	/**
	 * Keys naming the views to show. They are not final, so any code can reassign them.
	 */
	public static String NO_VIEW = "RemoveAllView";
	public static String NO_SIGNAL_VIEW = "ShowNoSignal";
	public static String CHANNEL_INFO_VIEW = "ShowChannelInfo";
	public static String MENU_BAR = "ShowMenuBar";
	public static String SUB_MENU_LIST_BAR = "ShowSubMenuList";

	public static String ENUM_SELECT_VIEW = "ShowEnumSelect";
	/**
	 * slider bar used in special key, including contrast, saturation....
	 */
	public static String SKY_SLIDER_BAR = "ShowSliderBar";

	public static String SKY_TUNER_OPERATE_VIEW_GROUP = "ShowTunerOperate";
	public static String NUMBER_INPUT_INFO_VIEW = "ShowNumberInputInfo";
	public static String SKY_PROGRAM_EDIT_DIALOG = "ShowProgramEdit";
	public static String TV_MAGIC_PICTURE_III = "ShowMagicPicIII";
	public static String TV_PANEL_DEMO = "ShowDreamPanelDemo";
	public static String FAC_SPECIAL_KEY_DIALOG = "ShowFacSpecialKeyDialog";
	public static String COUNT_DOWN_VIEW = "countdownview";

	public static String VGA_AUTO = "vgaauto";
	public static String SEARCH_NAVIGATE = "SkySearchNavigate";
	public static String EQUALIZER_SCENE = "equalizerscene";
	public static String HEALTH_3D = "sky3dhealth";
	public static String SKY_MEMC_120HZ_DEMO = "skymemc120hzdemo";
	public static String SKY_LOCALDIMMING_DEMO = "skylocaldimmingdemo";

}
