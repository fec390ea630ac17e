/*
 * Fills a class serial descriptor with two elements taken from the two serializers. They are named
 * key and value for kind 0, and first and second for any other kind.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class KeyValueDescriptorBuilder(val firstSerializer: KSerializer<*>, val secondSerializer: KSerializer<*>, val kind: Int) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // Elements get indices in the order they are added, so the first serializer is
                // always index 0.
                builder.element("key", firstSerializer.descriptor)
                builder.element("value", secondSerializer.descriptor)
            }

            else -> {
                builder.element("first", firstSerializer.descriptor)
                builder.element("second", secondSerializer.descriptor)
            }
        }
    }
}
