/*
 * Plain record of a notice: title, category, picture and link URLs, activity and vote times, a
 * point value, rule settings and several boolean flags. All times are kept as strings exactly as
 * given.
 */
package com.brirador.common.bean.home

/**
 * Unlike the goods beans, no parameter has a default and the class is not Serializable, so all 23
 * values must be supplied at construction.
 */
data class NoticeBean(
    val ActivityEndTime: String,
    val ActivityOnTime: Boolean,
    val ActivityStartTime: String,
    val AppId: String,
    val Category: Int,
    val CategoryName: String,
    val CreateTime: String,
    val NoticeCategory: String,
    val NoticeID: Int,
    val PicUrl: String,
    val PicUrlWeb: String,
    val Point: Int,
    val PublishDate: String,
    val RuleCategory: Int,
    val RuleValue: String,
    val Title: String,
    val Url: String,
    val VoteEndTime: String,
    val color: String,
    val companyAppId: String,
    val needLimit: Boolean,
    val originalAppletId: String,
    val useReportConfig: Boolean
)
