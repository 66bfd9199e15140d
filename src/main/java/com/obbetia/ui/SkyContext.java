package com.obbetia.ui;

import android.content.Context;

import com.obbetia.framework.ISkyIPCService;

/** The process's current context and its connection to the system service. */
public class SkyContext {
    public static Context context = null;
    public static ISkyIPCService ipcService = null;
}
