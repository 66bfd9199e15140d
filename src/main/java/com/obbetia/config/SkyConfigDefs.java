package com.obbetia.config;

/** Value names shared by configs; they travel by their names. */
public class SkyConfigDefs {
    public enum SKY_CFG_COMMON_STATE {
        SKY_CFG_COMMON_STATE_DISABLE
    }

    public enum SKY_CFG_TV_ON_OFF_MODE_ENUM_TYPE {
        SKY_CFG_TV_OFF_MODE,
        SKY_CFG_TV_ON_MODE
    }
}
