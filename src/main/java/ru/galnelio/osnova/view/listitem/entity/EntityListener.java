/*
 * Callback that receives the key of a clicked entity.
 */
package ru.galnelio.osnova.view.listitem.entity;

public interface EntityListener {
    void onEntityClick(String entityKey);
}
