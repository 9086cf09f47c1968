package com.valdanex.cashreader.code.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

/**
 * An answer of the redemption API as it travels: the tree names its elements with hidden strings,
 * so each property's name is swapped for its hidden name on the way out and back on the way in.
 */
class HiddenNames<T : Any>(base: KSerializer<T>, private val names: Map<String, String>) : JsonTransformingSerializer<T>(base) {
    override fun transformSerialize(element: JsonElement) = rename(element, names)

    override fun transformDeserialize(element: JsonElement) = rename(element, names.entries.associate { it.value to it.key })

    private fun rename(element: JsonElement, map: Map<String, String>) = JsonObject(element.jsonObject.mapKeys { map[it.key] ?: it.key })
}
