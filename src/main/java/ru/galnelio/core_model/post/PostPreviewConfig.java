/*
 * Stateless singleton; the private constructor leaves instance as its only object.
 */
package ru.galnelio.core_model.post;

public final class PostPreviewConfig {
    public static final PostPreviewConfig instance = new PostPreviewConfig();

    private PostPreviewConfig() {}
}
