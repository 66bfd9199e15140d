/*
 * Keeps a static registry that maps setting id strings to descriptors. Each descriptor holds a
 * widget kind ("info", "enum", "range", "single", "switch" or "input"), an optional display format
 * such as "HEX", a max/min array and an optional list of labels. init fills the registry and must
 * run before any lookup; until it does, every getter returns null. Each getter looks up an id and
 * returns one descriptor field, or null when the id is not registered. Because the map is static,
 * calling init again replaces each entry with a fresh descriptor under the same key.
 */
package com.obbetia.factory.staticdata;

import java.util.HashMap;

public class DataManager {
    /**
     * Keyed by setting id and written only by init, where a repeated put for an id replaces the
     * earlier descriptor.
     */
    private static HashMap<String, FinalData> mFinalData = new HashMap<String, FinalData>();


    /**
     * Returns the stored descriptor object itself, so a caller that changes its public fields
     * changes what every later lookup of that id sees.
     */
    public static FinalData getFinalData(String id){
        return mFinalData.get(id);
    }

    /**
     * Looks the id up twice, once for the null check and once for the field. An unknown id, or any
     * id before init has run, yields null.
     */
    public static String getType(String id){
        return getFinalData(id) == null ? null : getFinalData(id).mType;
    }

    /**
     * Returns the descriptor's own three-element array {max, min, third}, not a copy. For an entry
     * built without a range it is the default {0, 0, 1}, and for an unknown id it is null.
     */
    public static int[] getMaxMin(String id){
        return getFinalData(id) == null ? null : getFinalData(id).mMaxMin;
    }

    /**
     * Non-null for entries made with the one-argument constructor and type "switch", and for
     * entries given a label array. Null for range, info, single and input entries.
     */
    public static String[] getEnumString(String id){
        return getFinalData(id) == null ? null : getFinalData(id).mEnumString;
    }

    /**
     * "HEX" for the entries registered with it. Null for every other entry, because only two
     * constructors set this field.
     */
    public static String getDisplayType(String id){
        return getFinalData(id) == null ? null : getFinalData(id).mDisplayType;
    }

