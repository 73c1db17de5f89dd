/*
 * Stand-in for the vendor app shell's tab entry (the vendor's SDK is not served), written from the
 * callers: its name, the class that makes it (tabGetter), its web address, and its position among
 * the tabs with pages.
 */
package com.tuya.smart.appshell.config;

public class TabConfig {
    public String name;
    public String tabGetter;
    public String url;
    public int index;
}
