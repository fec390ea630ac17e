/*
 * Stand-in for Firebase Remote Config's value (firebase-config is not served to this build): one
 * value read as the requested type, with the library's conversion rules. A null value is the static
 * default: false, 0, "" or an empty array.
 */
package com.google.firebase.remoteconfig;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
    static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        if (value == null) return false;
        String trimmed = value.trim();
        if (TRUE.matcher(trimmed).matches()) return true;
        if (FALSE.matcher(trimmed).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long asLong() {
        if (value == null) return 0L;
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public double asDouble() {
        if (value == null) return 0.0;
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public byte[] asByteArray() {
        return value == null ? new byte[0] : value.getBytes(UTF_8);
    }
}
