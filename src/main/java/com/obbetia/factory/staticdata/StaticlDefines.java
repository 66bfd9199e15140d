/*
 * Defines the shared names for factory-menu settings, plus the label lists offered as their
 * choices, as public static final fields on one holder class with no methods. Each String key
 * holds exactly its own field name as its value, so code that passes the text and code that
 * compares against the constant see the same spelling. The String arrays are fixed, ordered lists:
 * any code that picks a label by number depends on the order kept here. Some lists hold Chinese
 * display text, others unit-labelled values or key-style names. Nothing here changes at run time,
 * so no call order is needed.
 */
package com.obbetia.factory.staticdata;

/**
 * Holds only static fields and no instance state, so the members are reached as
 * StaticlDefines.NAME and creating an instance gains nothing.
 */
public class StaticlDefines {
	    /**
         * 工厂菜单
         */
        public static final String SKY_CFG_TV_COLOR_TEMPERATURE = "SKY_CFG_TV_COLOR_TEMPERATURE";
        /**
         * These four picture keys use the SKY_FACTORY_ prefix, while the colour-temperature key
         * above uses SKY_CFG_TV_. A lookup must match each name's exact prefix rather than assume
         * one shared pattern.
         */
        public static final String SKY_FACTORY_TV_BRIGHTNESS = "SKY_FACTORY_TV_BRIGHTNESS";
        public static final String SKY_FACTORY_TV_CONTRAST = "SKY_FACTORY_TV_CONTRAST";
        public static final String SKY_FACTORY_TV_COLOR = "SKY_FACTORY_TV_COLOR";
        public static final String SKY_FACTORY_TV_SHARPNESS = "SKY_FACTORY_TV_SHARPNESS";

        /**
         * The choices for picture mode are listed in SKY_CFG_TV_PICTURE_MODE_ENUM_TYPE near the
         * end of the class, whose four entries are themselves key-style names rather than display
         * text.
         */
        public static final String SKY_CFG_TV_PICTURE_MODE = "SKY_CFG_TV_PICTURE_MODE";
        public static final String SKY_CFG_TV_FACTORY_ENERGY_PWM_VALUE = "SKY_CFG_TV_FACTORY_ENERGY_PWM_VALUE";

        public static final String SKY_CFG_TV_FACTORY_ADC_AUTO_ADC = "SKY_CFG_TV_FACTORY_ADC_AUTO_ADC";

        public static final String SKY_FACTORY_SET_BASSGAIN = "SKY_FACTORY_SET_BASSGAIN";

        // gain offset
        public static final String SKY_FACTORY_HARMONIC_GAIN = "SKY_FACTORY_HARMONIC_GAIN";

        /**
         * Minimum and maximum are two separate keys, and nothing in this class ties them together
         * or keeps the minimum below the maximum.
         */
        public static final String SKY_FACTORY_GAIN_MIN = "SKY_FACTORY_GAIN_MIN";
        public static final String SKY_FACTORY_GAIN_MAX = "SKY_FACTORY_GAIN_MAX";

        /**
         * Step and base keys come in numbered pairs for IN1 and IN2, so each numbered input has
         * one key of each kind.
         */
        public static final String SKY_FACTORY_STEP_IN1 = "SKY_FACTORY_STEP_IN1";
        public static final String SKY_FACTORY_TBASE_IN1 = "SKY_FACTORY_TBASE_IN1";
        public static final String SKY_FACTORY_STEP_IN2 = "SKY_FACTORY_STEP_IN2";
        public static final String SKY_FACTORY_TBASE_IN2 = "SKY_FACTORY_TBASE_IN2";

