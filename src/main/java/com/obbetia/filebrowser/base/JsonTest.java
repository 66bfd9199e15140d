/*
 * Tries out fastjson serialization and parsing on a small object with an id, a name, a list, a map
 * and three optional strings. toString always writes the first four fields but writes each strN
 * only when it is not empty. The String constructor fills only map from the parsed text. main
 * builds a JSON object, parses it into a JsonTest, and prints str1 and str3.
 */
package com.obbetia.filebrowser.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonTest {
    int id = 9527;
    String name = "sample_name";
    List<String> list = new ArrayList<String>();
    Map<String, Object> map = new HashMap<String, Object>();
    String str1 = "";
    String str2 = "";
    String str3 = "";

    public JsonTest() {
    }

    public JsonTest(String jsonStr) {
        map = JSON.parseObject(jsonStr, Map.class);
    }

    public String ser(JsonTest json) {
        return JSON.toJSONString(this);
    }

    @Override
    public String toString() {
        JSONObject t_json = new JSONObject();
        t_json.put("id", id);
        t_json.put("name", name);
        t_json.put("list", list);
        t_json.put("map", map);
        if (!str1.equals("")) {
            t_json.put("str1", str1);
        }
        if (!str2.equals("")) {
            t_json.put("str2", str2);
        }
        if (!str3.equals("")) {
            t_json.put("str3", str3);
        }
        return t_json.toJSONString();
    }

    public static void main(String[] args){
        JSONObject object=new JSONObject();
        object.put("dd","cccc");
        object.put("ee",55);
        object.put("str1",true);
        System.out.println(object.toJSONString());
        JsonTest yy=JSON.parseObject(object.toJSONString(),new TypeReference<JsonTest>(){});
        System.out.println(yy.str1);
        if(yy.str3.equals("")){
            System.out.println(yy.str3+"'");
        }
    }
}
