/*
 * Carries the type, sort order, keyword and format used to filter listings, and round-trips them
 * as JSON. toString writes all four fields, and the String constructor parses such text with
 * fastjson and copies the four fields over. FileBrowserExternalApi.enter sends the toString form
 * under its filter key.
 */
package com.obbetia.filebrowser.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

public class MediaFilter {
    public enum SORT {
        DEFAULT, DESC, ASC
    }

    public enum MediaType {
        MUSIC, MOVIE, IMAGE, ALL,WALLPAPER_PIC
    }

    public MediaType type = MediaType.ALL;
    public SORT sort = SORT.DEFAULT;
    public String keyWord = "";
    public String format = "";

    public MediaFilter() {
    }

    public MediaFilter(String data) {
        MediaFilter filter = JSON.parseObject(data, new TypeReference<MediaFilter>() {
        });
        this.type = filter.type;
        this.sort = filter.sort;
        this.keyWord = filter.keyWord;
        this.format = filter.format;
    }

    @Override
    public String toString() {
        JSONObject t_json = new JSONObject();
        t_json.put("type", type);
        t_json.put("sort", sort);
        t_json.put("keyWord", keyWord);
        t_json.put("format", format);
        return t_json.toJSONString();
    }
}
