/*
 * Integer ids for the binding properties _all, message and viewModel.
 */
package com.brirador.smartlife;

public class BR {
    public static final int _all = 0;
    public static final int message = 1;
    public static final int viewModel = 2;
}
