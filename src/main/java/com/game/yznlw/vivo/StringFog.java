package com.game.yznlw.vivo;

import java.nio.charset.StandardCharsets;

/**
 * Gives back the game's hidden strings. It decodes nothing: the text is the data's bytes as they stand.
 */
public final class StringFog {
    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
