package com.bumptech.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date and text helpers merged under this name: z parses a server date with a pattern,
 * A writes a time back in the server's "yyyy-MM-dd HH:mm:ss" form, O reads a string resource in
 * a composable.
 */
public final class e_2 {
    /** Null, blank or unparsable text gives null; otherwise the time in milliseconds. */
    public static Long z(String date, String pattern) {
        if (date == null || date.trim().isEmpty()) return null;
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date.trim());
            return parsed == null ? null : parsed.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    public static String A(Long time) {
        if (time == null) return null;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    public static String O(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
