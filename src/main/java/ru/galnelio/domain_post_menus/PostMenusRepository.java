/*
 * Post menus repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_post_menus;

public interface PostMenusRepository {
}
