/*
 * Keeps app settings and flags in one private SharedPreferences file named DataUtil_1, plus a few
 * values held only in static fields for the life of the process. Each persisted setting is a
 * set/get pair sharing one key. Setters write with commit(), which blocks until the disk write
 * finishes, and getters return a default when the key was never written. Some pairs build their
 * key from a fixed prefix plus a caller key, so one pair serves many entries. The static maps,
 * location fields and auto ID are lost when the process ends and are shared by all callers.
 */
package com.pelletro.friends_blindbox.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.yyhttplibrary.Bean.AppInfoBean;

import java.util.HashMap;
import java.util.Map;

public class DataUtil {
    /**
     * Kept in memory only. It is null until setAutoID is called and is cleared when the process
     * restarts.
     */
    private static String autoID01;
    /**
     * Maps a package name to an auto ID. A second add for the same package replaces the earlier
     * ID.
     */
    private static Map<String, String> autoNoticText = new HashMap<>();
    /**
     * Same shape and rules as autoNoticText, filled through the ScreenText methods.
     */
    private static Map<String, String> autoScreenText= new HashMap<>();
    /**
     * Location name and detail start as empty strings, so their getters return "" rather than null
     * until something is set.
     */
    private static String city01 = "";
    private static String locationDetail01 = "";
    /**
     * Public static fields that other classes read and write directly. No method in this class
     * touches them.
     */
    public static String OCRResult;
    /**
     * Longitude and latitude read 0.0 until set.
     */
    private static double longitude01;
    private static double latitude01;
    public static AppInfoBean nowNoicBean;