    /**
     * Registers every known id; the order of the puts has no effect on lookups. Enum entries take
     * their labels from StaticlDefines arrays, except the panel index entry, whose labels come
     * from a call made while this method runs.
     */
    public static void init(){
        mFinalData.put("SKY_CFG_TV_FACTORY_SVN_VERSION",new FinalData("info"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ROOT_EEPROMDATE",new FinalData("info"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ROOT_UBOOTVERSION",new FinalData("info"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ROOT_MAINVERSION",new FinalData("info"));

        mFinalData.put("SKY_CFG_TV_FACTORY_PANEL_TYPE",new FinalData("enum",StaticlDefines.SKY_CFG_TV_FACTORY_PANEL_TYPE_AML));
        mFinalData.put("SKY_CFG_TV_FACTORY_ROOT_CPUVERSION",new FinalData("info"));

        mFinalData.put("SKY_CFG_TV_FACTORY_ADC_STATUS",new FinalData("info"));

        // Gains span 0 to 2048 and offsets span -1024 to 1023. The constructor takes max before
        // min, so (2048, 0) stores mMaxMin = {2048, 0, 1}.
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_R_GAIN",new FinalData("range" , 2048 ,0 ));
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_G_GAIN",new FinalData("range" , 2048 ,0 ));
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_B_GAIN",new FinalData("range" , 2048 ,0 ));
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_R_OFFSET",new FinalData("range" , 1023 ,-1024));
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_G_OFFSET",new FinalData("range" , 1023 ,-1024));
        mFinalData.put("SKY_CFG_TV_FACTORY_WB_B_OFFSET",new FinalData("range" , 1023 ,-1024));
        mFinalData.put("SKY_CFG_TV_COLOR_TEMPERATURE",new FinalData("enum" , StaticlDefines.SKY_FACTORY_COLOR_TEMPERATURE));
        // These use the four-argument constructor: page runs 0 to 0xf (15), and offset and single
        // byte read run 0 to 0xff (255), each with mDisplayType set to "HEX".
        mFinalData.put("SKY_CFG_TV_FACTORY_EEP_PAGE", new FinalData("range" , "HEX", 0xf ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_EEP_OFFSET", new FinalData("range" , "HEX", 0xff ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_READ", new FinalData("range" , "HEX" , 0xff ,0));
        // Entries of type "single" carry no range or labels, so mMaxMin stays {0, 0, 1} and
        // mEnumString stays null.
        mFinalData.put("SKY_CFG_TV_FACTORY_EEPROM_SINGLE_BYTE_WRITE", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_EEP_INIT", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_READ_E2P_TO_FILE", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_WRITE_FILE_TO_E2P", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OVERSCAN_H_SIZE",new FinalData("range" , 100 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_OVERSCAN_H_POSITION",new FinalData("range" , 100 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_OVERSCAN_V_SIZE",new FinalData("range" , 100 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_OVERSCAN_V_POSITION",new FinalData("range" , 100 ,0));

        mFinalData.put("SKY_CFG_TV_FACTORY_TOMBSTONE_DEL", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ADC_AUTO_ADC",new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_TOMBSTONE_CP", new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_DREAMPANEL_FACTOR",new FinalData("range" , "HEX" , 0x80 ,0));
        // Entries of type "switch" get the on/off labels from the one-argument constructor. Unlike
        // the enum entries below that pass the same array explicitly, they keep mType "switch".
        mFinalData.put("SKY_CFG_TV_FACTORY_SINGLE_KEY",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_SETUP_UARTMODE",new FinalData("enum" , StaticlDefines.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE));
        mFinalData.put("SKY_CFG_TV_FACTORY_CONSOLE_SWITH",new FinalData("enum" , StaticlDefines.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE));
        mFinalData.put("SKY_CFG_TV_FACTORY_ADVANCE_HDCPGETMODE",new FinalData("enum" , StaticlDefines.SKY_FACTORY_HDCP_SOURCE));
        // StaticMethod.getTotalPanelIndex() is called once per init, not once per lookup.
        mFinalData.put("SKY_CFG_TV_FACTORY_SETUP_PANELINDEX",new FinalData("enum" , StaticMethod.getTotalPanelIndex()));
        mFinalData.put("SKY_CFG_TV_FACTORY_ADBMODE",new FinalData("enum" , StaticlDefines.SKY_CFG_TV_ADB));
        mFinalData.put("SKY_CFG_TV_FACTORY_WHITE_PATTERN",new FinalData("enum" , StaticlDefines.SKY_FACTORY_UART_MODE));
        mFinalData.put("SKY_CFG_TV_FACTORY_SETUP_PANELMIRROR",new FinalData("enum" ,StaticlDefines.SKY_FACTORY_SETUP_PANELMIRROR));
        mFinalData.put("SKY_CFG_TV_FACTORY_POWERON_MODE",new FinalData("enum" ,StaticlDefines.SKY_FACTORY_POWERON_MODE));
        mFinalData.put("SKY_CFG_TV_FACTORY_STANDBY_MODE",new FinalData("enum" ,StaticlDefines.SKY_FACTORY_STANDBY_MODE));
        mFinalData.put("SKY_CFG_TV_FACTORY_WIDE",new FinalData("enum" ,StaticlDefines.SKY_FACTORY_WIDE));
        mFinalData.put("SKY_CFG_TV_FACTORY_MODULATION",new FinalData("enum" ,StaticlDefines.SKY_FACTORY_MODULATION));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION0",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION1",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION2",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION3",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION4",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION5",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION6",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION7",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION8",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION9",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION10",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION11",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION12",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION13",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION14",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_OPTION15",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ADVANCE_UBOOTSWITCH",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_UPDATE_LOCAL",new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_RESET",new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_REPROCESS_INIT",new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_CLEAR_EEP",new FinalData("single"));
        mFinalData.put("SKY_CFG_TV_FACTORY_SETUP_USBLOG",new FinalData("enum" , StaticlDefines.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE));
        mFinalData.put("SKY_CFG_TV_FACTORY_RESET_COLOR_TEMP",new FinalData("single"));
        // The two-argument form sets mDisplayType, here "HEX". SKY_FACTORY_BARCODE_ORIGINAL below
        // uses the one-argument form, so its display type stays null.
        mFinalData.put("SKY_CFG_TV_FACTORY_SETUP_MACADDR",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_BARCODE_ORIGINAL",new FinalData("input"));
        mFinalData.put("SKY_FACTORY_BARCODE_ONE",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_BARCODE_TWO",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_BARCODE_THREE",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_BARCODE_FOUR",new FinalData("input" ,"HEX"));
        // These ten entries are ranges limited to 0 or 1, not switches, so they get no on/off
        // labels.
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA1",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA2",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA3",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA4",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA5",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA6",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA7",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA8",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA9",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_NON_NSTA10",new FinalData("range" , 1 ,0));
        mFinalData.put("SKY_FACTORY_ENABLE_SYS",new FinalData("switch"));
        mFinalData.put("SKY_FACTORY_VB_ENABLE",new FinalData("switch"));
        mFinalData.put("SKY_FACTORY_STOP_BAND_FREQ_SYS",new FinalData("range" , 320 ,80));
        // A range lying wholly below zero: max 0 and min -40 are stored as {0, -40, 1}.
        mFinalData.put("SKY_FACTORY_HARMONIC_GAIN",new FinalData("range" , 0 ,-40));
        mFinalData.put("SKY_FACTORY_SYS_ENHANCEFREQ",new FinalData("range" , 600 ,120));
        mFinalData.put("SKY_FACTORY_TRU_STOPBANDFREQ",new FinalData("range" , 320 ,80));
        mFinalData.put("SKY_FACTORY_SET_BASSGAIN",new FinalData("range" , 10 ,0));
        mFinalData.put("SKY_FACTORY_MODE_ENABLE",new FinalData("switch"));
        mFinalData.put("SKY_FACTORY_FAGC_ENABLE",new FinalData("switch"));
        mFinalData.put("SKY_FACTORY_GAIN_MAX",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_GAIN_MIN",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_GAIN_PREV",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_GAIN_RISE",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_GAIN_DROP",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_GAIN_ABRUPT_DROP",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_JUDGE_SAMPLE",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_HW_PROTECTION",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_HW_AMP",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_FACTORY_FAGC_STRENGTH_CHOICE",new FinalData("input" ,"HEX"));
        mFinalData.put("SKY_CFG_TV_FACTORY_PANEL_ID", new FinalData("input"));
        mFinalData.put("SKY_CFG_TV_FACTORY_PANEL_NAME",new FinalData("info"));
        mFinalData.put("SKY_CFG_TV_FACTORY_PANEL_RESOLUTION",new FinalData("info"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_INDEX",new FinalData("range" , 100 ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_PWM_VALUE",new FinalData("range" , 100 ,0));
        // 0xFF is 255, so these two entries span 0 to 255.
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_VALUE_MIN",new FinalData("range" , 0xFF ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_VALUE_MAX",new FinalData("range" , 0xFF ,0));
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_DNR",new FinalData("switch"));
        mFinalData.put("SKY_CFG_TV_FACTORY_ENERGY_BACK_LIGHT",new FinalData("range" , 100 ,0));
    }

    /**
     * Descriptor with public mutable fields. Each constructor sets mType plus only the fields its
     * arguments name, and leaves the rest at their defaults.
     */
    public static class FinalData{
        public String mType;
        public String mDisplayType;
        /**
         * Index 0 holds max and index 1 holds min. Index 2 starts at 1 and no constructor writes
         * it. Each instance gets its own array, so writing through one descriptor never affects
         * another.
         */
        public int mMaxMin[] = new int[]{0 ,0 ,1};
        public String mEnumString[];

        public FinalData(String type){
            mType = type;
            // Throws NullPointerException if type is null. Only this constructor supplies the
            // default labels, so a "switch" built through another constructor gets none.
            if(mType.equals("switch")){
                mEnumString = StaticlDefines.SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE;
            }
        }

        /**
         * Takes max first, then min; nothing checks that max is at least min.
         */
        public FinalData(String type ,int max ,int min ){
            mType = type;
            mMaxMin[0] = max;
            mMaxMin[1] = min;
        }

        /**
         * Leaves mMaxMin at {0, 0, 1} and mEnumString null.
         */
        public FinalData(String type ,String displaytype){
            mType = type;
            mDisplayType = displaytype;
        }

        public FinalData(String type ,String displaytype ,int max ,int min ){
            mType = type;
            mDisplayType = displaytype;
            mMaxMin[0] = max;
            mMaxMin[1] = min;
        }

        /**
         * Stores the given array without copying it, so entries that pass the same array, such as
         * the on/off labels, share one object.
         */
        public FinalData(String type, String enumstring[]) {
            mType = type;
            mEnumString = enumstring;
        }
    }
}
