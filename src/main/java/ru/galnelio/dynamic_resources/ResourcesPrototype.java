/*
 * Base for resource sets with a variant; each instance owns its own serializer, and register adds
 * a color resource to that serializer's ordered set, ignoring one equal to a resource already
 * registered.
 */
package ru.galnelio.dynamic_resources;

import ru.galnelio.dynamic_colors_impl.ColorResource;

public abstract class ResourcesPrototype<V extends ResourcesPrototype.Variant> {
    public final DynamicResources<?, ?> dynamicResources;

    public final ResourceSerializator serializer;

    public interface Variant {
        String getName();
    }

    public ResourcesPrototype(DynamicResources<?, ?> dynamicResources) {
        this.dynamicResources = dynamicResources;
        this.serializer = new ResourceSerializator();
    }

    public abstract V getVariant();

    public final void register(ColorResource colorResource) {
        this.serializer.registeredResources.add(new ResourceSerializator.RegisteredResource(colorResource));
    }
}
