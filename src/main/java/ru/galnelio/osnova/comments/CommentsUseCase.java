/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package ru.galnelio.osnova.comments;

public interface CommentsUseCase {
}
