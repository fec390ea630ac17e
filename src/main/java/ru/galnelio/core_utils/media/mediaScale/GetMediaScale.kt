package ru.galnelio.core_utils.media.mediaScale

/*
    Scales image inside it's view/texture view to fill the parent view
   If targetRatio > mediaRatio - parent is wider than video, scaleY will be out of default

    yOffset - in percents - end Y position relative to hole view height
 */
public fun getMediaScale(
    targetHeight: Float,
    targetWidth: Float,
    mediaHeight: Float,
    mediaWidth: Float,
    yOffset: Int
): MediaScale? {
    if (mediaHeight == 0f || mediaWidth == 0f)
        return null

    val targetRatio = targetWidth / targetHeight
    val mediaRatio = mediaWidth / mediaHeight

    var scaleX = 1f
    var scaleY = 1f

    // Only one axis is scaled up; the other stays 1. E.g. target ratio 2, media ratio 1 gives
    // scaleY 2.
    if (targetRatio > mediaRatio) scaleY = mediaHeight / mediaWidth * targetRatio
    else scaleX = mediaRatio / targetRatio

    // yOffset 50 on height 400 gives endY 200.
    val endY = targetHeight * (yOffset / 100f)

    return MediaScale(scaleX, scaleY, endY)
}
