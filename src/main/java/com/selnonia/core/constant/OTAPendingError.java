/*
 * Resolves OTA pending error numbers to constants through a map built once in the static
 * initializer from each constant's number.
 */
package com.selnonia.core.constant;

import java.util.HashMap;
import java.util.Map;

public enum OTAPendingError implements OTAError {
    OTA_REDEMPTION_15_MINS ("4001"),
    OTA_REDEMPTION_ILD_PENDING ("4002"),
    OTA_ACTIVATION_PENDING ("4004"),
    OTA_ACTIVATION_15_MINS ("4005");

    private static final Map<String,OTAPendingError> VALUE_TO_TYPE = new HashMap<String,OTAPendingError>();
    static {
        for(OTAPendingError otaErrorNumber : OTAPendingError.values()) {
            VALUE_TO_TYPE.put(otaErrorNumber.number,otaErrorNumber);
        }
    }
    private String number;
    OTAPendingError(String number) {
        this.number = number;
    }
    @Override
    public String getNumber() {
        return this.number;
    }

    /**
     * Input is trimmed before lookup, so " 4004 " returns OTA_ACTIVATION_PENDING; null or an
     * unknown number such as "4003" returns null rather than a fallback constant.
     */
    public static OTAError getErrorNumber(String errorNumber) {
        errorNumber = fixErrorNumber(errorNumber);
        return VALUE_TO_TYPE.get(errorNumber);
    }

    private static String fixErrorNumber(String errorNumber) {
        if (errorNumber != null) {
            errorNumber = errorNumber.trim();
        }
        return errorNumber;
    }

    /**
     * Applies the same trimming, so it is true exactly when getErrorNumber would return a non-null
     * result.
     */
    public static boolean hasErrorNumber(String errorNumber) {
        errorNumber = fixErrorNumber(errorNumber);
        return VALUE_TO_TYPE.keySet().contains(errorNumber);
    }
}