    public static void setFisrtData(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setFisrtData", b).commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first run until setFisrtData(false) has been
     * committed.
     */
    public static boolean getFisrtData(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setFisrtData", true);
    }

    public static void setCarWhiteVoice(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setCarWhiteVoice", b).commit();
    }

    /**
     * Each voice switch has its own key and reads true until it is explicitly set to false.
     */
    public static boolean getCarWhiteVoice(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setCarWhiteVoice", true);
    }

    public static void setCarBlackVoice(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setCarBlackVoice", b).commit();
    }

    public static boolean getCarBlackVoice(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setCarBlackVoice", true);
    }

    public static void setKnowRecord(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setKnowRecord", b).commit();
    }

    public static boolean getKnowRecord(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to false, unlike the voice switches above.
        return pref.getBoolean("setKnowRecord", false);
    }

    public static String getSign(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // This class has no setter for the getSign key. When the key is absent, the lowercased
        // built-in string is returned.
        return pref.getString("getSign", "YOUR_SIGN_KEY".toLowerCase());
    }

    public static void setUserRetist(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setUserRetist", b).commit();
    }

    public static boolean getUserRetist(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setUserRetist", false);
    }

    public static void setGDT(Context con, boolean b) {
        // Skips the write when con is null instead of calling into it. The GDT, Locked, LockOCR
        // and SupportHuaWerOCR pairs and getNickName are the only methods here that check for a
        // null context.
        if (con != null) {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            pref.edit().putBoolean("setGDT", b).commit();
        }
    }

    public static boolean getGDT(Context con) {
        if (con == null) {
            // A null context gives false, the same value an unset key gives.
            return false;
        } else {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            return pref.getBoolean("setGDT", false);
        }
    }

    public static void setLocked(Context con, boolean b) {
        if (con != null) {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            pref.edit().putBoolean("setLocked", b).commit();
        }
    }

    public static boolean getLocked(Context con) {
        if (con == null) {
            return false;
        } else {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            return pref.getBoolean("setLocked", false);
        }
    }

    public static void setLockOCR(Context con, boolean b) {
        if (con != null) {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            pref.edit().putBoolean("setLockOCR", b).commit();
        }
    }

    public static boolean getLockOCR(Context con) {
        if (con == null) {
            return false;
        } else {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            return pref.getBoolean("setLockOCR", false);
        }
    }

    public static void setSupportHuaWerOCR(Context con, boolean b) {
        if (con != null) {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            pref.edit().putBoolean("setSupportHuaWerOCR", b).commit();
        }
    }

    public static boolean getSupportHuaWerOCR(Context con) {
        if (con == null) {
            return false;
        } else {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            return pref.getBoolean("setSupportHuaWerOCR", false);
        }
    }

    public static void setFloat(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Stored under the key AutoFloat, not under a name matching the method. getFloat defaults
        // to true.
        pref.edit().putBoolean("AutoFloat", b).commit();
    }

    public static boolean getFloat(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("AutoFloat", true);
    }

    public static void setNickName(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("setNickName", key).commit();
    }

    public static String getNickName(Context con) {
        if (con == null) {
            // Returns an empty string for a null context. setNickName has no such check.
            return "";
        } else {
            SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            // With no stored nickname, the feedback title from PhoneUtil is returned.
            return pref.getString("setNickName", PhoneUtil.getFeedbackTitle());
        }
    }

    public static void setRecentBackFile(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("setRecentBackFile", key).commit();
    }

    public static String getRecentBackFile(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("setRecentBackFile", "");
    }

    public static void setFre(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Voice settings are kept as strings, so callers must parse them. Frequency, speed and
        // volume default to "50", and the quiet and stop times default to "3000".
        pref.edit().putString("voice_fre", key).commit();
    }

    public static String getFre(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("voice_fre", "50");
    }

    public static void setAPPID(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // When nothing is stored, getAPPID and getSpsID fall back to fixed built-in strings.
        pref.edit().putString("setAPPID", key).commit();
    }

    public static String getAPPID(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("setAPPID", "YOUR_APP_ID");
    }

    public static void setSpsID(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("setSpsID", key).commit();
    }

    public static String getSpsID(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("setSpsID", "YOUR_SPLASH_POS_ID");
    }

    public static void setCallNum(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Kept as an opaque string. getCallNum returns "" when nothing is stored.
        pref.edit().putString("setCallNum", key).commit();
    }

    public static String getCallNum(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("setCallNum", "");
    }

    public static void setSpeed(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("voice_speed", key).commit();
    }

    public static String getSpeed(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("voice_speed", "50");
    }

    public static void setVoice(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("voice_voice", key).commit();
    }

    public static String getVoice(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("voice_voice", "50");
    }

    public static void setLanguage(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("voice_language", key).commit();
    }

    public static String getLanguage(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to "mandarin".
        return pref.getString("voice_language", "mandarin");
    }

    public static void setQuietTime(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("voice_quiet_time", key).commit();
    }

    public static String getQuietTime(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("voice_quiet_time", "3000");
    }

    public static void setStopTime(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("voice_stop_time", key).commit();
    }

    public static String getStopTime(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("voice_stop_time", "3000");
    }

    public static void setDirectData(Context con, String key, String value) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Prepends a fixed prefix to the caller key, so key "a" is stored as "setDirectDataa". A
        // key from this prefix can never equal a key with the FloatData prefix, because the two
        // prefixes start with different letters.
        pref.edit().putString("setDirectData" + key, value).commit();
    }

    public static String getDirectData(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Returns null, not "", when the prefixed key is absent.
        return pref.getString("setDirectData" + key, null);
    }

