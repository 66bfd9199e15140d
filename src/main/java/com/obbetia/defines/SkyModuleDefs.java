package com.obbetia.defines;

/**
 * The modules that exchange commands. A module's ordinal is its transport id: UDP port
 * 43838 + id and TCP port 54388 + id on 127.0.0.1. Modules without a fixed id take
 * SKY_MODUAL_RANDOM and get one above SKY_MODULE_COUNT.
 */
public class SkyModuleDefs {
    public enum SKY_SERVICE {
        SKY_MODULE_SYSTEM_SERVICE,
        SKY_MODULE_UIVIEW_SERVICE,
        SKY_MODULE_USER_SERVICE,
        SKY_MODULE_MEDIA_SERVICE,
        SKY_MODULE_FACTORY,
        SKY_MODUAL_RANDOM,
        SKY_MODULE_COUNT
    }
}
