/*
 * Shows an image loaded from a FileSource through Coil, with both AsyncImage overloads feeding
 * into loadFileImage. loadFileImage builds an ImageRequest for the source's file and draws it with
 * the process-wide singleton loader. The FileSourceStable overload first unwraps to the plain
 * source. Both overloads crop by default instead of fitting and always keep the crossfade on. One
 * color painter, when given, fills the loading, error and fallback slots.
 */
package ru.galnelio.core_common.compose

import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition
import coil3.transition.Transition
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable

/**
 * Loads image from [fileSource] with support for internal and external storages
 */
@Composable
fun loadFileImage(
    modifier: Modifier,
    fileSource: FileSource,
    placeholder: Placeholder? = null,
    crossfade: Boolean = true,
    scale: ContentScale = ContentScale.Fit
) {
    // Keyed on fileSource, so the file is pulled out again only when the source changes; both
    // branches yield its file, so internal and external storage load identically.
    val data = remember(fileSource) {
        when (fileSource) {
            is FileSource.External -> fileSource.file
            is FileSource.Internal -> fileSource.file
        }
    }

    // Without a placeholder all three image slots get null, so nothing is drawn while loading or
    // on failure.
    val placeholderPainter = when (placeholder) {
        is Placeholder.FromColor -> rememberAsyncImagePainter(ColorDrawable(placeholder.color.toArgb()))
        null -> null
    }
    val context = LocalContext.current
    // With crossfade the new image fades in over 200 ms; NONE swaps it in with no animation.
    val request = ImageRequest.Builder(context)
        .data(data)
        .transitionFactory(if (crossfade) CrossfadeTransition.Factory(durationMillis = 200) else Transition.Factory.NONE)
        .build()
    val loader = SingletonImageLoader.get(context)

    AsyncImage(
        contentDescription = null,
        model = request,
        modifier = modifier,
        placeholder = placeholderPainter,
        error = placeholderPainter,
        fallback = placeholderPainter,
        contentScale = scale,
        alignment = Alignment.Center,
        imageLoader = loader
    )
}

/**
 * Changes the default scale from Fit to Crop and leaves crossfade at its default of true.
 */
@Composable
fun AsyncImage(
    modifier: Modifier,
    source: FileSource,
    placeholder: Placeholder? = null,
    contentScale: ContentScale = ContentScale.Crop
) = loadFileImage(modifier = modifier, fileSource = source, placeholder = placeholder, scale = contentScale)

@Composable
fun AsyncImage(
    modifier: Modifier,
    source: FileSourceStable,
    placeholder: Placeholder? = null,
    contentScale: ContentScale = ContentScale.Crop
) = AsyncImage(modifier = modifier, source = source.source, placeholder = placeholder, contentScale = contentScale)
