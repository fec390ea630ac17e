/*
 * Declares no members; implementers are grouped solely under this common type.
 */
package ru.galnelio.osnova.sdk.model.blocks;

public interface PostBlockDto {}
