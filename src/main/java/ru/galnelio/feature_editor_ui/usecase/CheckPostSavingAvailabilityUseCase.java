package ru.galnelio.feature_editor_ui.usecase;

import java.util.List;

import javax.inject.Inject;

import ru.galnelio.feature_editor_ui.post.block.CodeBlock;
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock;
import ru.galnelio.feature_editor_ui.post.block.ListBlock;
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock;
import ru.galnelio.feature_editor_ui.post.block.PostBlock;
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock;
import ru.galnelio.feature_editor_ui.post.block.TitleBlock;
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock;

public final class CheckPostSavingAvailabilityUseCase {

    /**
     * This empty injectable constructor lets Dagger build the use case without any module binding.
     */
    @Inject
    public CheckPostSavingAvailabilityUseCase() {
    }

    /**
     * A post can be saved once it holds something: a title or a text block with non-blank text, or
     * any block that is not text (media, quiz, embed, ...).
     */
    public final boolean invoke(List<? extends PostBlock> blocks) {
        for (PostBlock block : blocks) {
            if (hasContent(block)) return true;
        }
        return false;
    }

    private static boolean hasContent(PostBlock block) {
        if (block instanceof TitleBlock) return !((TitleBlock) block).getText().isBlank();
        if (block instanceof TypographyBlock) return !((TypographyBlock) block).getHtml().isBlank();
        if (block instanceof HeaderBlock) return !((HeaderBlock) block).getText().isBlank();
        if (block instanceof QuoteBlock) return !((QuoteBlock) block).getHtml().isBlank();
        if (block instanceof CodeBlock) return !((CodeBlock) block).getText().isBlank();
        if (block instanceof ListBlock) {
            for (String item : ((ListBlock) block).getItems()) {
                if (!item.isBlank()) return true;
            }
            return false;
        }
        // The original post of a repost is not content of its own.
        return !(block instanceof OriginalPostBlock);
    }
}
