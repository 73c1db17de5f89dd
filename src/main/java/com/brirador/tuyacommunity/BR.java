package com.brirador.tuyacommunity;

/**
 * In the BR file there is an int id for each variable in your layout that has a {@code name} attribute.
 * Any variable without a name will not have an entry generated here and will not be able to be used in data binding.
 * These BR entries will all contain unique values.
 */
public class BR {
  /**
   * Id 0 is the catch-all entry; the named variable ids that follow start at 1 and stay unique.
   */
  public static final int _all = 0;

  public static final int message = 1;

  public static final int viewModel = 2;
}
