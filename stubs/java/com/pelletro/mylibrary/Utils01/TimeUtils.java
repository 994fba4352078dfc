// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): time formatting.
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The date as "yyyy-MM-dd HH:mm:ss" in the device's time zone, with ASCII digits.
     */
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
