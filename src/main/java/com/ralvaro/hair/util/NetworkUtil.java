/*
 * Reports whether any network listed by the ConnectivityManager is in the CONNECTED state. A null
 * context or a missing service yields false.
 */
package com.ralvaro.hair.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	// Produces no output.
	private static void logNetworkError(String error) {
	}

    public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			logNetworkError("[[checkNetworkAvailable]] check context null");
			return false;
		}
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			logNetworkError("[[checkNetworkAvailable]] connectivity null");
			return false;
        }

        // A null array from this call is treated the same as having no connected network.
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();


        if (networkInfos != null) {
			for (int i = 0; i < networkInfos.length; i++) {
	            // The first connected network ends the scan; connecting, suspended and other
	            // states are not counted.
	            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
	            	return true;
	            }
			}
		}
		return false;
    }

}
