package stats.common;

/* Stand-in for the analytics SDK's log: the debug flag PageTracker sets; warn logs nothing. */
public class StatsLog {
	public static boolean debugEnabled;

	public static void warn(String tag, String message) {
	}
}
