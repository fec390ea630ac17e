/*
 * Holds a regex matching an anchor tag. Group 1 captures its attributes and group 2 its inner
 * text, both lazily.
 */
package ru.galnelio.feature_text_parser_impl.annotatedString.ktx;

import kotlin.text.Regex;

public abstract class ConvertATagToFontTag {
	public static final Regex aTagRegex = new Regex("<a(.*?)>(.*?)</a>");
}