        public static final String SKY_FACTORY_GAIN_DROP = "SKY_FACTORY_GAIN_DROP";
        public static final String SKY_FACTORY_GAIN_ABRUPT_DROP = "SKY_FACTORY_GAIN_ABRUPT_DROP";
        public static final String SKY_FACTORY_GAIN_PREV = "SKY_FACTORY_GAIN_PREV";
        public static final String SKY_FACTORY_GAIN_RISE = "SKY_FACTORY_GAIN_RISE";
        public static final String SKY_FACTORY_TRU_STOPBANDFREQ = "SKY_FACTORY_TRU_STOPBANDFREQ";

        public static final String SKY_FACTORY_SYS_ENHANCEFREQ = "SKY_FACTORY_SYS_ENHANCEFREQ";
        public static final String SKY_FACTORY_STOP_BAND_FREQ_SYS = "SKY_FACTORY_STOP_BAND_FREQ_SYS";
        public static final String SKY_FACTORY_JUDGE_SAMPLE = "SKY_FACTORY_JUDGE_SAMPLE";

        /**
         * The enable keys are separate from the strength-choice key, so switching a feature on and
         * choosing its strength go through different names.
         */
        public static final String SKY_FACTORY_FAGC_ENABLE = "SKY_FACTORY_FAGC_ENABLE";
        public static final String SKY_FACTORY_FAGC_STRENGTH_CHOICE = "SKY_FACTORY_FAGC_STRENGTH_CHOICE";
        public static final String SKY_FACTORY_MODE_ENABLE = "SKY_FACTORY_MODE_ENABLE";
        public static final String SKY_FACTORY_ENABLE_SYS = "SKY_FACTORY_ENABLE_SYS";
        public static final String SKY_FACTORY_VB_ENABLE = "SKY_FACTORY_VB_ENABLE";

        /**
         * config
         */
        //debug
        ////////factory debug
        public static final String SKY_CFG_TV_FACTORY_ENERGY_INDEX = "SKY_CFG_TV_FACTORY_ENERGY_INDEX";
        /**
         * Debug keys start here; like the menu keys above, each value repeats its field name
         * character for character.
         */
        public static final String SKY_CFG_TV_FACTORY_DREAMPANEL_FACTOR = "SKY_CFG_TV_FACTORY_DREAMPANEL_FACTOR";
        public static final String SKY_CFG_TV_FACTORY_TEST_PATTERN = "SKY_CFG_TV_FACTORY_TEST_PATTERN";
        public static final String SKY_CFG_TV_FACTORY_RESET = "SKY_CFG_TV_FACTORY_RESET";
        /**
         * Writing a file to E2P and reading E2P to a file are two keys for opposite directions,
         * not one key with a direction flag.
         */
        public static final String SKY_CFG_TV_FACTORY_WRITE_FILE_TO_E2P = "SKY_CFG_TV_FACTORY_WRITE_FILE_TO_E2P";
        public static final String SKY_CFG_TV_FACTORY_READ_E2P_TO_FILE = "SKY_CFG_TV_FACTORY_READ_E2P_TO_FILE";
        public static final String SKY_CFG_TV_FACTORY_ENERGY_DNR = "SKY_CFG_TV_FACTORY_ENERGY_DNR";
        public static final String SKY_CFG_TV_FACTORY_3D_STATE = "SKY_CFG_TV_FACTORY_3D_STATE";

