/*
 * Stand-in for an internal string helper of the Xiaomi ad SDK (outside code). It decodes nothing:
 * the text is the data's bytes as they stand.
 */
package mimo_1011.s.s;

import java.nio.charset.StandardCharsets;

public class s {
    public static String d(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
