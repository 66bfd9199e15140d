package com.obbetia.api.adver;

/** One advertisement of Ad.getAds (the code reads none of its fields). */
public class AdverInfo {
}
