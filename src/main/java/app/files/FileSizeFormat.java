package app.files;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** A byte count as the size text of a file row ("1.50 KB"), with Persian digits in Persian. */
public final class FileSizeFormat {
    // Extended Arabic-Indic digits (U+06F0..U+06F9)
    private static final char[] persianDigits = {1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785};

    private FileSizeFormat() {
    }

    /** Sizes step by 1024: 1536 gives "1.50" plus the KB unit; negative values use the byte unit. */
    public static String formatFileSize(Context context, long bytes) {
        String text;
        if (bytes < 1024) {
            text = String.format(Locale.US, "%d", bytes) + context.getString(StringIds.file_size_byte);
        } else if (bytes < 1048576) {
            text = String.format(Locale.US, "%.2f", (float) (bytes / 1024d)) + context.getString(StringIds.file_size_kb);
        } else if (bytes < 1073741824) {
            text = String.format(Locale.US, "%.2f", (float) (bytes / 1048576d)) + context.getString(StringIds.file_size_mb);
        } else {
            text = String.format(Locale.US, "%.2f", (float) (bytes / 1073741824d)) + context.getString(StringIds.file_size_gb);
        }
        Locale locale = LocaleListCompat.forLanguageTags("fa").get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        if (!"fa".equals(locale.getLanguage())) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(Character.isDigit(c) ? persianDigits[Character.digit(c, 10)] : c);
        }
        return out.toString();
    }
}
