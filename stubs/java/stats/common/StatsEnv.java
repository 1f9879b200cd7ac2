package stats.common;

import android.content.Context;

/* Stand-in for the analytics SDK's environment lookups: no app key and no install id. */
public class StatsEnv {
	public static String getAppKey(Context context) {
		return null;
	}

	public static String getInstallId(Context context) {
		return null;
	}
}