    public static void setFloatData(Context con, String key, String value) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Same scheme with the prefix FloatData: key "x" becomes "FloatDatax". The getter returns
        // null when the key is absent.
        pref.edit().putString("FloatData" + key, value).commit();
    }

    public static String getFloatData(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getString("FloatData" + key, null);
    }

    public static void setAutoReplyNum(Context con, String key, int value) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Stores one int per caller key under the prefix setAutoReplyNum. getAutoReplyNum returns
        // 200 for a key never written.
        pref.edit().putInt("setAutoReplyNum" + key, value).commit();
    }

    public static int getAutoReplyNum(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getInt("setAutoReplyNum" + key, 200);
    }

    public static void setAutoID(String id) {
        // Kept in memory only, not in SharedPreferences, so it does not survive a restart.
        autoID01 = id;
    }

    public static String getAutoID() {
        return autoID01;
    }

    public static void setPhoneNum(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("setPhoneNum", key).commit();
    }

    public static String getPhoneNum(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Returns null when no number has been stored.
        return pref.getString("setPhoneNum", null);
    }

    public static void addNoticTextAutoList(String packageN, String autoID) {
        // The call is ignored if either argument is null, so this method never adds a null key or
        // value.
        if (packageN == null || autoID == null)
            return;
        autoNoticText.put(packageN, autoID);
    }

    public static void removeNoticTextAutoList(String packageN) {
        if (packageN == null)
            return;
        // Removing a package that is absent has no effect.
        autoNoticText.remove(packageN);
    }

    public static Map<String, String> getNoticTextAutoList() {
        // Returns the live map itself, so changes the caller makes alter the shared state that
        // every later call sees.
        return autoNoticText;
    }

    public static void addScreenTextAutoList(String packageN, String autoID) {
        // Same null rule as addNoticTextAutoList, applied to the screen-text map.
        if (packageN == null || autoID == null)
            return;
        autoScreenText.put(packageN, autoID);
    }

    public static void removeScreenTextAutoList(String packageN) {
        if (packageN == null)
            return;
        autoScreenText.remove(packageN);
    }

    public static Map<String, String> getScreenTextAutoList() {
        // Also returns the live map, not a copy.
        return autoScreenText;
    }

    public static void SetLongtitude(double longtitude) {
        // Stored in a static field only, so the value is lost when the process ends.
        longitude01 =longtitude;
    }
    public static double GetLongtitude(){
        return longitude01;
    }

    public static void setLatitude(double lat) {
        latitude01 = lat;
    }

    public static double GetLatitude(){
        return latitude01;
    }

    public static void SetLocationName(String locationName) {
         // Writes city01. Name and detail are separate fields and each is set on its own.
         city01 = locationName;
    }
    public static String GetLocationName(){
        return city01;
    }

    public static void SetLocationDetail(String locationDetail) {
        locationDetail01=locationDetail;
    }
    public static String GetLocationDetail(){
        return locationDetail01;
    }

    public static void setHasShowGuide(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setHasShowGuide", b).commit();
    }

    public static boolean getHasShowGuide(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to false, as does getPermission below.
        return pref.getBoolean("setHasShowGuide", false);
    }

    public static void setPermission(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setPermission", b).commit();
    }

    public static boolean getPermission(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setPermission", false);
    }

    public static void setFisrtTip(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setFisrtTip", b).commit();
    }

    public static boolean getFisrtTip(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true until the tip is marked as known.
        return pref.getBoolean("setFisrtTip", true);
    }

    public static void setHasLock(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setHasLock", b).commit();
    }

    public static boolean getHasLock(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to true even before any lock state has been stored.
        return pref.getBoolean("setHasLock", true);
    }

    public static void setFirstKnowCikuTip(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setFirstKnowCikuTip", b).commit();
    }

    public static boolean getFirstKnowCikuTip(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Each FirstKnow tip flag has its own key and reads true until set to false, so each tip
        // keeps its own first-time state.
        return pref.getBoolean("setFirstKnowCikuTip", true);
    }

    public static void setFirstKnowReplyTip(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setFirstKnowReplyTip", b).commit();
    }

    public static boolean getFirstKnowReplyTip(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setFirstKnowReplyTip", true);
    }

    public static void setFirstKnowQuestionTip(Context con, boolean b) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putBoolean("setFirstKnowQuestionTip", b).commit();
    }

    public static boolean getFirstKnowQuestionTip(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return pref.getBoolean("setFirstKnowQuestionTip", true);
    }

    public static void setUserID(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Stored under the key getUserID, which setUserID and getUserID share. Changing that key
        // string in only one of the two would hide stored IDs.
        pref.edit().putString("getUserID", key).commit();
    }

    public static String getUserID(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Returns null when no ID has been stored.
        return pref.getString("getUserID", null);
    }

    public static void setNowADNum(Context con, int num) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putInt("setNowADNum", num).commit();
    }

    public static int getNowADNum(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Starts at 1, not 0, when nothing has been stored.
        return pref.getInt("setNowADNum", 1);
    }

    public static void setUserIDNoPermission(Context con, String key) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        pref.edit().putString("setUserIDNoPermission", key).commit();
    }

    public static String getUserIDNoPermission(Context con) {
        SharedPreferences pref = con.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The fallback is built from the current time on each call and is not saved. Two calls
        // made before setUserIDNoPermission can therefore return different strings; a millis value
        // of 123 gives "123carlife".
        return pref.getString("setUserIDNoPermission", System.currentTimeMillis() + "carlife");
    }
}
