/*
 * Immutable record for one activity entry, with every field, including the count and picture URLs,
 * held as a String.
 */
package com.brirador.home.bean

data class ActivityItem(val count: String,
                        val date: String,
                        val name: String,
                        val pictureUrls: String,
                        val precinctName: String)