        public static final String SKY_CFG_TV_FACTORY_ADBMODE = "SKY_CFG_TV_FACTORY_ADBMODE";
        public static final String SKY_CFG_TV_FACTORY_CLEAR_EEP = "SKY_CFG_TV_FACTORY_CLEAR_EEP";
        public static final String SKY_CFG_TV_FACTORY_REPROCESS_INIT = "SKY_CFG_TV_FACTORY_REPROCESS_INIT";
        public static final String SKY_CFG_TV_FACTORY_SINGLE_KEY = "SKY_CFG_TV_FACTORY_SINGLE_KEY";
        public static final String SKY_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE = "SKY_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE";
        public static final String SKY_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH = "SKY_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH";
        public static final String SKY_CFG_TV_FACTORY_ENERGY_BACK_LIGHT = "SKY_CFG_TV_FACTORY_ENERGY_BACK_LIGHT";
        public static final String SKY_CFG_TV_FACTORY_MODULATION = "SKY_CFG_TV_FACTORY_MODULATION";
        /**
         * Page and offset are separate keys, and single-byte read and write are separate keys
         * again.
         */
        public static final String SKY_CFG_TV_FACTORY_EEP_PAGE = "SKY_CFG_TV_FACTORY_EEP_PAGE";
        public static final String SKY_CFG_TV_FACTORY_EEP_OFFSET = "SKY_CFG_TV_FACTORY_EEP_OFFSET";
        public static final String SKY_CFG_TV_FACTORY_EEP_INIT = "SKY_CFG_TV_FACTORY_EEP_INIT";
        public static final String SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ = "SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ";
        public static final String SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE = "SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE";
        /**
         * OPTION0 to OPTION15 give sixteen keys numbered from zero, while the NON_NSTA keys below
         * run from 1 to 10, ten keys numbered from one.
         */
        public static final String SKY_CFG_TV_FACTORY_OPTION0 = "SKY_CFG_TV_FACTORY_OPTION0";
        public static final String SKY_CFG_TV_FACTORY_OPTION1 = "SKY_CFG_TV_FACTORY_OPTION1";
        public static final String SKY_CFG_TV_FACTORY_OPTION2 = "SKY_CFG_TV_FACTORY_OPTION2";
        public static final String SKY_CFG_TV_FACTORY_OPTION3 = "SKY_CFG_TV_FACTORY_OPTION3";
        public static final String SKY_CFG_TV_FACTORY_OPTION4 = "SKY_CFG_TV_FACTORY_OPTION4";
        public static final String SKY_CFG_TV_FACTORY_OPTION5 = "SKY_CFG_TV_FACTORY_OPTION5";
        public static final String SKY_CFG_TV_FACTORY_OPTION6 = "SKY_CFG_TV_FACTORY_OPTION6";
        public static final String SKY_CFG_TV_FACTORY_OPTION7 = "SKY_CFG_TV_FACTORY_OPTION7";
        public static final String SKY_CFG_TV_FACTORY_OPTION8 = "SKY_CFG_TV_FACTORY_OPTION8";
        public static final String SKY_CFG_TV_FACTORY_OPTION9 = "SKY_CFG_TV_FACTORY_OPTION9";
        public static final String SKY_CFG_TV_FACTORY_OPTION10 = "SKY_CFG_TV_FACTORY_OPTION10";
        public static final String SKY_CFG_TV_FACTORY_OPTION11 = "SKY_CFG_TV_FACTORY_OPTION11";
        public static final String SKY_CFG_TV_FACTORY_OPTION12 = "SKY_CFG_TV_FACTORY_OPTION12";
        public static final String SKY_CFG_TV_FACTORY_OPTION13 = "SKY_CFG_TV_FACTORY_OPTION13";
        public static final String SKY_CFG_TV_FACTORY_OPTION14 = "SKY_CFG_TV_FACTORY_OPTION14";
        public static final String SKY_CFG_TV_FACTORY_OPTION15 = "SKY_CFG_TV_FACTORY_OPTION15";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA1 = "SKY_CFG_TV_FACTORY_NON_NSTA1";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA2 = "SKY_CFG_TV_FACTORY_NON_NSTA2";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA3 = "SKY_CFG_TV_FACTORY_NON_NSTA3";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA4 = "SKY_CFG_TV_FACTORY_NON_NSTA4";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA5 = "SKY_CFG_TV_FACTORY_NON_NSTA5";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA6 = "SKY_CFG_TV_FACTORY_NON_NSTA6";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA7 = "SKY_CFG_TV_FACTORY_NON_NSTA7";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA8 = "SKY_CFG_TV_FACTORY_NON_NSTA8";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA9 = "SKY_CFG_TV_FACTORY_NON_NSTA9";
        public static final String SKY_CFG_TV_FACTORY_NON_NSTA10 = "SKY_CFG_TV_FACTORY_NON_NSTA10";
        public static final String SKY_CFG_TV_FACTORY_POWERON_MODE = "SKY_CFG_TV_FACTORY_POWERON_MODE";
        public static final String SKY_CFG_TV_FACTORY_PANEL_RESOLUTION = "SKY_CFG_TV_FACTORY_PANEL_RESOLUTION";
        /**
         * The spelling SWITH appears in the value as well as the name, so any text matched against
         * this key must use it exactly as written.
         */
        public static final String SKY_CFG_TV_FACTORY_CONSOLE_SWITH = "SKY_CFG_TV_FACTORY_CONSOLE_SWITH";
        //setup
        public static final String SKY_CFG_TV_FACTORY_TOMBSTONE_CP = "SKY_CFG_TV_FACTORY_TOMBSTONE_CP";
        public static final String SKY_CFG_TV_FACTORY_TOMBSTONE_DEL = "SKY_CFG_TV_FACTORY_TOMBSTONE_DEL";
        /**
         * Version, panel identity and standby keys are grouped under setup.
         */
        public static final String SKY_CFG_TV_FACTORY_ROOT_MAINVERSION = "SKY_CFG_TV_FACTORY_ROOT_MAINVERSION";
        public static final String SKY_CFG_TV_FACTORY_PANEL_TYPE = "SKY_CFG_TV_FACTORY_PANEL_TYPE";
        public static final String SKY_CFG_TV_FACTORY_PANEL_NAME = "SKY_CFG_TV_FACTORY_PANEL_NAME";
        public static final String SKY_CFG_TV_FACTORY_PANEL_ID = "SKY_CFG_TV_FACTORY_PANEL_ID";
        public static final String SKY_CFG_TV_FACTORY_STANDBY_MODE = "SKY_CFG_TV_FACTORY_STANDBY_MODE";
        public static final String SKY_CFG_TV_FACTORY_SETUP_PANELMIRROR = "SKY_CFG_TV_FACTORY_SETUP_PANELMIRROR";
        public static final String SKY_CFG_TV_FACTORY_SETUP_UARTMODE = "SKY_CFG_TV_FACTORY_SETUP_UARTMODE";

