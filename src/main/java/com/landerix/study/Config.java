/*
 * Holds a compile-time debug switch; the join debug flag is off.
 */
package com.landerix.study;

public class Config {

  public static final boolean DEBUG_JOIN = false;
}
