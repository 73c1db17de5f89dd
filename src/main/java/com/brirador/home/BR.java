/*
 * Numeric ids for data-binding variables; _all is 0.
 */
package com.brirador.home;

public class BR {
  public static final int _all = 0;

  public static final int message = 1;

  public static final int viewModel = 2;
}
