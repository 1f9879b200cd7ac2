package com.milevio.report;

/* Stand-in for the analytics SDK's report settings: the debug flag PageTracker sets. */
public class ReportConfig {
	public static boolean debugMode;
}
