package com.selnonia.core.bean;

import com.selnonia.core.constant.SystemSource;

public class SourceSystem {
    private static final long serialVersionUID = 8835004047729540218L;

  /**
   * Defines sorce system to be IVR
   * @deprecated use SystemSource enum
   */
  @Deprecated
public static final String IVR            = SystemSource.IVR.getName();
  /**
   * Defines sorce system to be WEB
   * @deprecated use SystemSource enum
   */
  @Deprecated
public static final String WEB            = SystemSource.WEB.getName();
  /**
   * Defines sorce system to be WEBCSR
   * @deprecated use SystemSource enum
   */
  @Deprecated
public static final String WEBCSR         = SystemSource.WEBCSR.getName();
  /**
   * Defines sorce system to be HANDSET
   * @deprecated use SystemSource enum
   */
  @Deprecated
public static final String HANDSET        = SystemSource.HANDSET.getName();
  /**
   * Defines sorce system to be BATCH
   * @deprecated use SystemSource enum
   */
  @Deprecated
public static final String BATCH          = SystemSource.BATCH.getName();
  

  /**
   * If soource system is IVR or not.
   * @param source Source system name
   */
  public static boolean isIvrSystem(final String source) {

      // Enum constants are single instances, so == is an exact match. Null and unknown names go
      // through SystemSource.getSystemSource like any other.
      if(getSystemSource(source) == SystemSource.IVR) {
          return true;
      } else {
          return false;
      }
  }
  
  /**
   * If soource system is WEBCSR or not.
   * @param source Source system name
   */
  public static boolean isCSRSystem(final String source) {

      if(getSystemSource(source) == SystemSource.WEBCSR) {
          return true;
      } else {
          return false;
      }
  }
  
  /**
   * Check source supported or not.
   * 
   * @param sourceSystem
   *            the source system name
   * @return true if source correct.
   */
  public static boolean doesSourceSystemExist(final String sourceSystem) {      
     // Any name that SystemSource maps to UNRECOGNIZED counts as unsupported.
     return getSystemSource(sourceSystem) != SystemSource.UNRECOGNIZED; 
  }

  /**
   * 
   * @param source System Source string
   * @return SystemSource representation of this String.
   */
  private static SystemSource getSystemSource(String source) {
      // Every check here goes through this one lookup, so the mapping from string to enum lives
      // only in SystemSource.
      return SystemSource.getSystemSource(source);
  }



}
