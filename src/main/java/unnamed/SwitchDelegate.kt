/*
 * A single class implements many single-method callback interfaces, and the kind given at
 * construction picks the branch in the methods that have more than one behavior. The other methods
 * ignore kind and always act the same way. Most branches cast the untyped argument to the type
 * that branch expects, so passing the wrong type for a given kind throws ClassCastException. The
 * copy constructor does not read its argument and always sets kind to 4.
 */
package unnamed

import android.app.UiModeManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ShouldPauseCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.PsExtractor
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMultiset
import com.google.common.collect.Lists
import com.google.common.collect.Maps
import com.google.common.net.MediaType
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.N7
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_mediapicker_impl.listitem.MediaPickerCameraListItem
import timber.log.Timber

/**
 * Набор небольших обработчиков в одном классе; [kind] выбирает поведение
 * */
class SwitchDelegate(val kind: Int) : Id3Decoder.FramePredicate,
				ShouldPauseCallback,
				Consumer<Any>,
				LoudnessCodecController.LoudnessParameterUpdateListener,
				Maps.EntryTransformer<Any?, Any?, Any?>,
				ShapeAppearanceModel.CornerSizeUnaryOperator,
				MediaCodecSelector,
				ListenerSet.Event<Any>,
				Function<Any?, Any?>,
				MediaPickerCameraListItem.Listener,
				Transformer<Any?, Any?>,
				ExtractorsFactory,
				FunctionWithThrowable<Any?, Any?>,
				Deferred.DeferredHandler<Any>,
				WCompatUtil.OnLayoutParamsUpdate,
				OnApplyWindowInsetsListener,
				OnFailureListener {

	constructor(other: SwitchDelegate) : this(4)

	override fun onClick() {
	}

	/**
	 * Returns false for every kind.
	 */
	override fun shouldPause(): Boolean {
		return false
	}

	/**
	 * Passes the three arguments straight through and lets a DecoderQueryException propagate to
	 * the caller.
	 */
	@Throws(MediaCodecUtil.DecoderQueryException::class)
	override fun c(requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean, mimeType: String?): MutableList<MediaCodecInfo> {
		return MediaCodecUtil.d(requiresSecureDecoder, requiresTunnelingDecoder, mimeType)
	}

	/**
	 * The key is not used, and the value must be a Collection or the cast throws.
	 */
	override fun transformEntry(key: Any?, value: Any?): Any? {
		return ImmutableMultiset.t(value as Collection<*>)
	}

	override fun apply(size: CornerSize): CornerSize {
		// Only absolute sizes are replaced, by a ClampedCornerSize built from them; any other
		// CornerSize is returned as the same object.
		if (size is AbsoluteCornerSize) {
			return ClampedCornerSize(size.a)
		}
		return size
	}

	override fun evaluate(
		majorVersion: Int,
		id0: Int,
		id1: Int,
		id2: Int,
		id3: Int,
	): Boolean {
		// Kind 0 rejects every frame. For other kinds with major version 2, the fourth id is not
		// checked, so any fourth value passes once the first three match.
		return when (kind) {
			0 -> false
			// кадры COMM и MLLT (в версии 2 — COM и MLL)
			else -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
					|| id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
		}
	}

	/**
	 * Does nothing for every kind.
	 */
	override fun handle(provider: Provider<Any>) {
	}

	override fun apply(o: Any?): Any? {
		// Kinds 9, 10, 11, 13, 14, 15, 16 and 18 have their own branches, and every other kind,
		// including 12, takes the last branch, which casts to UiModeManager.
		return when (kind) {
			9 -> {
				val key = o as StreamKey
				val bundle = Bundle()
				val firstIndex = key.a
				// Zero values are left out of the bundle, so a reader must treat a missing key as
				// 0 to rebuild the same StreamKey.
				if (firstIndex != 0) {
					bundle.putInt(StreamKey.d, firstIndex)
				}
				val secondIndex = key.b
				if (secondIndex != 0) {
					bundle.putInt(StreamKey.e, secondIndex)
				}
				val thirdIndex = key.c
				if (thirdIndex != 0) {
					bundle.putInt(StreamKey.f, thirdIndex)
				}
				bundle
			}
			10 -> {
				val configuration = o as MediaItem.SubtitleConfiguration
				val bundle = Bundle()
				// The uri is always written, while the other fields are written only when non-null
				// or non-zero, which kind 11 reverses.
				bundle.putParcelable(MediaItem.SubtitleConfiguration.h, configuration.uri)
				val firstText = configuration.b
				if (firstText != null) {
					bundle.putString(MediaItem.SubtitleConfiguration.i, firstText)
				}
				val secondText = configuration.c
				if (secondText != null) {
					bundle.putString(MediaItem.SubtitleConfiguration.j, secondText)
				}
				val firstFlags = configuration.d
				if (firstFlags != 0) {
					bundle.putInt(MediaItem.SubtitleConfiguration.k, firstFlags)
				}
				val secondFlags = configuration.e
				if (secondFlags != 0) {
					bundle.putInt(MediaItem.SubtitleConfiguration.l, secondFlags)
				}
				val thirdText = configuration.f
				if (thirdText != null) {
					bundle.putString(MediaItem.SubtitleConfiguration.m, thirdText)
				}
				val fourthText = configuration.g
				if (fourthText != null) {
					bundle.putString(MediaItem.SubtitleConfiguration.n, fourthText)
				}
				bundle
			}
			11 -> {
				val bundle = o as Bundle
				// A bundle without the uri throws NullPointerException here, while missing ints
				// read as 0 and missing strings read as null.
				val uri = bundle.getParcelable<Uri>(MediaItem.SubtitleConfiguration.h)!!
				val firstText = bundle.getString(MediaItem.SubtitleConfiguration.i)
				val secondText = bundle.getString(MediaItem.SubtitleConfiguration.j)
				val firstFlags = bundle.getInt(MediaItem.SubtitleConfiguration.k, 0)
				val secondFlags = bundle.getInt(MediaItem.SubtitleConfiguration.l, 0)
				val thirdText = bundle.getString(MediaItem.SubtitleConfiguration.m)
				val fourthText = bundle.getString(MediaItem.SubtitleConfiguration.n)
				val builder = MediaItem.SubtitleConfiguration.Builder()
				builder.uri = uri
				builder.b = MimeTypes.n(firstText)
				builder.c = secondText
				builder.d = firstFlags
				builder.e = secondFlags
				builder.f = thirdText
				builder.g = fourthText
				MediaItem.SubtitleConfiguration(builder)
			}
			13 -> {
				var s = o as String
				// Значение берётся в кавычки, если оно пустое или не является токеном
				if (!MediaType.g.j(s) || s.isEmpty()) {
					// The extra 16 chars of capacity leave room for the two quotes and a few
					// escapes; the builder still grows if more is needed.
					val builder = StringBuilder(s.length + 16)
					builder.append('"')
					for (index in 0 until s.length) {
						val ch = s[index]
						// Carriage return, backslash and double quote get a leading backslash, so
						// a"b becomes "a\"b" with quotes around it, and an empty value becomes two
						// quote chars.
						if (ch == '\r' || ch == '\\' || ch == '"') {
							builder.append('\\')
						}
						builder.append(ch)
					}
					s = builder.append('"').toString()
				}
				s
			}
			// Does the same conversion as transformEntry, applied to the argument itself.
			14 -> ImmutableMultiset.t(o as Collection<*>)
			15 -> {
				val trackGroups: ImmutableList<*> = (o as MediaPeriod).q().b
				ImmutableList.w(Lists.b(TransformFunction(11), trackGroups))
			}
			16 -> {
				val extension = o as MessagingClientEventExtension
				val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
				val stream = ByteArrayOutputStream()
				// The bytes go into memory, and if an IOException does occur, whatever was written
				// up to that point is returned.
				try {
					encoder.encode(extension, stream)
				} catch (e: IOException) {
					// запись идёт в память, ошибка не ожидается
				}
				stream.toByteArray()
			}
			// The argument is only cast and returned unchanged, so anything that is not a Track
			// throws ClassCastException.
			18 -> o as Track
			else -> N7.a(o as UiModeManager)
		}
	}

	/**
	 * Ignores kind and starts an orderly shutdown without waiting for running tasks to finish.
	 */
	override fun accept(o: Any) {
		(o as ExecutorService).shutdown()
	}

	override fun createExtractors(): Array<Extractor> {
		// Kind 19 gives an MP4 extractor with subtitle parsing unsupported, 21 an Ogg extractor
		// and any other kind a program stream extractor, with new instances on each call.
		return when (kind) {
			19 -> arrayOf<Extractor>(Mp4Extractor(16, SubtitleParser.Factory.UNSUPPORTED))
			21 -> arrayOf<Extractor>(OggExtractor())
			else -> arrayOf<Extractor>(PsExtractor())
		}
	}

	override fun invoke(listener: Any) {
		// Kind 7 makes its own call on the listener, and every other kind reports a volume of 0.
		when (kind) {
			7 -> (listener as Player.Listener).t(1)
			else -> (listener as Player.Listener).onVolumeChanged(0.0f)
		}
	}

	override fun onApplyWindowInsets(
		v: View,
		insets: WindowInsetsCompat,
	): WindowInsetsCompat {
		val systemInsets = insets.getInsets(519)
		val bottom = systemInsets.bottom
		// Top padding is forced to 0 and bottom padding takes the inset's bottom, while left and
		// right keep their values; the insets are returned unchanged.
		v.setPadding(v.paddingLeft, 0, v.paddingRight, bottom)
		return insets
	}

	override fun updateLayoutParams(
		params: ViewGroup.MarginLayoutParams,
		insets: Insets,
		paddingLayoutParams: Boolean,
		bottomMargin: Int,
		topMargin: Int,
	) {
		// Only the two margins are applied, and the insets and the padding flag are not read.
		params.bottomMargin = bottomMargin
		params.topMargin = topMargin
	}

	override fun onFailure(e: Exception) {
		// Kinds 26, 27 and 28 each log their own message, and every other kind logs the activation
		// message, so the kind chosen at registration decides the text.
		when (kind) {
			26 -> Timber.e(e, "Error setting defaults")
			27 -> Timber.e(e, "Error setting config settings")
			28 -> Timber.e(e, "Error fetching remote config")
			else -> Timber.e(e, "Error activating remote config")
		}
	}
}
