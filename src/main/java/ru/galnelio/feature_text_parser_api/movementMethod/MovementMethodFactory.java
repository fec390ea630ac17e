package ru.galnelio.feature_text_parser_api.movementMethod;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Makes a link movement method that highlights a pressed link with highlightColor.
 */
public interface MovementMethodFactory {
    BetterLinkMovementMethod getMovementMethod(int highlightColor);
}
