package com.obbetia.config;

/** How a config value is shown and changed; its name travels as the "type" of a config. */
public enum SkyConfigType {
    SKY_CONFIG_RANGE,
    SKY_CONFIG_ENUM,
    SKY_CONFIG_INPUT_VALUE,
    SKY_CONFIG_INFO,
    SKY_CONFIG_SINGLE,
    SKY_CONFIG_SWITCH,
    SKY_CONFIG_NONE
}
