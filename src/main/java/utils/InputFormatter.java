package utils;

import java.util.Locale;

/**
 * Applies a template's textCase to a text: "upper", "lower", or "title"/"capital" (each word
 * capitalised); any other case leaves the text as it is.
 */
public final class InputFormatter {
    public static String format(String text, String textCase) {
        String mode = textCase == null ? "" : textCase.trim().toLowerCase(Locale.ROOT);
        if (mode.startsWith("upper")) return text.toUpperCase(Locale.getDefault());
        if (mode.startsWith("lower")) return text.toLowerCase(Locale.getDefault());
        if (mode.startsWith("title") || mode.startsWith("capital")) {
            StringBuilder out = new StringBuilder(text.length());
            boolean wordStart = true;
            for (char c : text.toCharArray()) {
                out.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
                wordStart = Character.isWhitespace(c);
            }
            return out.toString();
        }
        return text;
    }
}
