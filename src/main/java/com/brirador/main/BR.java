/*
 * Integer ids for binding variables: _all is 0, message is 1 and viewModel is 2.
 */
package com.brirador.main;

public class BR {
  public static final int _all = 0;
  public static final int message = 1;
  public static final int viewModel = 2;
}