        public static final String SKY_CFG_TV_FACTORY_ROOT_UBOOTVERSION = "SKY_CFG_TV_FACTORY_ROOT_UBOOTVERSION";
        public static final String SKY_CFG_TV_FACTORY_ROOT_CPUVERSION = "SKY_CFG_TV_FACTORY_ROOT_CPUVERSION";
        public static final String SKY_CFG_TV_FACTORY_SETUP_PANELINDEX = "SKY_CFG_TV_FACTORY_SETUP_PANELINDEX";
        public static final String SKY_CFG_TV_FACTORY_ROOT_EEPROMDATE = "SKY_CFG_TV_FACTORY_ROOT_EEPROMDATE";
        public static final String SKY_CFG_TV_FACTORY_UPDATE_LOCAL = "SKY_CFG_TV_FACTORY_UPDATE_LOCAL";
        public static final String SKY_CFG_TV_FACTORY_SVN_VERSION = "SKY_CFG_TV_FACTORY_SVN_VERSION";
        public static final String SKY_CFG_TV_FACTORY_SETUP_MACADDR = "SKY_CFG_TV_FACTORY_SETUP_MACADDR";
        public static final String SKY_CFG_TV_FACTORY_SETUP_USBLOG = "SKY_CFG_TV_FACTORY_SETUP_USBLOG";

