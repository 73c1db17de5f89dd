/*
 * Fixed integer ids 0, 1 and 2 for three bindable property names.
 */
package com.brirador.tuya;

public class BR {
  public static final int _all = 0;

  public static final int message = 1;

  public static final int viewModel = 2;
}
