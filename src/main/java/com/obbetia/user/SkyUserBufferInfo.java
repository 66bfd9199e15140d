/*
 * Holds five string fields describing a buffering sample (id, cache timeline, recording duration,
 * network speed, system time) and converts them in several ways: to a SkyData, to a fastjson
 * object, and to a JSON string through SkyJSONUtil. It can be filled back from a SkyData or a JSON
 * string. Both deserialize overloads overwrite the fields of this instance and return it, so a
 * reused object can be refilled. None of the values are parsed or checked, so callers may store
 * any text, as main shows.
 */
package com.obbetia.user;

import com.alibaba.fastjson.JSON;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyJSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SkyUserBufferInfo {
    public String id;
    public String memoryTime;//缓存时间线
    public String durationTime;//录制时间
    public String netSpeed;//网络速度
    public String systemTime;//系统时间

    public SkyUserBufferInfo() {}
    /**
     * Only id and memoryTime are set here; the other three fields stay null until assigned
     * directly.
     */
    public SkyUserBufferInfo(String id, String memoryTime){
        this();
        this.id = id;
        this.memoryTime = memoryTime;
    }

    /**
     * Uses the same five keys that deserialize(SkyData) reads, so the result can be fed straight
     * back into it.
     */
    public SkyData toSkyData() {
        SkyData data = new SkyData();
        data.add("id", id);
        data.add("memoryTime", memoryTime);
        data.add("durationTime", durationTime);
        data.add("systemTime", systemTime);
        data.add("netSpeed", netSpeed);
        return data;
    }

    /**
     * 序列化
     * @return 序列化数据
     */
    public Object serialize(){
        // Returns fastjson's object form of the map rather than a string; null fields are still
        // put as map entries.
        Map<String,String> mapSkyUserBufferInfo = new HashMap<>();
        mapSkyUserBufferInfo.put("id",id);
        mapSkyUserBufferInfo.put("memoryTime",memoryTime);
        mapSkyUserBufferInfo.put("durationTime",durationTime);
        mapSkyUserBufferInfo.put("systemTime", systemTime);
        mapSkyUserBufferInfo.put("netSpeed", netSpeed);
        return JSON.toJSON(mapSkyUserBufferInfo);
    }

    /**
     * 反序列化
     *
     * @param data 反序列化源数据
     * @return 反序列化对象
     */
    public SkyUserBufferInfo deserialize(SkyData data) {
        // Every field is overwritten, so a key absent from data replaces the old value with
        // whatever SkyData.getString yields for it.
        this.id = data.getString("id");
        this.memoryTime = data.getString("memoryTime");
        this.durationTime = data.getString("durationTime");
        this.systemTime = data.getString("systemTime");
        this.netSpeed =  data.getString("netSpeed");
        return this;
    }

    /**
     * 反序列化
     *
     * @param sSource 反序列化源数据
     * @return 反序列化对象
     */
    public SkyUserBufferInfo deserialize(String sSource) {
        try{
            // The parse comes first, so malformed JSON leaves all five fields unchanged. A
            // non-string value such as "netSpeed":352 throws ClassCastException on its assignment,
            // which is caught, so only the fields assigned before it are updated.
            Map<String,String> mapSkyUserBufferInfo = JSON.parseObject(sSource, Map.class);
            this.id = mapSkyUserBufferInfo.get("id");
            this.memoryTime = mapSkyUserBufferInfo.get("memoryTime");
            this.durationTime = mapSkyUserBufferInfo.get("durationTime");
            this.systemTime = mapSkyUserBufferInfo.get("systemTime");
            this.netSpeed =  mapSkyUserBufferInfo.get("netSpeed");
        }catch(Exception e){
            Logger.e("dev-u, Exception = "+e.getMessage());
        }
        return this;
    }

    /**
     * Builds the same five-key map as serialize, but returns SkyJSONUtil's string form instead of
     * a fastjson object.
     */
    public String toString() {
        Map<String,String> mapSkyUserBufferInfo = new HashMap<>();
        mapSkyUserBufferInfo.put("id", this.id);
        mapSkyUserBufferInfo.put("memoryTime", this.memoryTime);
        mapSkyUserBufferInfo.put("durationTime", this.durationTime);
        mapSkyUserBufferInfo.put("systemTime", this.systemTime);
        mapSkyUserBufferInfo.put("netSpeed", this.netSpeed);
        return SkyJSONUtil.getInstance().compile(mapSkyUserBufferInfo);
    }

    /**
     * Resets the instance to the state of the no-argument constructor so it can be refilled.
     */
    public void clear() {
        this.id = null;
        this.memoryTime = null;
        this.durationTime = null;
        this.systemTime = null;
        this.netSpeed = null;
    }

    /**
     * Demo that builds two instances by hand and prints their string forms; values such as
     * "60vcx0" show that nothing is validated.
     */
    public static void main(String[] args) {
        new ArrayList<>();
        SkyUserBufferInfo userBufferInfo = new SkyUserBufferInfo("9527",
                "10:34");
        userBufferInfo.netSpeed = "352";
        userBufferInfo.systemTime = System.currentTimeMillis()+"";
        userBufferInfo.durationTime = "600";
        SkyUserBufferInfo userBufferInfo2 = new SkyUserBufferInfo("953427",
                "1f0:34");
        userBufferInfo2.netSpeed = "3c52";
        userBufferInfo2.systemTime = System.currentTimeMillis()+"";
        userBufferInfo2.durationTime = "60vcx0";
        userBufferInfo.toString();
        System.out.println(userBufferInfo.toString());
        System.out.println(userBufferInfo2.toString());
    }
}
