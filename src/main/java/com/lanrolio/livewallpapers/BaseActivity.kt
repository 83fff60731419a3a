/*
 * Provides a base screen that inflates a view binding, blocks screenshots, applies the saved app
 * language, keeps a stored subscription flag in step with Google Play Billing, and checks for Play
 * in-app updates. Each resume builds a fresh billing client that queries held subscriptions and
 * starts an update-info lookup. subscribe records a product id, reconnects and launches the
 * purchase flow, after which Play calls onPurchasesUpdated. Every billing path ends by writing the
 * preference key isSubscription. Billing work is launched on IO coroutines, and all of it shares
 * the billingClient field, which onDestroy releases.
 */
package com.lanrolio.livewallpapers

import android.content.Context
import android.content.ContextWrapper
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.applovin.exoplayer2.a.p_2
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanrolio.livewallpapers.customclasses.Security
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.setAppLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Subclasses pass a factory that inflates their binding from a LayoutInflater; onCreate calls it
 * exactly once and shows its root, so binding is usable only after super.onCreate has run.
 */
abstract class BaseActivity<B : ViewBinding>(val bindingFactory: (LayoutInflater) -> B) :
    AppCompatActivity(), PurchasesUpdatedListener, InstallStateUpdatedListener {

    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Replaced by every checkPurchase and subscribe call, so it always refers to the most recently
     * built client; onDestroy ends its connection and nulls it.
     */
    var billingClient: BillingClient? = null
    /**
     * True once the activity has paused, reset to false by onCreate and onDestroy.
     */
    private var resumeFlag = false
    /**
     * Product id of the subscription being bought; while it is empty, handlePurchases ignores
     * every purchase it receives.
     */
    var itemSkuSubscribe = ""
    /**
     * Passed to startUpdateFlowForResult, so the update flow's outcome reaches onActivityResult
     * under this request code.
     */
    private val updateRequestCode = 500
    /**
     * Rebuilt on each checkUpdate call; onDestroy unregisters this activity from whichever
     * instance is current.
     */
    private var appUpdateManager: AppUpdateManager? = null
    // update type passed to the update manager
    private var currentType = AppUpdateType.IMMEDIATE


    abstract fun getViewBinding() : B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same constant is used as both flags and mask, so only the secure bit changes;
        // screenshots and non-secure displays of the window are blocked.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The binding must exist before setContentView, because its root view becomes the content.
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        resumeFlag = false
    }

    /**
     * Reads the first type argument of the direct generic superclass. This works only when the
     * runtime class extends BaseActivity with a concrete binding class; otherwise one of the casts
     * throws ClassCastException.
     */
    private fun getViewBindingClass(): Class<B> {
        @Suppress("UNCHECKED_CAST")
        return (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<B>
    }

    override fun onDestroy() {
        super.onDestroy()
        resumeFlag = false
        // Unregistered before the billing client is torn down, so no install-state callbacks reach
        // a destroyed activity.
        appUpdateManager?.unregisterListener(this)
        Utility.freeMemory()
        // The connection is ended before the reference is dropped, which releases the Play service
        // binding held by the client.
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onPause() {
        super.onPause()
        resumeFlag = true
    }

    override fun attachBaseContext(newBase: Context) {
        // The language is read through newBase because the activity's own context is not attached
        // yet; the wrapped, locale-adjusted context makes resources resolve in that language
        // before onCreate runs.
        val context = ContextWrapper(newBase.setAppLocale(AppSharedPreferences.getLanguage(newBase, "languageKey")))
        super.attachBaseContext(context)
    }

    /**
     * Maps the result of a purchase flow onto the flag. OK with a list goes through full
     * verification, ITEM_ALREADY_OWNED sets the flag without checking a signature, and every other
     * case, including OK with a null list, clears it.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            saveSubscribeValueToPref(true)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            saveSubscribeValueToPref(false)
        } else {
            saveSubscribeValueToPref(false)
        }
    }

    /**
     * Runs on IO inside runCatching, so an exception, such as a purchase with an empty products
     * list, silently ends the loop. An invalid signature returns from the whole coroutine, which
     * skips any purchases after it in the list.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                for (purchase in purchases) {
                    // Until subscribe has set a product id, nothing is processed.
                    if (itemSkuSubscribe.isNotEmpty()) {
                        // Only the first product id of each purchase is compared, so a
                        // multi-product purchase matches only on its first entry.
                        if (itemSkuSubscribe == purchase.products[0]) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                val originalJSONPurchaseInfo = purchase.originalJson
                                val signatureJSONPurchaseInfo = purchase.signature
                                val validSignatureCheck =
                                    verifyValidSignature(
                                        originalJSONPurchaseInfo,
                                        signatureJSONPurchaseInfo
                                    )
                                if (!validSignatureCheck) {
                                    Log.e("subscriptionLogs", "Error : invalid Purchase")
                                    return@launch
                                }

                                // Acknowledge the purchase if it hasn't already been acknowledged.

                                if (!purchase.isAcknowledged) {
                                    // Grant entitlement to the user.
                                    val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                    // The flag is not written here; ackPurchase sets it once Play
                                    // confirms the acknowledgement.
                                    billingClient?.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        ackPurchase
                                    )
                                } else {
                                    // The flag is written and the analytics event sent only when
                                    // the flag goes from false to true, so a repeated callback
                                    // does not send the event again.
                                    if (!AppSharedPreferences.getBool(this@BaseActivity, "isSubscription")) {
                                        saveSubscribeValueToPref(true)
                                        if (itemSkuSubscribe == "go_premium_weekly") {
                                            Utility.sendEvent("Monthly_subscription_success")
                                        } else if (itemSkuSubscribe == "go_premium_yearly") {
                                            Utility.sendEvent("Yearly_subscription_success")
                                        }
                                        Log.e("subscriptionLogs", "Item Purchased")
                                    }
                                }
                            } else if (itemSkuSubscribe == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                                // A pending purchase leaves the stored flag unchanged until a
                                // later update reports its final state.
                                Log.e(
                                    "subscriptionLogs",
                                    "Purchase is Pending. Please complete Transaction"
                                )
                            } else if (itemSkuSubscribe == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                                // An unspecified state clears the flag, so the premium state is
                                // not kept on an unknown result.
                                saveSubscribeValueToPref(false)
                                Log.e("subscriptionLogs", "Purchase Status Unknown")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the purchase JSON against its signature using the key stored in string resources.
     * Only IOException is turned into false; other exceptions propagate, and the callers wrap this
     * call in runCatching.
     */
    fun verifyValidSignature(originalJSONPurchaseInfo: String, signatureJSONPurchaseInfo: String): Boolean {
        return try {
            val base64Key: String = this.getString(R.string.licensing_key)
            Security.verifyPurchase(
                base64Key,
                originalJSONPurchaseInfo,
                signatureJSONPurchaseInfo
            )
        } catch (ignore: IOException) {
            false
        }
    }

    /**
     * On OK it stores the flag and calls recreate so the screen is rebuilt with the new status.
     * Any other response code leaves the flag as it was.
     */
    var ackPurchase = AcknowledgePurchaseResponseListener { billingResult ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            //if purchase is acknowledged
            saveSubscribeValueToPref(true)
            recreate()
        }
    }

    /**
     * Called from every onResume, so each resume builds a new client with this activity as its
     * purchase listener and queries only subscription-type purchases.
     */
    fun checkPurchase() {

        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                billingClient = BillingClient.newBuilder(this@BaseActivity).enablePendingPurchases().setListener(this@BaseActivity).build()

                billingClient?.startConnection(object : BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The query runs whatever code the setup returned; the setup result is
                        // handed to the callback together with this activity and the number 17.
                        billingClient?.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            p_2(billingResult, this@BaseActivity, 17))
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.e("subscriptionLogs", "Service Disconnected ")
                    }
                })
            }
        }
    }

    /**
     * The product id is stored before connecting, so initiatePurchase and handlePurchases both
     * read it. This client is built from applicationContext, while checkPurchase builds its client
     * from the activity.
     */
    fun subscribe(item: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                itemSkuSubscribe = item
                if (billingClient != null) {
                    billingClient = null
                }
                billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(this@BaseActivity).build()

                billingClient?.startConnection(object : BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The purchase is attempted only when the connection setup reports OK;
                            // other codes are only logged.
                            initiatePurchase()
                        } else {
                            Log.e("subscriptionLogs", "Error " + billingResult.debugMessage)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.e("subscriptionLogs", "Service Disconnected ")
                    }
                })
            }
        }
    }

    /**
     * Looks up details for itemSkuSubscribe as a subscription, then launches the flow from this
     * activity with the first product and the token of its first offer. The result arrives later
     * through onPurchasesUpdated.
     */
    internal fun initiatePurchase() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val skuList: MutableList<String> = ArrayList()

                skuList.add(itemSkuSubscribe)
                val params = QueryProductDetailsParams.newBuilder().setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder().setProductId(itemSkuSubscribe)
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    )
                ).build()

                billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // An empty details list means Play knows no subscription with that id.
                        if (productDetailsList.size > 0) {
                            try {
                                val offerToken = productDetailsList[0].subscriptionOfferDetails?.get(0)?.offerToken
                                val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    listOf(
                                        offerToken?.let {
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsList[0])
                                                .setOfferToken(it)
                                                .build()
                                        }
                                    )
                                )
                                // Exceptions while building the parameters or launching the flow
                                // are caught and logged, so a failed launch shows no flow and
                                // changes no flag.
                                billingClient?.launchBillingFlow(this@BaseActivity, flowParams.build())
                            } catch (e: Exception) {
                                Log.e("subscriptionLogs", e.message.toString())
                            }
                        } else {
                            Log.e("subscriptionLogs", "Item not Found")
                        }
                    } else {
                        Log.e("subscriptionLogs", "Sorry Subscription not Supported. Please Update Play Store")
                    }
                }
            }
        }
    }

    /**
     * Scans every pricing phase of every offer and keeps the token of the offer that holds the
     * cheapest phase; on ties the earlier offer wins, and empty input gives "". Example: offer A
     * with phases 0 and 4990000 micros and offer B with 2990000 micros returns A's token, because
     * its free phase is lowest.
     */
    private fun leastPricedOfferToken(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>
    ): String {
        var offerToken = ""
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Integer.MAX_VALUE

        if (!offerDetails.isNullOrEmpty()) {
            for (offer in offerDetails) {
                for (price in offer.pricingPhases.pricingPhaseList) {
                    // A phase priced at or above Int.MAX_VALUE micros can never replace the
                    // starting value.
                    if (price.priceAmountMicros < lowestPrice) {
                        lowestPrice = price.priceAmountMicros.toInt()
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * This is the single writer of the isSubscription preference that every billing path updates.
     */
    internal fun saveSubscribeValueToPref(value: Boolean) {
        AppSharedPreferences.setBool(this, "isSubscription", value)
    }

    override fun onResume() {
        super.onResume()
        // runCatching keeps a failure while setting up billing or the update check from crashing
        // the resume.
        runCatching {
            if (!isFinishing) {
                checkPurchase()
                checkUpdate()
            }
        }
    }

    /**
     * Builds a new manager each time and handles the update info on the main thread. With
     * currentType left at IMMEDIATE, only an update already in progress is resumed; no new update
     * is started from here.
     */
    private fun checkUpdate() {
        if (!isFinishing) {
            runCatching {
                appUpdateManager = AppUpdateManagerFactory.create(this)
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { updateInfo ->
                    if (currentType == AppUpdateType.FLEXIBLE) {
                        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            flexibleUpdateDownloadCompleted()
                        }
                    } else if (currentType == AppUpdateType.IMMEDIATE && updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startUpdate(updateInfo)
                    }
                }
            }
        }
    }

    private fun startUpdate(updateInfo: AppUpdateInfo) {
        if (isFinishing.not()) {
            try {
                // The request code ties this flow to updateRequestCode in onActivityResult.
                // InvocationTargetException is ignored, and a failed intent send is only printed.
                appUpdateManager?.startUpdateFlowForResult(updateInfo, currentType, this, updateRequestCode)
            } catch (ignore: InvocationTargetException) {
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }


    override fun onStateUpdate(state: InstallState) {
        // Reacts only to the DOWNLOADED status; every other install status is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }

    private fun flexibleUpdateDownloadCompleted() {

    }

    companion object {
        /**
         * The subscriptions the store holds: an acknowledged one whose signature verifies sets
         * isSubscription, anything else clears it. billingResult is the setup's result.
         */
        @JvmStatic
        fun handleQueryPurchasesResult(billingResult: BillingResult, activity: BaseActivity<*>, queryResult: BillingResult, purchases: List<Purchase>): Unit = with(activity) {
            // When the setup result is not OK, the stored flag is left untouched.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.size > 0) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Only the first purchase is checked, and an exception during
                            // verification counts as an invalid signature.
                            val signatureValid = runCatching {
                                verifyValidSignature(
                                    purchases[0].originalJson,
                                    purchases[0].signature
                                )
                            }.getOrDefault(false)
                            // The flag is set only when the purchase is acknowledged and its
                            // signature verifies; otherwise it is cleared.
                            if (purchases[0].isAcknowledged && signatureValid) {

                                saveSubscribeValueToPref(true)
                            } else {
                                saveSubscribeValueToPref(false)
                            }
                        }
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            saveSubscribeValueToPref(true)
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            saveSubscribeValueToPref(false)
                        }
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                            saveSubscribeValueToPref(false)
                        }
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                            saveSubscribeValueToPref(false)
                        }
                    }
                } else {
                    // Holding no subscription clears the flag.
                    saveSubscribeValueToPref(false)
                }
            }
        }
    }
}
