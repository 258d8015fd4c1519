/*
 * Stand-in for the Xiaomi mediation SDK's load error (the ad service is not rebuilt here).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int NOT_INITIALIZED = -100;
    public static final int EMPTY_POSITION_ID = -101;

    public final int errorCode;
    public final String errorMessage;
    public final String externalErrorCode;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.externalErrorCode = String.valueOf(errorCode);
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
