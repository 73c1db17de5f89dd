/*
 * Integer keys for data-binding variables, numbered from zero upward.
 */
package com.brirador.user;

public class BR {
  public static final int _all = 0;

  public static final int message = 1;

  public static final int viewModel = 2;
}
