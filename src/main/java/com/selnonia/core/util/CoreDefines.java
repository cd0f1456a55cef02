/*
 * Holds shared language-code constants, with English as both the default language code and the
 * default locale.
 */
package com.selnonia.core.util;

import java.util.Locale;

public interface CoreDefines {
  // common defines

  public final static String ENGLISH_LANGUAGE = "EN";
  public final static String SPANISH_LANGUAGE = "ES";
  public final static String DEFAULT_LANGUAGE = ENGLISH_LANGUAGE;
  public final static Locale DEFAULT_LOCALE   = Locale.ENGLISH;

}
