/*
 * A static helper activates a subsite by casting the Auth to AuthImpl, so any other implementation
 * fails the cast.
 */
package ru.galnelio.osnova.modules.auth;

import ru.galnelio.osnova.db.entities.DBSubsite;

public interface Auth {
    static void activateSubsite(Auth auth, DBSubsite subsite) {
        ((AuthImpl) auth).switchSubsite(subsite, true);
    }

    interface AuthCallback {
    }
}
