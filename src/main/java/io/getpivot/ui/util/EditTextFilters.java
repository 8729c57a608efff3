/*
 * Provides InputFilters that strip symbol characters, digits or line breaks from text as it is
 * typed or pasted into a field. All three filters share one base that removes every match of its
 * exclusion pattern from the inserted text.
 */
package io.getpivot.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class EditTextFilters {

    public static final Pattern PATTERN_SYMBOL = Pattern.compile("\\p{S}");
    public static final Pattern PATTERN_DIGIT = Pattern.compile("\\p{Digit}");
    /**
     * A "\r\n" pair is removed whole, but a lone "\r" does not match this pattern.
     */
    public static final Pattern PATTERN_NEW_LINE = Pattern.compile("\\n|\\r\\n");

    public static final InputFilter FILTER_NO_SYMBOLS = new CharacterInputFilter() {

        @Override
        public Pattern getExclusionPattern() {
            return PATTERN_SYMBOL;
        }
    };

    public static final InputFilter FILTER_NO_DIGITS = new CharacterInputFilter() {

        @Override
        public Pattern getExclusionPattern() {
            return PATTERN_DIGIT;
        }
    };

    public static final InputFilter FILTER_NO_NEW_LINES = new CharacterInputFilter() {

        @Override
        public Pattern getExclusionPattern() {
            return PATTERN_NEW_LINE;
        }
    };

    private abstract static class CharacterInputFilter implements InputFilter {

        public abstract Pattern getExclusionPattern();

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted slice from start to end is examined; the text already in dest is
            // left as it is.
            String raw = String.valueOf(source.subSequence(start, end));
            String filtered = getExclusionPattern().matcher(raw).replaceAll("");
            // Returning null tells the framework to accept the input unchanged; otherwise the
            // returned text replaces it. For example, typing "a1b" with FILTER_NO_DIGITS inserts
            // "ab".
            if (raw.equals(filtered))
                return null;
            else
                return filtered;
        }
    }
}
