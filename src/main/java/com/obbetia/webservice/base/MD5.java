package com.obbetia.webservice.base;

/** The same digest as com.obbetia.utils.MD5 (md5s), under the web-service package. */
public class MD5 extends com.obbetia.utils.MD5 {
}