        /**
         * Energy minimum and maximum again come as a pair of independent keys.
         */
        public static final String SKY_CFG_TV_FACTORY_ENERGY_VALUE_MIN = "SKY_CFG_TV_FACTORY_ENERGY_VALUE_MIN";
        public static final String SKY_CFG_TV_FACTORY_ENERGY_VALUE_MAX = "SKY_CFG_TV_FACTORY_ENERGY_VALUE_MAX";
        /**
         * Overscan has four keys: vertical and horizontal size, then vertical and horizontal
         * position.
         */
        public static final String SKY_CFG_TV_FACTORY_OVERSCAN_V_SIZE = "SKY_CFG_TV_FACTORY_OVERSCAN_V_SIZE";
        public static final String SKY_CFG_TV_FACTORY_OVERSCAN_H_SIZE = "SKY_CFG_TV_FACTORY_OVERSCAN_H_SIZE";
        public static final String SKY_CFG_TV_FACTORY_OVERSCAN_V_POSITION = "SKY_CFG_TV_FACTORY_OVERSCAN_V_POSITION";
        public static final String SKY_CFG_TV_FACTORY_OVERSCAN_H_POSITION = "SKY_CFG_TV_FACTORY_OVERSCAN_H_POSITION";
        public static final String SKY_CFG_TV_FACTORY_RESET_COLOR_TEMP = "SKY_CFG_TV_FACTORY_RESET_COLOR_TEMP";
        public static final String SKY_CFG_TV_FACTORY_RESET_PQMODE = "SKY_CFG_TV_FACTORY_RESET_PQMODE";
        public static final String SKY_CFG_TV_FACTORY_ADC_STATUS = "SKY_CFG_TV_FACTORY_ADC_STATUS";

        /**
         * White balance has six keys: an offset and a gain for each of red, green and blue, with
         * all three offsets listed before the gains.
         */
        public static final String SKY_CFG_TV_FACTORY_WB_R_OFFSET = "SKY_CFG_TV_FACTORY_WB_R_OFFSET";
        public static final String SKY_CFG_TV_FACTORY_WB_G_OFFSET = "SKY_CFG_TV_FACTORY_WB_G_OFFSET";
        public static final String SKY_CFG_TV_FACTORY_WB_B_OFFSET = "SKY_CFG_TV_FACTORY_WB_B_OFFSET";
        public static final String SKY_CFG_TV_FACTORY_WB_R_GAIN = "SKY_CFG_TV_FACTORY_WB_R_GAIN";
        public static final String SKY_CFG_TV_FACTORY_WB_G_GAIN = "SKY_CFG_TV_FACTORY_WB_G_GAIN";
        public static final String SKY_CFG_TV_FACTORY_WB_B_GAIN = "SKY_CFG_TV_FACTORY_WB_B_GAIN";
        public static final String SKY_CFG_TV_FACTORY_WHITE_PATTERN = "SKY_CFG_TV_FACTORY_WHITE_PATTERN";

        public static final String SKY_CFG_TV_FACTORY_WIFI = "SKY_CFG_TV_FACTORY_WIFI";
        public static final String SKY_CFG_TV_FACTORY_WIDE = "SKY_CFG_TV_FACTORY_WIDE";

        /**
         * LVDS enable and even/odd keys; the matching choice labels are in SKY_FACTORY_EVEN_ODD
         * and SKY_FACTORY_DCLK_FMDIV below.
         */
        public static final String SKY_FACTORY_LVDS_ENABLE = "SKY_FACTORY_LVDS_ENABLE";
        public static final String SKY_FACTORY_LVDS_EVEN_ODD = "SKY_FACTORY_LVDS_EVEN_ODD";

        public static final String SKY_FACTORY_LVDS_DCLK_FMDIV = "SKY_FACTORY_LVDS_DCLK_FMDIV";

        /**
         * Five barcode keys: ONE to FOUR, plus ORIGINAL as a separate fifth name.
         */
        public static final String SKY_FACTORY_BARCODE_ONE = "SKY_FACTORY_BARCODE_ONE";
        public static final String SKY_FACTORY_BARCODE_TWO = "SKY_FACTORY_BARCODE_TWO";
        public static final String SKY_FACTORY_BARCODE_THREE = "SKY_FACTORY_BARCODE_THREE";
        public static final String SKY_FACTORY_BARCODE_FOUR = "SKY_FACTORY_BARCODE_FOUR";
        public static final String SKY_FACTORY_BARCODE_ORIGINAL = "SKY_FACTORY_BARCODE_ORIGINAL";

