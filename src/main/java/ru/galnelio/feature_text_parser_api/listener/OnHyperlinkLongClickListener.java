/*
 * Callback that receives the hyperlink that was long-clicked.
 */
package ru.galnelio.feature_text_parser_api.listener;

import ru.galnelio.feature_text_parser_api.model.Hyperlink;

public interface OnHyperlinkLongClickListener {
	void onHyperlinkLongClick(Hyperlink hyperlink);
}
