/*
 * Static helpers that reach the application context and use it for strings, dimensions, permission
 * checks, network state and a JSON device description. Every helper that does not take a Context
 * gets it from MyApp.instance, so it only works after MyApp.onCreate has stored that field.
 * getDeviceInfo is the heaviest helper: it combines the telephony id, a MAC address read from
 * sysfs and the secure Android id.
 */
package com.taldavio.p2n.frame.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class AppUtils {


    /**
     * Returns null until MyApp.onCreate assigns the static field, so calls made earlier fail in
     * every helper that uses it.
     */
    public static Context getContext() {
        return MyApp.instance;
    }


    public static String getString(int res) {
        return getContext().getString(res);
    }

    public static String getString(int res, Object... args) {
        return getContext().getString(res, args);
    }

    /**
     * On API 23 and above it calls Context.checkSelfPermission through reflection; below that it
     * asks PackageManager about this package.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String name = "android.content.Context";
            String method = "checkSelfPermission";
            try {
                Class<?> c = Class.forName(name);
                Method m = c.getMethod(method, String.class);
                // Any reflection or invocation failure lands in the empty catch and ends in a
                // false result, so an error reads as "not granted".
                int p = (Integer) m.invoke(context, permission);
                return p == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {

            }
            return false;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static float getDimension(int id) {
        return getContext().getResources().getDimension(id);
    }

    /**
     * Reports disconnected when there is no active network, when it is not connected, or when its
     * state is anything other than CONNECTED.
     */
    public static boolean isNetworkDisconnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo == null || !netInfo.isConnected() || netInfo.getState() != NetworkInfo.State.CONNECTED;
    }

    /**
     * Builds a JSON string with "mac" and "device_id", or returns null if anything in the outer
     * try throws.
     */
    public static String getDeviceInfo() {
        String deviceInfo = null;
        Context context = AppUtils.getContext();
        String mac = null;
        String id = null;
        JSONObject info;
        try {
            info = new JSONObject();
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // The telephony id is read only with READ_PHONE_STATE granted; otherwise id stays null
            // and the fallbacks below apply.
            if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                id = telephonyMgr.getDeviceId();
            }
            FileReader fstream = null;
            try {
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException fnfe) {
                try {
                    fstream = new FileReader("/sys/class/net/eth0/address");
                } catch (FileNotFoundException noEth0) {
                    // neither file is readable: no mac, and the device id falls back to the secure id
                }
            }

            if (fstream != null) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(fstream, 1024);
                    // Only the first line of the sysfs file is taken as the MAC.
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // org.json removes a key when its value is null, so the output has no "mac" key when
            // neither file could be read.
            info.put("mac", mac);
            // device_id falls back in order: telephony id, then MAC, then
            // Settings.Secure.ANDROID_ID.
            if (TextUtils.isEmpty(id)) {
                id = mac;
            }
            info.put("device_id", TextUtils.isEmpty(id)
                    ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : id);

            deviceInfo = info.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return deviceInfo;
    }

    /**
     * Hard-coded to false.
     */
    public static boolean isDebugMode() {
        return false;
    }
}
