/*
 * Marker interface with no members; an activity's component is cast to it before injection.
 */
package ru.galnelio.feature_gallery;

public interface GalleryActivity_GeneratedInjector {

}
