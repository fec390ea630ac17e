package ru.galnelio.core_utils.serialization

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.messenger.Channel

/** How the app's one Json reads server answers: unknown keys, nulls for defaults, [] for an absent object, loose numbers. */
class JsonConfigurationTest {

    @Test
    fun looseAnswersDecodeToTheModelsDefaults() {
        val entry = jsonConfiguration.decodeFromString(EntryV2.serializer(),
            """{"id":5,"title":"T","commentsSeenCount":[],"etcControls":[],"isPinned":null,"unknown":{"x":1}}""")
        assertEquals(EntryV2(id = 5, title = "T"), entry)
    }

    @Test
    fun messengerTimesAcceptStringsFractionsAndNull() {
        val channel = jsonConfiguration.decodeFromString(Channel.serializer(),
            """{"idOriginal":"c1","dtCreated":"12.9","dtUpdated":3.7,"dtLeave":null}""")
        assertEquals(listOf(12L, 3L, 0L), listOf(channel.dtCreated, channel.dtUpdated, channel.dtLeave))
    }
}
