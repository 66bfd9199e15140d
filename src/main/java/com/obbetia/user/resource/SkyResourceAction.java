/*
 * Builds a ClientAction for opening a resource: type and target are set directly, and every added
 * parameter goes into one ordered map that is turned into JSON in actionParams.
 */
package com.obbetia.user.resource;

import com.obbetia.api.ClientAction;
import com.obbetia.utils.SkyJSONUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/** The client action that opens a resource; its parameters are kept as JSON in actionParams. */
public class SkyResourceAction extends ClientAction {
    /**
     * Insertion order is kept, so the JSON lists parameters in the order they were added; reusing
     * a key replaces its value in place.
     */
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public void setActionType(actType type) {
        actionType = type.toString();
    }

    public void setActionTarget(String target) {
        actionTarget = target;
    }

    public void addActionParam(String key, String value) {
        params.put(key, value);
        // Recompiling after each put keeps actionParams current after any number of calls.
        actionParams = SkyJSONUtil.getInstance().compile(params);
    }

    public void addActionParam(String key, Map<String, String> value) {
        params.put(key, value);
        actionParams = SkyJSONUtil.getInstance().compile(params);
    }
}
