/*
 * Wraps a list of category beans in a public data field, which stays null until assigned.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

public class CategoryResponseBean {
    public List<TuyaCommunityWorkOrderCategoryBean> data;
}
