package com.baidu.mapapi;

/* Stand-in for the Baidu map SDK's MKGeneralListener: the type of BMapManager.init's listener
 * (the app passes null). */
public interface MKGeneralListener {
}
