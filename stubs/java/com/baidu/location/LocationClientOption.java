package com.baidu.location;

/* Stand-in for the Baidu location SDK's LocationClientOption: takes the app's settings and keeps
 * none. */
public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPoiDistance(float poiDistance) {
	}

	public void setPoiExtraInfo(boolean extraInfo) {
	}

	public void setPriority(int priority) {
	}
}
