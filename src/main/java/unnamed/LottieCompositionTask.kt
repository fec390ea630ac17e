/*
 * Runs one of three blocking jobs as a Callable, chosen by kind. Kind 0 loads a Lottie composition
 * from a URL, reading the disk network cache first when a cache key is given and falling back to
 * the network, then stores the result under that key. Kind 1 hands the key straight to a factory
 * call, and kind 2 runs two work database queries for a key. The network fetcher and its cache are
 * built lazily and kept in L.a and L.b, shared by every task.
 */
package unnamed

import android.content.Context
import android.util.Pair
import androidx.room.util.performBlocking
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTagDao_Impl
import com.airbnb.lottie.L
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.model.LottieCompositionCache
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.NetworkCache
import com.airbnb.lottie.network.NetworkFetcher
import com.airbnb.lottie.utils.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

// Classes list:
// LottieCompositionTask
class LottieCompositionTask private constructor(
    val kind: Int,
    val owner: Any,
    val key: String,
    val data: Serializable?
) : Callable<Any?>
{
    /**
     * Context callers choose kind 0 or 1; the cache key, possibly null, travels in data.
     */
    constructor(kind: Int, context: Context, key: String, cacheKey: String?) : this(kind, context, key, cacheKey as Serializable?)

    /**
     * Fixes kind 2; the list passed in is filled in place, so the caller sees the added rows after
     * call.
     */
    constructor(owner: Processor, data: ArrayList<*>, key: String) : this(2, owner, key, data)
    
    override fun call(): Any?
    {
        return when (kind) 
        {
            0 -> 
            {
                val context = owner as Context
                val cacheKey = data as String?
                val fetcher = networkFetcher(context)
                
                // A null cache key skips both the disk read and the store below; a cache miss
                // falls back to the network.
                val cached = if (cacheKey != null) fetchFromCacheSync(context, fetcher, key, cacheKey) else null
                val result = if (cached != null) LottieResult(cached) else fetchSync(context, fetcher, key, cacheKey)
                if (cacheKey != null) 
                {
                    result.a?.let {
                        // keep the loaded composition in the memory cache
                        LottieCompositionCache.b.a.d(cacheKey, it)
                    }
                }
                result
            }
            1 -> 
            {
                LottieCompositionFactory.b(owner as Context, key, data as String?)
            }
            else -> 
            {
                // Kind 2 appends the rows of a blocking tag query for key to the caller's list,
                // then returns whatever c(key) on the work spec DAO returns.
                val processor = owner as Processor
                val tags = data as ArrayList<Any?>
                val workDatabase = processor.e
                val tagDao = workDatabase.h() as WorkTagDao_Impl
                tags.addAll(performBlocking(tagDao.a, true, false, DaoQuery(key, 25)) as List<*>)
                (workDatabase.g() as WorkSpecDao_Impl).c(key)
            }
        }
    }

    private fun networkFetcher(context: Context): NetworkFetcher 
    {
        // Double-checked creation: the unlocked read avoids locking once set, and the second read
        // under the lock stops two threads from both building a fetcher.
        L.a?.let { return it }
        synchronized(NetworkFetcher::class.java) 
        {
            L.a?.let { return it }
            val fetcher = NetworkFetcher(networkCache(context.applicationContext), DefaultLottieNetworkFetcher())
            L.a = fetcher
            return fetcher
        }
    }

    private fun networkCache(applicationContext: Context): NetworkCache 
    {
        L.b?.let { return it }
        synchronized(NetworkCache::class.java) 
        {
            L.b?.let { return it }
            val cache = NetworkCache(NetworkCacheProvider(applicationContext))
            L.b = cache
            return cache
        }
    }
    
    private fun cachedStream(cache: NetworkCache, url: String): Pair<FileExtension, InputStream>? 
    {
        val cachedFile: File
        val inputStream: FileInputStream
        try {
            // No cached file, or one that cannot be opened, returns null so the caller goes to the
            // network.
            cachedFile = cache.b(url) ?: return null
            inputStream = FileInputStream(cachedFile)
        } catch (e: FileNotFoundException) {
            return null
        }
        // The type comes from the path suffix: a path ending .zip is read as ZIP, .gz as GZIP,
        // anything else as JSON.
        val extension = when {
            cachedFile.absolutePath.endsWith(".zip") -> FileExtension.ZIP
            cachedFile.absolutePath.endsWith(".gz") -> FileExtension.GZIP
            else -> FileExtension.JSON
        }
        Logger.a()
        return Pair(extension, inputStream)
    }

    private fun fetchFromCacheSync(
        context: Context,
        fetcher: NetworkFetcher,
        url: String,
        cacheKey: String
    ): LottieComposition? 
    {
        val cached = cachedStream(fetcher.a, url) ?: return null
        val result: LottieResult<LottieComposition> = when (cached.first) 
        {
            FileExtension.ZIP -> LottieCompositionFactory.h(context, ZipInputStream(cached.second), cacheKey)
            // Opening GZIPInputStream can throw IOException; the raw file stream is then closed
            // here and the error wrapped in a result rather than thrown.
            FileExtension.GZIP -> try {
                LottieCompositionFactory.d(GZIPInputStream(cached.second), cacheKey)
            } catch (e: IOException) {
                try { cached.second.close() } catch (ignored: IOException) { }
                LottieResult(e)
            }
            else -> LottieCompositionFactory.d(cached.second, cacheKey)
        }
        return result.a
    }
    
    private fun fetchSync(
        context: Context, 
        fetcher: NetworkFetcher,
        url: String, 
        cacheKey: String?
    ): LottieResult<LottieComposition> 
    {
        Logger.a()
        Logger.a()
        var fetchResult: DefaultLottieFetchResult? = null
        try 
        {
            fetchResult = fetcher.b.a(url)
            var successful = false
            try {
                // Integer division keeps only 2xx codes: 204 / 100 is 2 and passes, 304 / 100 is 3
                // and fails.
                if (fetchResult.a.responseCode / 100 == 2) 
                    successful = true
            } catch (e: IOException) {
                // an unreadable response code counts as a failed request
            }
            if (!successful) 
                return LottieResult(IllegalArgumentException(fetchResult.a()))
            val result = fetcher.a(context, url, fetchResult.a.inputStream, fetchResult.a.contentType, cacheKey)
            Logger.a()
            return result
        } catch (e: Exception) 
        {
            // Any exception while fetching or parsing is returned inside a result instead of
            // thrown.
            return LottieResult(e)
        } finally 
        {
            // Runs on success, on a non-2xx code and on exceptions; it is skipped only when the
            // fetch call itself threw and left fetchResult null, and a failed close is logged, not
            // thrown.
            if (fetchResult != null) 
            {
                try {
                    fetchResult.close()
                } catch (e: IOException) {
                    Logger.c("LottieFetchResult close failed ", e)
                }
            }
        }
    }
}
