/*
 * Binds city entries to rows that show the city name, plus a letter header on each row whose first
 * letter of PY differs from the row above.
 */
package com.brirador.home.myhouse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirador.common.bean.home.CityBean
import com.brirador.home.R

class CitySelectAdapter(resLayId: Int) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(resLayId) {

    override fun convert(helper: BaseViewHolder, item: CityBean) {
        if (helper.adapterPosition == 0) {
            helper.setText(R.id.tv_city_index, item.PY?.substring(0, 1))
            helper.setVisible(R.id.tv_city_index, true)
        } else {
            // Checks the first letter of PY against the previous row's. The header shows only when
            // the letter changes, so data must be sorted by PY to get one header per letter. For
            // example, PY values "BJ", "BD" and "CD" give a B header on the first row and a C
            // header on the third.
            if (item.PY?.substring(0, 1) != data[helper.adapterPosition - 1].PY.substring(0, 1)) {
                helper.setText(R.id.tv_city_index, item.PY?.substring(0, 1))
                helper.setVisible(R.id.tv_city_index, true)
            } else {
                helper.setGone(R.id.tv_city_index, true)
            }
        }
        helper.setText(R.id.tv_city_name, item.CityName)
    }
}
