/*
 * Reads device identifiers and display size. The static helpers query the telephony and Wi-Fi
 * services on each call, and getAlias and getUdid try IMEI, then IMSI, then MAC address, stopping
 * at the first non-empty value. Screen width and height come from one lazily created singleton
 * whose display metrics are captured once in its constructor.
 */
package com.ralvaro.hair;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralvaro.hair.util.DebugLog;

public class DeviceInfo {
    private static byte[] lock = new byte[1];
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DeviceInfo instance;

    private Context context;
    private DisplayMetrics displayMetrics;

    private DeviceInfo(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the context
        // passed in, such as an activity.
        this.context = context.getApplicationContext();
        this.initDisplayMetrics();
    }

    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return (info != null) ? info.getMacAddress() : null;
    }

    private void initDisplayMetrics() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        DebugLog.logObject("ContextEnv", displayMetrics);
    }

    /**
     * Appends a suffix that names the source. IMEI 123 gives 123ei; an empty IMEI with IMSI 456
     * gives 456si; a MAC address gives its value plus ac; and no source gives an empty string.
     */
    public static String getAlias(Context context){
        String alias ;
        alias = DeviceInfo.getImei(context);
        if (TextUtils.isEmpty(alias)) {
            alias = DeviceInfo.getImsi(context);
            if(TextUtils.isEmpty(alias)){
                alias = DeviceInfo.getMacAddress(context);
                if(TextUtils.isEmpty(alias)){
                    alias = "";
                }else {
                    alias = alias + "ac";
                }
            }else {
                alias = alias + "si";
            }

        }else {
            alias = alias + "ei";
        }
        DebugLog.logDetail("<<<<<<<<<<<<<<<<<<<<<<<<<<< Alias : >>>>>>>>>>>>>>>>>>>>>>>>>>>" + alias);
        return alias;
    }

    // IMEI, then IMSI, then MAC address
    public static String getUdid(Context context){
        // Same fallback as getAlias but without a suffix, so equal values from different sources
        // cannot be told apart; the result is empty, never null, when all three fail.
        String alias ;

        alias = DeviceInfo.getImei(context);
        if(TextUtils.isEmpty(alias)){
            alias = DeviceInfo.getImsi(context);
            if(TextUtils.isEmpty(alias)){
                alias = DeviceInfo.getMacAddress(context);
                if(TextUtils.isEmpty(alias)){
                    alias = "";
                }
            }
        }

        DebugLog.logDetail("<<<<<<<<<<<<<<<<<<<<<<<<<<< UDID : >>>>>>>>>>>>>>>>>>>>>>>>>>>" + alias);

        return alias;
    }


    /**
     * The context is used only by the first call, which creates the instance; later arguments are
     * ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reflects the display when the instance was created; later changes such as rotation are not
     * picked up.
     */
    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

}
