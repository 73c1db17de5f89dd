/*
 * Holds three public int constants with values 0, 1 and 2.
 */
package com.brirador.ability;

public class BR {
    public static final int _all = 0;
    public static final int message = 1;
    public static final int viewModel = 2;
}
