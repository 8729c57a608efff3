package io.getpivot.demandware.util;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.List;

public class StringUtil {

    /**
     * Joins with "," and no spaces: "a", "b", "c" give "a,b,c".
     */
    public static String listToCsv(List<String> values) {
        return TextUtils.join(",", values);
    }

    /**
     * Removes leading and trailing whitespace in place, keeping the spans on the rest.
     */
    public static SpannableStringBuilder trimSpannable(SpannableStringBuilder spannable) {
        int start = 0;
        int end = spannable.length();
        while (start < end && Character.isWhitespace(spannable.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(spannable.charAt(end - 1))) {
            end--;
        }
        return spannable.delete(end, spannable.length()).delete(0, start);
    }
}
