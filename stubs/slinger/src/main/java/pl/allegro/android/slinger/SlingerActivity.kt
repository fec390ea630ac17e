/*
 * Stand-in for the slinger link router (pl.allegro.android:slinger, not served to this build).
 * It does the library's one job: the activity that receives a VIEW link asks the IntentResolver
 * named by its <meta-data android:name="IntentResolver"> for the intent to start, starts it and
 * finishes. Only the members the app calls or overrides are here.
 */
package pl.allegro.android.slinger

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import pl.allegro.android.slinger.resolver.IntentResolver

abstract class SlingerActivity : ComponentActivity() {

    /**
     * Handed to the resolver's constructor next to this activity.
     */
    abstract fun provideConfiguration(): Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        if (uri != null) {
            startActivity(createIntentResolver().resolveIntentToSling(uri))
        }
        finish()
    }

    private fun createIntentResolver(): IntentResolver {
        val info = packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
        val className = info.metaData?.getString(META_DATA_INTENT_RESOLVER)
            ?: throw IllegalStateException("$META_DATA_INTENT_RESOLVER meta-data is missing for ${javaClass.name}")
        val configuration = provideConfiguration()
        val constructor = Class.forName(className).constructors.first { it.parameterTypes.size == 2 }
        return constructor.newInstance(this, configuration) as IntentResolver
    }

    companion object {
        const val META_DATA_INTENT_RESOLVER = "IntentResolver"
    }
}
