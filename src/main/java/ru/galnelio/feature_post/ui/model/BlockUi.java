/*
 * Common type for post block models; it declares no methods.
 */
package ru.galnelio.feature_post.ui.model;

public interface BlockUi
{

}
