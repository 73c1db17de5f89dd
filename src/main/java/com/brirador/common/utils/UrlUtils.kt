package com.brirador.common.utils

import com.brirador.common.global.LocalManager

/**
 * Builds the addresses of the H5 pages the app opens: each page is told who is asking (owner,
 * precinct and house) in its query.
 */
object UrlUtils {

    /**
     * The URL ready for one more query parameter: ends with "?" when it has no query yet, else
     * with "&" (nothing is added when it already ends with either).
     */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        return when {
            url.endsWith("?") || url.endsWith("&") -> url
            // Only a "?" after the last "#" counts: "a/#/p?x=1" gets "&", but "a?x=1#/p" gets "?",
            // since its query lies before the fragment.
            url.substringAfterLast('#').contains('?') -> "$url&"
            else -> "$url?"
        }
    }

    /**
     * The URL with the signed-in owner's OwnerID, PrecinctID and HouseID added to its query;
     * callers may append more "&name=value" pairs to the builder.
     */
    @JvmStatic
    fun urlWithParam(url: String): StringBuilder {
        val local = LocalManager.getInstance()
        // Values are appended as they are, without URL encoding.
        return StringBuilder(normalizeUrl(url))
            .append("OwnerID=").append(local.ownerId)
            .append("&PrecinctID=").append(local.precinctId)
            .append("&HouseID=").append(local.houseId)
    }
}