        public static final String SKY_FACTORY_LVDS_ONLY_EVEN_ODD = "SKY_FACTORY_LVDS_ONLY_EVEN_ODD";
        public static final String SKY_FACTORY_LVDS_NEW_MODE = "SKY_FACTORY_LVDS_NEW_MODE";
        public static final String SKY_FACTORY_LVDS_DCLK_RANGE = "SKY_FACTORY_LVDS_DCLK_RANGE";

        /**
         * Driving-current swing and enable each have a 1 and a 2 variant, and the SSC enable keys
         * below follow the same numbering.
         */
        public static final String SKY_FACTORY_LVDS_DRIVING_CURRENT_SWING1 = "SKY_FACTORY_LVDS_DRIVING_CURRENT_SWING1";
        public static final String SKY_FACTORY_LVDS_DRIVING_CURRENT_SWING2 = "SKY_FACTORY_LVDS_DRIVING_CURRENT_SWING2";
        public static final String SKY_FACTORY_LVDS_DRIVING_CURRENT_ENABLE1 = "SKY_FACTORY_LVDS_DRIVING_CURRENT_ENABLE1";
        public static final String SKY_FACTORY_LVDS_DRIVING_CURRENT_ENABLE2 = "SKY_FACTORY_LVDS_DRIVING_CURRENT_ENABLE2";
        public static final String SKY_FACTORY_LVDS_PLL_OFFSET = "SKY_FACTORY_LVDS_PLL_OFFSET";
        public static final String SKY_FACTORY_SSC_ENABLE1 = "SKY_FACTORY_SSC_ENABLE1";
        public static final String SKY_FACTORY_SSC_ENABLE2 = "SKY_FACTORY_SSC_ENABLE2";

        /**
         * Hardware protection and amp are standalone keys with no matching label list in this
         * class.
         */
        public static final String SKY_FACTORY_HW_PROTECTION = "SKY_FACTORY_HW_PROTECTION";
        public static final String SKY_FACTORY_HW_AMP = "SKY_FACTORY_HW_AMP";

         /**config enum**/

         public static final String[] SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE = {"关","开"};

         /**
          * Same two labels as the on/off list above: off at index 0 and on at index 1.
          */
         public static final String[] SKY_CFG_TV_ADB = {"关","开"};

         /**
          * Six entries, with the off mode at index 0 and then the colours, so index 5 gives
          * SKY_CFG_TV_COLOR_BLACK.
          */
         public static final String[] SKY_CFG_TV_COLOR = {"SKY_CFG_TV_OFF_MODE","SKY_CFG_TV_COLOR_WHITE","SKY_CFG_TV_COLOR_RED","SKY_CFG_TV_COLOR_GREEN","SKY_CFG_TV_COLOR_BLUE","SKY_CFG_TV_COLOR_BLACK"};

         /**
          * Four modes: standard at index 0 through user at index 3.
          */
         public static final String[] SKY_CFG_TV_PICTURE_MODE_ENUM_TYPE ={"SKY_CFG_TV_PICTURE_MODE_STANDARD","SKY_CFG_TV_PICTURE_MODE_VIVID","SKY_CFG_TV_PICTURE_MODE_GENTLE","SKY_CFG_TV_PICTURE_MODE_USER"};

         /**
          * Warm, standard and cool at indexes 0 to 2. This is the same order as the Chinese
          * SKY_FACTORY_COLOR_TEMPERATURE list, so one index means the same temperature in both.
          */
         public static final String[] SKY_CFG_TV_COLOR_TEMPERATURE_ENUM_TYPE = {"SKY_CFG_TV_COLOR_TEMPERATURE_WARM","SKY_CFG_TV_COLOR_TEMPERATURE_STANDARD","SKY_CFG_TV_COLOR_TEMPERATURE_COOL"};

