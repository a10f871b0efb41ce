/*
 * Groups static helpers and two instance roles. The helpers map an int to a group number, convert
 * and compare ASCII case, and set up a CSI reporter from a configuration. Instances act as a key
 * primitive factory and as an action that fires onEvent on a callback target. The case helpers
 * change only A to Z and a to z, so every other character passes through unchanged.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public class CsiUtils implements AdAction, KeyPrimitiveFactory, CsiComponent {
    public static final CsiUtils INSTANCE_THIRD = new CsiUtils();
    public static final CsiUtils INSTANCE_SECOND = new CsiUtils();
    public static final CountedInstance INSTANCE_COUNTED = new CountedInstance(3);
    public static final CsiUtils INSTANCE = new CsiUtils();

    public CsiUtils() {}

    public CsiUtils(android.support.v4.media.a_2 a_) {}

    /**
     * Inputs 0 to 3 move up by one, so 2 becomes 3. Every other value, including negatives, maps
     * to 0.
     */
    public static int mapGroup(final int group) {
        switch (group) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Returns the same string object when it has no uppercase ASCII letter. Otherwise it copies
     * the string once at the first such letter and lowercases from there, so "abC" is scanned to
     * C, copied and returned as "abc".
     */
    public static String toLowerAscii(String string) {
        int i = string.length();
        for (int j = 0; j < i; ++j) {
            final char c = string.charAt(j);
            if (c >= 'A' && c <= 'Z') {
                final char[] charArray = string.toCharArray();
                while (j < i) {
                    final char c2 = charArray[j];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        // Flipping bit 0x20 switches an ASCII letter's case, since 'A' is 0x41 and
                        // 'a' is 0x61.
                        charArray[j] = (char)(c2 ^ ' ');
                    }
                    ++j;
                }
                return String.valueOf(charArray);
            }
        }
        return string;
    }

    public static final void configure(CsiReporter reporter, CsiConfiguration configuration) {
        if (configuration.context == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        if (TextUtils.isEmpty(configuration.afmaVersion)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        Context context = configuration.context;
        String afmaVersion = configuration.afmaVersion;
        String endpoint = configuration.endpoint;
        LinkedHashMap params = configuration.params;
        reporter.context = context;
        reporter.afmaVersion = afmaVersion;
        reporter.endpoint = endpoint;
        (reporter.writeToFile = new AtomicBoolean(false)).set((Boolean) CsiFlags.WRITE_TO_FILE.get());
        if (reporter.writeToFile.get()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                reporter.dataFile = new File(externalStorageDirectory, "sdk_csi_data.txt");
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            reporter.params.put((String) entry.getKey(), (String) entry.getValue());
        }
        AdExecutors.background.execute(new CsiTask(reporter, 0));
        // The action and ad_format keys share the standard extractor, and a third key is mapped to
        // the alternate one.
        HashMap extractors = reporter.extractors;
        ParamExtractor standard = ParamExtractors.STANDARD;
        extractors.put("action", standard);
        reporter.extractors.put("ad_format", standard);
        reporter.extractors.put("", ParamExtractors.ALTERNATE);
    }

    /**
     * Mirrors toLowerAscii for lowercase letters, so a string without a to z, such as "ABC", comes
     * back as the same object.
     */
    public static String toUpperAscii(final String s) {
        final int length = s.length();
        for (int i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (char1 >= 'a' && char1 <= 'z') {
                final char[] charArray = s.toCharArray();
                while (i < length) {
                    final char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char)(c ^ ' ');
                    }
                    ++i;
                }
                return String.valueOf(charArray);
            }
        }
        return s;
    }

    /**
     * Checks identity, then length, then each character pair. Two unequal characters match only
     * when both fold to the same letter a to z.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, CharSequence charSequence2) {
        final int length = charSequence.length();
        if (charSequence == charSequence2) {
            return true;
        }
        if (length != charSequence2.length()) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            final char char1 = charSequence.charAt(i);
            final char char2 = charSequence2.charAt(i);
            if (char1 != char2) {
                // OR-ing 0x20 lowercases a letter and subtracting 97 maps a to z onto 0 to 25.
                // Anything below 'a' wraps to a large char, so x < 26 holds only for letters. For
                // example, 'Q' gives 16 and matches 'q'.
                final char x = (char)((char1 | ' ') - 97);
                if (x >= '\u001a' || x != (char)((char2 | ' ') - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Object getPrimitive(final KeyMessage a) throws GeneralSecurityException {
        SecretKeyMessage key = (SecretKeyMessage) a;
        return new KeyPrimitive();
    }

    @Override
    public void perform(final Object o) {
        ((callbacks.CallbackTarget)o).onEvent();
    }
}
