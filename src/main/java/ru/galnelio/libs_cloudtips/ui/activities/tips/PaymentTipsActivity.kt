/*
 * Hosts the tip payment flow in one fragment container, swapping between PaymentInfoFragment and
 * PaymentErrorFragment. The Config from Contract goes to TipsViewModel.loadPaymentPage. A
 * successful answer shows the info fragment, and a failed one shows the error fragment set for a
 * page load. The fragments call back through IPaymentInfoListener or directly into loadPage and
 * showPaymentInfo. Closing and a successful payment both end the activity with RESULT_OK and a
 * success flag, which Contract turns back into a Boolean.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import ru.galnelio.libs_cloudtips.Config
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.ActivityPaymentTipsBinding
import ru.galnelio.libs_cloudtips.network.models.PaymentExternalData
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentErrorFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.listeners.IPaymentInfoListener
import ru.galnelio.libs_cloudtips.ui.activities.tips.viewmodels.TipsViewModel

/**
 * Tip payment screen: loads the layout's payment page and shows it; when the page can't be had or
 * the payment fails, it offers to try again. Its result tells whether the tip was paid.
 */
class PaymentTipsActivity : AppCompatActivity(), IPaymentInfoListener {

    companion object {
        private const val EXTRA_CONFIG = "config"
        private const val EXTRA_SUCCESS = "success"
    }

    /**
     * Starts the activity with the Config as a parcelable extra. The result is true only when the
     * activity ended through finishWithResult(true). Leaving with back sets no result, so
     * RESULT_CANCELED gives false.
     */
    class Contract : ActivityResultContract<Config, Boolean>() {
        override fun createIntent(context: Context, input: Config): Intent =
            Intent(context, PaymentTipsActivity::class.java).putExtra(EXTRA_CONFIG, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(EXTRA_SUCCESS, false) == true
    }

    private val viewModel: TipsViewModel by viewModels()
    private lateinit var binding: ActivityPaymentTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads only on first creation. After recreation the fragment manager restores the shown
        // fragment and the ViewModel keeps its data, so loading again would replace them.
        if (savedInstanceState == null) {
            loadPage()
        }
    }

    /**
     * Reads the Config from the intent on each call, so a retry from the error fragment uses the
     * same Config. Each call observes a new LiveData, with the activity as its owner.
     */
    internal fun loadPage() {
        val config = IntentCompat.getParcelableExtra(intent, EXTRA_CONFIG, Config::class.java)
        viewModel.loadPaymentPage(config).observe(this) { response ->
            showFragment(if (response.succeed) PaymentInfoFragment() else PaymentErrorFragment.newInstance(false))
        }
    }

    internal fun showPaymentInfo() {
        showFragment(PaymentInfoFragment())
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * RESULT_OK is set for both outcomes, so only the success extra tells Contract whether the tip
     * was paid.
     */
    private fun finishWithResult(success: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SUCCESS, success))
        finish()
    }

    override fun onCloseClick() {
        finishWithResult(false)
    }

    override fun onPaymentSuccess() {
        finishWithResult(true)
    }

    override fun onPaymentFailure() {
        // With afterPayment true, retry goes back to a new payment page instead of loading the
        // page again.
        showFragment(PaymentErrorFragment.newInstance(true))
    }

    override fun onPayInfoTinkoffLaunch(paymentExternalData: PaymentExternalData) {
        // Nothing opens when the data carries no link.
        paymentExternalData.universalLinkUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onPayInfoSbpLaunch(qrUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qrUrl)))
    }
}
