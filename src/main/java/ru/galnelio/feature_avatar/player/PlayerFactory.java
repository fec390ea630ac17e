/*
 * Declares no methods, so implementers need not add any members.
 */
package ru.galnelio.feature_avatar.player;

public interface PlayerFactory {
}