         /**MST comboAdapter enum**/

         public static final String[] SKY_FACTORY_DCLK_FMDIV = { "DF_33", "DF_66" };
         /**
          * EVEN at index 0 and ODD at index 1.
          */
         public static final String[] SKY_FACTORY_EVEN_ODD = { "EVEN", "ODD" };
         /**
          * Four currents rising by 5 from 25 to 40, so index 3 is 40MAMP.
          */
         public static final String[] SKY_FACTORY_DRIVING_CURRENT = { "25MAMP",
                 "30MAMP", "35MAMP", "40MAMP" };
         /**
          * On at index 0 and off at index 1. This is the reverse of the on/off lists above, where
          * index 0 means off.
          */
         public static final String[] SKY_FACTORY_UART_MODE = {"打开","关闭"};
         /**
          * Fast boot at index 0 and restart boot at index 1.
          */
         public static final String[] SKY_FACTORY_STANDBY_MODE = {"快速开机","重启开机"};

         /**
          * Supports UD at index 0 and supports FHD at index 1.
          */
         public static final String[] SKY_FACTORY_EDID_MODE = {"支持UD","支持FHD"};

         /**
          * Each of the five entries is 93.75 divided by 1 through 5. For example, index 2 is 93.75
          * / 3 = 31.25, and index 3 is 23.4375, written rounded as 23.438.
          */
         public static final String[] SKY_FACTORY_VBO_SPREAD_FREG = { "93.75KHz",
                 "46.875KHz", "31.25KHz", "23.438KHz", "18.75KHz" };

         /**
          * The text is one more than the array position, so position 0 shows "1".
          */
         public static final String[] SKY_FACTORY_PANEL_INDEX = { "1", "2"};

         /**
          * The list is not in ascending order: 300mv sits at index 0, ahead of 200mv, so an index
          * can only be turned into a voltage by looking it up here.
          */
         public static final String[] SKY_FACTORY_VBO_DRV_CUR = { "300mv",
                 "200mv", "250mv", "350mv", "400mv" };

         /**
          * Four entries equal to 187.5 divided by 2 through 5. For example, index 1 is 187.5 / 3 =
          * 62.5.
          */
         public static final String[] SKY_FACTORY_LVDS_SPREAD_FREG = { "93.75KHz",
                 "62.5KHz", "46.875KHz", "37.5KHz" };

         /**
          * 200mv is at index 0 and 150mv at index 1, then the values rise from 250mv to 500mv in
          * 50mv steps. Index 7 is therefore 500mv.
          */
         public static final String[] SKY_FACTORY_LVDS_DRV_CUR = { "200mv",
                 "150mv", "250mv", "300mv", "350mv", "400mv", "450mv", "500mv" };

         /**
          * 1250mv is at index 0, then 1100mv to 1450mv in 50mv steps, skipping 1250mv because it
          * already leads the list.
          */
         public static final String[] SKY_FACTORY_LVDS_COM_VOL = { "1250mv",
                 "1100mv", "1150mv", "1200mv", "1300mv", "1350mv", "1400mv", "1450mv" };

         /**
          * Holds the same four frequencies as the LVDS list with the fraction dropped, so 46.875
          * becomes 46. The GMAC list below is identical entry for entry.
          */
         public static final String[] SKY_FACTORY_DDR_SPREAD_FREG = { "93KHz",
                 "62KHz", "46KHz", "37KHz" };

         public static final String[] SKY_FACTORY_GMAC_SPREAD_FREG = { "93KHz",
                 "62KHz", "46KHz", "37KHz" };

