/*
 * Moshi adapter for String that reads a JSON null as an empty string and writes any value, null
 * included, unchanged.
 */
package com.brirador.common.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object NullStringAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String {
        if (reader.peek() != JsonReader.Token.NULL) {
            return reader.nextString()
        }
        // The null token must be consumed; otherwise the reader stays on it and the next read in
        // the object fails.
        reader.nextNull<Unit>()
        return ""   // null 转为空字符串
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
