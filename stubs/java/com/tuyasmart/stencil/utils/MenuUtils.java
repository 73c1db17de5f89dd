/*
 * Stand-in for the vendor stencil's menu helper (the vendor's SDK is not served), written from the
 * callers: menu items become the rows of an information page.
 */
package com.tuyasmart.stencil.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public final class MenuUtils {
    private MenuUtils() {
    }

    public static ArrayList<MenuBean> IMenuBeansChangeToMenuBeen(List<IMenuBean> items) {
        ArrayList<MenuBean> rows = new ArrayList<>();
        if (items == null) return rows;
        for (IMenuBean item : items) rows.add(new MenuBean(item.getTitle(), item.getValue()));
        return rows;
    }
}
