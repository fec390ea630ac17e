package ru.galnelio.feature_text_parser_impl;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

/**
 * Each call makes a new movement method, so every view keeps its own pressed-link state.
 */
public final class MovementMethodFactoryImpl implements MovementMethodFactory {
    @Override
    public BetterLinkMovementMethod getMovementMethod(int highlightColor) {
        return new BetterMovementMethodImpl(highlightColor);
    }
}
