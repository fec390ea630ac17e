/*
 * Holds a single shared instance, created once when the class is initialized; the private
 * constructor prevents any other instances.
 */
package ru.galnelio.osnova.mvvm.companies.model;

public final class CompanyCategoryIcons {
    public static final CompanyCategoryIcons INSTANCE;

    private CompanyCategoryIcons() {
    }

    static {
        INSTANCE = new CompanyCategoryIcons();
    }
}
