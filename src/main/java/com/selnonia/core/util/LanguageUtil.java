/*
 * Maps language values between the two-letter application codes in CoreDefines and the spelled-out
 * database names. Both directions trim the input, return null for null and fall back to English
 * for anything unrecognised.
 */
package com.selnonia.core.util;

public class LanguageUtil {
    private LanguageUtil() {
    }

    public static final String LANGUAGE_DB_FORMAT_SPANISH  = "SPANISH";
    public static final String LANGUAGE_DB_FORMAT_ENGLISH  = "ENGLISH";

    /**
     * Comparisons ignore case, so " spanish " and "es" both give SPANISH, while "EN", "fr" or ""
     * give ENGLISH.
     */
    public static String convertLanguageToDBFormat(String lang) {
        if (lang == null){
            return null;
        }

        String value = lang.trim();
        if (LANGUAGE_DB_FORMAT_ENGLISH.equalsIgnoreCase(value)) {
             return LANGUAGE_DB_FORMAT_ENGLISH;
        }
        if (LANGUAGE_DB_FORMAT_SPANISH.equalsIgnoreCase(value)) {
             return LANGUAGE_DB_FORMAT_SPANISH;
        }
        if (CoreDefines.SPANISH_LANGUAGE.equalsIgnoreCase(value)) {
             return LANGUAGE_DB_FORMAT_SPANISH;
        }
        // By default return ENGLISH
        return LANGUAGE_DB_FORMAT_ENGLISH;
    }

    public static String convertLanguageToApplicationFormat (String lang) {
        if(lang == null) {
            return null;
        }

        String value = lang.trim();
        // Unlike the database direction, matching here is case-sensitive, so "ES" and "SPANISH"
        // give ES but "es" or "Spanish" give EN.
        if(CoreDefines.ENGLISH_LANGUAGE.equals(value) || CoreDefines.SPANISH_LANGUAGE.equals(value)){
            return value;
        }
        if (LANGUAGE_DB_FORMAT_SPANISH.equals(value)) {
             return CoreDefines.SPANISH_LANGUAGE;
        }
        //by default return ENGLISH.
        return CoreDefines.ENGLISH_LANGUAGE;
    }
}
