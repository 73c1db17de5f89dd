/*
 * Stand-in for the vendor app shell's tab file (the vendor's SDK is not served), written from the
 * callers: the tabs and the one selected first.
 */
package com.tuya.smart.appshell.model;

import com.tuya.smart.appshell.config.TabConfig;

import java.util.List;

public class TabModule {
    public List<TabConfig> tabList;
    public String defaultSelect;
}
