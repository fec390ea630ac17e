/*
 * Supplies the metadata object for the list item at a given adapter position.
 */
package ru.galnelio.core_recyclerview.adapter;

public interface MetaDataProvider {
    ListItemMetaData getItemMetaData(int position);
}
