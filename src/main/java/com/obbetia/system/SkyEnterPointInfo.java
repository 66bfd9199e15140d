package com.obbetia.system;

/** One row of the entry-point database: a district and its operator's server addresses. */
public class SkyEnterPointInfo {
    public int id;
    public String country;
    public String province;
    public String city;
    public String operator;
    public String officialURL;
    public String testURL;
}
