/*
 * Gives the app's push-message permission name as a string constant.
 */
package com.landerix.study;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.landerix.study.permission.JPUSH_MESSAGE";
  }
}
