/*
 * Declares no methods, so implementers share only this type.
 */
package ru.galnelio.feature_post.view;

public interface PostPlayerControls {
}
