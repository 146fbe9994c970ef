/*
 * Declares two fixed integer constants, 0 and 1, for lookup by name.
 */
package com.nornerix.mbankcore;

public class BR {
  public static final int _all = 0;

  public static final int paymentdetailModel = 1;
}
