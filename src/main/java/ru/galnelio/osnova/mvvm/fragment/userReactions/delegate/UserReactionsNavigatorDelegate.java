/*
 * Contract with one method, openReactions, taking a single int, Id.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions.delegate;

public interface UserReactionsNavigatorDelegate {
    void openReactions(int Id);
}
