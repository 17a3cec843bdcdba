package com.evbetra.intelligence;

public final class Manifest {
  /**
   * Custom permission names; each one starts with the package prefix com.evbetra.intelligence.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.evbetra.intelligence.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.evbetra.intelligence.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.evbetra.intelligence.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.evbetra.intelligence.permission.MIPUSH_RECEIVE";
  }
}
