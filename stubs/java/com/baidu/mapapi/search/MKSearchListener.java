package com.baidu.mapapi.search;

/* Stand-in for the Baidu map SDK's MKSearchListener: the type MKSearch.init takes; no result is
 * ever delivered, so it declares no callback. */
public interface MKSearchListener {
}
