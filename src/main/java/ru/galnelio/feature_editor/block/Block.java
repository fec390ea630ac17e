/*
 * Contract for an editor block identified by a string id.
 */
package ru.galnelio.feature_editor.block;

public interface Block {

    String getId();

}
