/*
 * UI helpers: a dialog shown as a system alert, compact count and relative-time formatters, and
 * toast methods. The toast methods share one static Toast, so a new message replaces the text on
 * screen instead of queueing a second toast. That Toast is created lazily under a lock on the
 * class and bound to the application context. The setText, setDuration and show calls that follow
 * the lock are unsynchronized; showToastOnUiThread routes them to the UI thread through
 * ToastRunnable.
 */
package com.ralvaro.hair.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralvaro.hair.R;

public class UiUtil{
	public static Toast toast;
    public static final boolean isMotorola = Build.BRAND.equalsIgnoreCase("moto");

    public static Dialog showDialog(Context context, String title, String message, String negativeName, DialogInterface.OnClickListener cancelLister, String positiveName, DialogInterface.OnClickListener confirmLister) {
        Dialog dialog = new AlertDialog.Builder(context.getApplicationContext()).setTitle(title).setMessage(message).setNegativeButton(negativeName, cancelLister).setPositiveButton(positiveName, confirmLister).create();
        // The builder receives the application context, so the window is typed as a system alert
        // to be shown without an activity window; this requires the SYSTEM_ALERT_WINDOW
        // permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
        return dialog;
    }

    /**
     * Divides by 1000 while the value exceeds 1000 and counts the steps to pick a suffix. For
     * example, 1500 gives "1.5k", 2500000 gives "2.5m", and exactly 1000 stays "1000" because the
     * test is strict. Integer.MAX_VALUE reaches step 3 and prints "2.1E3". Negative counts are
     * never divided. String.format uses the default locale, so the decimal separator can be a
     * comma.
     */
    public static String formatCount(int count) {
        int step = 0;
        double eCount = count;
        while (eCount > 1000) {
            step++;
            eCount = eCount / 1000;
        }
        String display;
        switch (step) {
            case 0:
                display = String.format("%.0f", eCount);
                break;
            case 1:
                display = String.format("%.1fk", eCount);
                break;
            case 2:
                display = String.format("%.1fm", eCount);
                break;
            default:
                display = String.format("%.1fE%d", eCount, step);
                break;
        }
        return display;
    }

    /**
     * Prints the elapsed time tsp minus updateTime as a whole count of the largest unit it has
     * reached. For example, 90 minutes (5,400,000 ms) is below a day, and 5,400,000 / 3,600,000
     * gives "1" plus the hour suffix. Months count as 30 days and years as 360. A negative offset,
     * meaning updateTime is later than tsp, falls into the "just now" branch.
     */
    public static String formatTimeAgo(Context context, long tsp, long updateTime) {
        if (context == null) {
            return "";
        }
        // A tsp of zero means the offset is measured against the current clock.
        if (tsp == 0) {
            tsp = System.currentTimeMillis();
        }
        long offset = tsp - updateTime;
        String ago;
        int unit1M = 1000 * 60;
        int unit1H = 1000 * 60 * 60;
        int unit1D = 1000 * 60 * 60 * 24;
        int unit1W = 1000 * 60 * 60 * 24 * 7;
        // An int holds a week (604,800,000 ms), but a 30-day month is 2,592,000,000 ms, which
        // overflows int, so the month and year units are long.
        long unit1Mon = 1000L * 60 * 60 * 24 * 30;
        long unit1Year = 1000L * 60 * 60 * 24 * 30 * 12;
        if (offset < unit1M) {
            ago = "";
            ago += context.getString(R.string.update_time_suffix_just);
        } else if (offset < unit1H) {
            ago = offset / unit1M + context.getString(R.string.update_time_suffix_minute);
        } else if (offset < unit1D) {
            ago = offset / unit1H + context.getString(R.string.update_time_suffix_hour);
        } else if (offset < unit1W) {
            ago = offset / unit1D + context.getString(R.string.update_time_suffix_day);
        } else if (offset < unit1Mon) {
            ago = offset / unit1W + context.getString(R.string.update_time_suffix_week);
        } else if (offset < unit1Year) {
            ago = offset / unit1Mon + context.getString(R.string.update_time_suffix_month);
        } else {
            ago = offset / unit1Year + context.getString(R.string.update_time_suffix_year);
        }
        return ago;
    }

    public static void showToastOnUiThread(Activity activity, int resId, int duration) {
        // runOnUiThread runs the runnable at once when called on the UI thread and posts it
        // otherwise, so this can be called from any thread.
        activity.runOnUiThread(new ToastRunnable(activity, resId, duration));
    }

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	public static void showToast(Context context, String text) {
		synchronized(UiUtil.class){
			if(toast == null){
				// The shared Toast is created on the application context, as in
				// showToastWithDuration.
				toast = Toast.makeText(context.getApplicationContext(),"",Toast.LENGTH_SHORT);
			}
		}
		toast.setText(text);
		// The duration is reset to short because showToastWithDuration may have left a different
		// one on the shared Toast.
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToastWithDuration(Context context, String text, int duration){
		synchronized(UiUtil.class){
			if(toast == null){
				toast = Toast.makeText(context.getApplicationContext(),"",Toast.LENGTH_SHORT);
			}
		}
		toast.setText(text);
		toast.setDuration(duration);
		toast.show();
	}
}
