/*
 * Empty marker type, implemented by the promo and default metadata classes.
 */
package ru.galnelio.core_recyclerview.adapter;

public interface ListItemMetaData {
}
