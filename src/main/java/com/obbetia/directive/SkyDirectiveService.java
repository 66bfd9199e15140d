package com.obbetia.directive;

import android.content.Context;
import android.content.Intent;

public class SkyDirectiveService {

    private Context currentContext = null;

    public SkyDirectiveService(Context curContext) {
        currentContext = curContext;
    }

    /**
     * Send directive to module
     *
     * @param  moduelName name of the target module, broadcasted as extra
     * @param  directive command string which will be broadcasted
     * @param  params  extra param which will be broadcasted
     * @return always 0
     *
     */
    public int sendDirective(String moduelName,String directive,String params) {

        // Receivers must register for this exact action string; the three extras travel together
        // in one broadcast with no permission set.
        Intent intent = new Intent("com.obbetia.directive");
        intent.putExtra("moduleName", moduelName);
        intent.putExtra("directive", directive);
        intent.putExtra("params", params);
        // Returns once the broadcast is sent; delivery to receivers happens asynchronously.
        currentContext.sendBroadcast(intent);
        return 0;
    }
}
