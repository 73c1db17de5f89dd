/*
 * Holds the router names for the country list and area select screens.
 */
package com.tuya.smart.country.select;

public final class CountrySelectRouter {

    private CountrySelectRouter() {
    }

    public static final String ACTIVITY_COUNTRY_LIST = "country_list";
    public static final String ACTIVITY_AREA_SELECT = "area_select";
}
