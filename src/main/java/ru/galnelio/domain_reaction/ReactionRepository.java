/*
 * Reaction repository interface; GetUserReactionsUseCase receives an instance through its
 * constructor.
 */
package ru.galnelio.domain_reaction;

public interface ReactionRepository {
}
