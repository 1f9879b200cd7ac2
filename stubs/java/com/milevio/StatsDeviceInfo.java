package com.milevio;

/* Stand-in for the analytics SDK's device info: only the type is used (an AppConfig field). */
public class StatsDeviceInfo {
}
