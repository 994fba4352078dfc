/*
 * Stand-in for the ad service the app reports to. No ad is shown here: showAD reports back at once.
 */
package com.pelletro.friends_blindbox.AD;

import android.app.Activity;

public class ADSDK {
    /**
     * Where the policy pages live: they ship in the app's assets, under appFlag.
     */
    public static String HOST = "file:///android_asset";
    public static String appFlag = "friends_blindbox";
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";

    private static final ADSDK instance = new ADSDK();

    public static ADSDK getInstance() {
        return instance;
    }

    /**
     * Shows no ad; the listener hears false, as no ad was watched.
     */
    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        if (listener != null) {
            listener.result(false);
        }
    }

    public interface OnADFinishListener {
        void result(boolean b);
    }
}
