/*
 * Keeps the color resources registered for serialization in a LinkedHashSet, which drops
 * duplicates and keeps first-registration order. Each entry wraps one ColorResource and delegates
 * equality and hashing to it, so wrappers around equal resources collapse into one element.
 */
package ru.galnelio.dynamic_resources;

import java.util.LinkedHashSet;

import ru.galnelio.dynamic_colors_impl.ColorResource;

public final class ResourceSerializator {
    public final LinkedHashSet<RegisteredResource> registeredResources = new LinkedHashSet<>();

    public static final class RegisteredResource {
        public final ColorResource resource;

        public RegisteredResource(ColorResource resource) {
            this.resource = resource;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof RegisteredResource) && this.resource.equals(((RegisteredResource) obj).resource)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // The constant offset changes no equality outcome; the hash still follows only the
            // resource, as equals does.
            return this.resource.hashCode() - 1177623434;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "RegisteredResource(serializationName=accent, resource=" + this.resource + ")";
        }
    }
}
