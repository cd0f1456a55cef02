/*
 * Sorts a market name into one of two fixed groups by comparing it, ignoring case, against the
 * name constants below. A name matching neither group makes both checks return false.
 */
package com.selnonia.core.util;

public class MarketNameUtil
{
  public static final String STRAIGHTTALK_90 = "Straight Talk 90";
  public static final String STRAIGHTTALK_180 = "Straight Talk 180";
  public static final String STRAIGHTTALK_365 = "Straight Talk 365";
  public static final String STRAIGHTTALK_CDMA  = "Straight Talk";
  public static final String STRAIGHTTALK_ULMTD = "Straight Talk Unlimited";
  public static final String STRAIGHTTALK_GSM  = "Straight Talk GSM";
  public static final String STRAIGHTTALK_ULMTD_GSM  = "Straight Talk Unlimited GSM";
  public static final String STRAIGHTTALK_90_GSM = "Straight Talk 90 GSM";
  public static final String STRAIGHTTALK_365_GSM = "Straight Talk 365 GSM";
  
  /**
   * marketName must not be null, since equalsIgnoreCase is called on it. Only the four constants
   * ending in GSM return true, and a name that merely starts with one of them does not match.
   */
  public static boolean isGSM(String marketName)
  {            
    if(marketName.equalsIgnoreCase(STRAIGHTTALK_365_GSM) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_ULMTD_GSM) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_90_GSM) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_GSM)
      ) 
    {
      return true;
    }
    else   { return false; }
  }
  /**
   * Matches the five constants without a GSM suffix. This set shares no name with the isGSM set,
   * so no name is true for both checks.
   */
  public static boolean isCDMA(String marketName)
  {            
    if(marketName.equalsIgnoreCase(STRAIGHTTALK_90) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_365) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_180) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_CDMA) ||
       marketName.equalsIgnoreCase(STRAIGHTTALK_ULMTD)
      ) 
    {
      return true;
    }
    else   { return false; }
  }
}
