/*
 * Holds three fixed integer ids, 0 to 2, for _all, data and vm.
 */
package com.selrivex.rockstar;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int vm = 2;
}
