package com.dalnedor.ad;

public final class ErrorMessages {
    public static String format(int code, String message) {
        return code + ":" + message;
    }
}
