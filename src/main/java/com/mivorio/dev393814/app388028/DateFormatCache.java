/*
 * Hands out SimpleDateFormat instances set to UTC, cached per thread and per pattern, since one
 * SimpleDateFormat must not be used by several threads at once.
 */
package com.mivorio.dev393814.app388028;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {

    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> threadLocalCache = new SoftMapThreadLocal();

    public static SimpleDateFormat getFormat(String format, boolean useLocale) {
        Map<String, SimpleDateFormat> formatCache = threadLocalCache.get().get();
        // The soft reference may be cleared under memory pressure; a fresh map is then made and
        // stored for this thread.
        if (formatCache == null) {
            formatCache = new HashMap<String, SimpleDateFormat>();
            threadLocalCache.set(new SoftReference<Map<String, SimpleDateFormat>>(formatCache));
        }
        // The key is the pattern alone, so the first call on a thread fixes the locale:
        // getFormat("HH:mm", true) then getFormat("HH:mm", false) return one instance.
        SimpleDateFormat dateFormat = formatCache.get(format);
        if (dateFormat == null) {
            if (useLocale) {
                dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            } else {
                dateFormat = new SimpleDateFormat(format, Locale.US);
            }
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatCache.put(format, dateFormat);
        }
        return dateFormat;
    }
}
