/*
 * Wraps fastjson's static JSON calls behind one lazily created instance, which SkyResourceAction
 * uses to turn its parameter map into JSON text.
 */
package com.obbetia.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** JSON text to and from objects, through fastjson. */
public class SkyJSONUtil {
    private static SkyJSONUtil instance = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SkyJSONUtil getInstance() {
        if (instance == null) {
            instance = new SkyJSONUtil();
        }
        return instance;
    }

    public String compile(Object object) {
        return JSON.toJSONString(object);
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
