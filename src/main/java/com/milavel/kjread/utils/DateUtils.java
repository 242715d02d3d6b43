package com.milavel.kjread.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats Unix seconds, multiplied by 1000 for Date, as yyyy-MM-dd HH:mm:ss in the default time
 * zone.
 */
public class DateUtils {

    public static String timestampToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time * 1000));
    }
}
