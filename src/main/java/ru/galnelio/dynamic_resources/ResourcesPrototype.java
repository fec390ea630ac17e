package ru.galnelio.dynamic_resources;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_colors_impl.ColorResource;
import ru.galnelio.dynamic_colors_impl.DynamicColorsImpl;

/**
 * Each prototype builds its own serializator in the constructor, so registrations never mix
 * between instances.
 */
public abstract class ResourcesPrototype<V extends ResourcesPrototype.Variant> {
    public final DynamicColorsImpl dynamicColors;

    public final ResourceSerializator serializator;

    public interface Variant {
    }

    public ResourcesPrototype(DynamicColorsImpl dynamicColorsImpl) {
        this.dynamicColors = dynamicColorsImpl;
        this.serializator = new ResourceSerializator();
    }

    public abstract ColorResources.Variants variants();

    /**
     * Registrations keep their call order, and a resource equal to one already registered leaves
     * the set unchanged.
     */
    public final void register(ColorResource colorResource) {
        ResourceSerializator resourceSerializator = this.serializator;
        resourceSerializator.resources.add(new ResourceSerializator.RegisteredResource(colorResource));
    }
}
