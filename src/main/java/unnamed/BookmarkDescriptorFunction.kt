/*
 * Acts by mode: mode 0 returns true for any input, and every other mode treats the argument as a
 * ClassSerialDescriptorBuilder, declares three elements on it and returns Unit.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

class BookmarkDescriptorFunction(val mode: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            // Mode 0: accepts every zip entry
            0 -> true
            else -> {
                // The cast throws ClassCastException for any other argument.
                val builder = value as ClassSerialDescriptorBuilder
                builder.apply {
                    element("type", String.serializer().descriptor, emptyList(), false)
                    element("date", Long.serializer().descriptor, emptyList(), false)
                    // Only data is marked optional and nullable; type and date are required String
                    // and Long elements.
                    element("data", JsonElement.serializer().nullable.descriptor, emptyList(), true)
                }
                Unit
            }
        }
    }
}
