/*
 * Declares two plain enums for search: one names the search parameters and the other the four
 * search commands.
 */
package com.obbetia.defines;

public class SkySearchServiceCmdDefs {
    public enum SearchParamsEnum {
        KEYWORD,//搜索
        SEARCHWORDLIST, // 搜索词列表
        SEARCHLETTER, //字母
        SEARCHTYPE, //搜索类型
        CURRENINDEX, //当前索引
    }


    public enum SearchCmdEnum{

        STARTSEARCH,
        GETWORDLIST,
        SEARCH,
        SEARCH_DIRECT,
    }
}
