package com.brirador.common;

public class BR {
    /**
     * Same three constants and values as the other BR class in com.brirador.ability.
     */
    public static final int _all = 0;
    public static final int message = 1;
    public static final int viewModel = 2;
}