         /**
          * Off, flip left-right, flip top-bottom, and flip both, at indexes 0 to 3.
          */
         public static final String[] SKY_FACTORY_SETUP_PANELMIRROR = {"关","左右反转","上下反转","上下左右反转"};

         /**
          * Index 0 goes straight to standby at power-on; index 1 restores the state from before
          * shutdown.
          */
         public static final String[] SKY_FACTORY_POWERON_MODE = {"开机直接进入待机状态","开机记忆关机前的状态"};

         /**
          * Wide, normal and narrow at indexes 0 to 2.
          */
         public static final String[] SKY_FACTORY_WIDE = {"宽","正常","窄"};


         /**
          * Five rates in ascending order, from 50K at index 0 to 540K at index 4.
          */
         public static final String[] SKY_FACTORY_MODULATION={"50K","100K","200K","384K","540K"};
         /**
          * Warm, standard and cool, in the same order as SKY_CFG_TV_COLOR_TEMPERATURE_ENUM_TYPE.
          */
         public static final String[] SKY_FACTORY_COLOR_TEMPERATURE={"暖色","标准","冷色"};
         /**
          * Seven adjustable items: volume, brightness, contrast, saturation, sharpness, hue and
          * backlight. Index 6 is backlight.
          */
         public static final String[] SKY_FACTORY_CHANGE_MODE = {"音量","亮度","对比度","饱和度","清晰度","色调","背光"};
         /**
          * Eight sources: analog channel, cable digital, terrestrial digital, video 1, video 2,
          * then HDMI 1 to 3 at indexes 5 to 7.
          */
         public static final String[] SKY_FACTORY_SELECT_SOURCE = {"模拟通道","有线数字","地面数字","视频1","视频2","HDMI1","HDMI2","HDMI3"};

         /**
          * Holds 27 entries. Each one starts with "i-" and ends with ":i", where i is its own
          * position, for example "12-PANEL_BACK4:12" at position 12. Inserting or removing an
          * entry shifts every later position, so the numbers written inside later entries would
          * need to change to match.
          */
         public static final String[] SKY_CFG_TV_FACTORY_PANEL_TYPE_AML={"0-X-FHD-7626-T4200L-Y090:0",
                 "1-L-FHD-7607-T47007-A010:1",
                 "2-X-FHD-7626-T5500L-Y020:2",
                 "3-X-FHD-7626_T39001_Y000:3",
                 "4-X-FHD-7626_T42003_Y020:4",
                 "5-X-FHD-7626_T50001_Y000:5",
                 "6-X-FHD-7608_T39000_D020:6",
                 "7-PANEL_42_CHIMEI:7",
                 "8-Q-FHD-7608_T50000_D020:8",
                 "9-X-FHD-7626_T4200L_Y010:9",
                 "10-W-FHD-7618_T4200L_Y000:10",
                 "11-W-FHD-7618_T4700L_Y000:11",
                 "12-PANEL_BACK4:12",
                 "13-Q-FHD-7608_T39000_D050:13",
                 "14-X-FHD-7626-T4200L-Y190:14",
                 "15-PANEL_BACK7:15",
                 "16-W-FHD-7618-T4900L-Y050:16",
                 "17-X-FHD-7626-T5500L-Y060:17",
                 "18-X-FHD-7626-T4200L-Y360:18",
                 "19-W-FHD-7618-T4900L-Y070:19",
                 "20-X-FHD-7626-T5500L-Y140:20",
                 "21-X-FHD-42BACK2D-1:21",
                 "22-X-FHD-42BACK2D-2:22",
                 "23-X-FHD-55BACK2D-1:23",
                 "24-X-FHD-55BACK2D-2:24",
                 "25-X-FHD-42BACK3D:25",
                 "26-X-FHD-55BACK3D:26"
                 };
         /**
          * Read from EEPROM at index 0 and the demo key at index 1.
          */
         public static final String[] SKY_FACTORY_HDCP_SOURCE = {"从EEPROM读取","DEMO KEY"};

}
