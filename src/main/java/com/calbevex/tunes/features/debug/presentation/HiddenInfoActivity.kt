/*
 * Shows a hidden debug screen listing the OS API level, app version, analytics user ID and
 * distribution source, and lets the user copy them to the clipboard. onCreate first logs a
 * page-view event and asks EventHelper for the user ID through a callback, which fills a field.
 * When the source is "CAFE_BAZAAR" it also starts an invoice query whose listener stores the
 * purchase text and sets a flag in BazaarPurchasesViewModel. Only then does it build the Compose
 * content. The composables read these activity fields and the view model flag, and each button
 * calls back into a private activity method that copies text, shows a toast or subscribes to a
 * topic.
 */
package com.calbevex.tunes.features.debug.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.features.debug.presentation.ui.theme.BeeptunesandroidTheme
import com.calbevex.tunes.payment.InvoiceHelper
import com.google.firebase.messaging.FirebaseMessaging

class HiddenInfoActivity : ComponentActivity() {
    /**
     * Counts taps on the title. It is a plain field, not Compose state, so it lasts as long as the
     * activity instance, and changing it does not cause recomposition.
     */
    private var debugDevCounter = 0
    /**
     * The device API level as text, so an API level of 34 becomes "34".
     */
    private val osVersion = Build.VERSION.SDK_INT.toString()
    private val appVersionName = "5.7.6 GP"
    private val appVersionCode = "576"
    private val source = "GOOGLE_PLAY"
    /**
     * Stays empty until appMetricaUserIdCallback stores the value delivered by EventHelper.
     */
    private var appMetricaUserId: String = ""
    /**
     * Holds the raw unconsumed-purchase text from the invoice listener. An empty value means
     * nothing has arrived yet, which copyBazaarPurchaseInfo checks for.
     */
    private var bazaarPurchaseData: String = ""
    /**
     * The view model is scoped to this activity, and its isDataAvailable flag decides whether the
     * Bazaar copy button is shown.
     */
    private val bazarViewModel: BazaarPurchasesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendPageViewAppMetricaEvent()
        // The listener stores the purchase text and sets the view model flag, and it is attached
        // only when source equals "CAFE_BAZAAR".
        if (source == "CAFE_BAZAAR") {
            InvoiceHelper.startInvoiceQuery(this).listener = { unconsumedPurchases ->
                bazarUnconsumedPurchasesCallback(unconsumedPurchases)
            }
        }
        // The callback may run after setContent, and it only writes the field.
        EventHelper.getAppMetricaUserId(::appMetricaUserIdCallback)

        setContent {
            BeeptunesandroidTheme {
                ActivityContent(bazarViewModel)
            }
        }
    }

    @Composable
    fun ActivityContent(model: BazaarPurchasesViewModel) {
        Scaffold(topBar = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes up the free width, which pushes the back image to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back_mirror_gray),
                    contentDescription = "Back Button",
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            this@HiddenInfoActivity.finish()
                        },
                )
            }
        }, content = {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(20.dp))
                BodyContent(model)
            }
        })
    }


    @Composable
    fun BodyContent(model: BazaarPurchasesViewModel) {
        // remember keeps this flag across recompositions of BodyContent, and it starts again at
        // false if BodyContent leaves the composition.
        val fireBaseAccessButtonVisibility = remember { mutableStateOf(false) }
        val isDataAvailable = model.uiState.isDataAvailable

        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Repeated taps on the title reveal the Firebase buttons
                Text(APP_VERSION, modifier = Modifier.clickable {
                    // The counter starts at 0, and taps one to five raise it to 5. The sixth tap
                    // sets the flag to true, and any later tap sets it to true again while the
                    // counter stays at 5.
                    if (debugDevCounter == 5) {
                        fireBaseAccessButtonVisibility.value = true
                    } else {
                        debugDevCounter++
                    }
                }, fontWeight = FontWeight.Bold)
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    Spacer(Modifier.width(20.dp))
                    Column(
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        InformationRow(InfoModel(CODE, appVersionCode))
                        InformationRow(InfoModel(NAME, appVersionName))
                    }
                }
            }
            // Each row shows the field value as it is when this composes.
            InformationRow(InfoModel(OS_VERSION, osVersion))
            InformationRow(InfoModel(APPMETRICA_USER_ID, appMetricaUserId))
            InformationRow(InfoModel(SOURCE, source))

            SimpleButton(
                isVisible = true,
                buttonTag = COPY_DEBUG_INFORMATION,
                clickFunction = ::copyDebugInformation
            )
            // This button is composed only for the "CAFE_BAZAAR" source, and then only once the
            // view model reports that data is available.
            if (source == "CAFE_BAZAAR")
                SimpleButton(
                    isVisible = isDataAvailable,
                    buttonTag = COPY_BAZAAR_PURCHASE_INFO,
                    clickFunction = ::copyBazaarPurchaseInfo
                )
            // This button and the next share one flag, so both appear together after the title-tap
            // reveal.
            SimpleButton(
                isVisible = fireBaseAccessButtonVisibility.value,
                buttonTag = SUBSCRIBE_TO_DEV_TOPIC,
                clickFunction = ::subscribeToDevTopic
            )
            SimpleButton(
                isVisible = fireBaseAccessButtonVisibility.value,
                buttonTag = COPY_FIREBASE_TOKEN,
                clickFunction = ::copyFirebaseToken
            )

        }
    }

    data class InfoModel(val name: String, val description: String)

    @Composable
    fun InformationRow(model: InfoModel) {
        Row(
            modifier = Modifier.padding(3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(model.name, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(10.dp))
            Text(model.description)
        }
    }


    @Composable
    fun SimpleButton(isVisible: Boolean, buttonTag: String, clickFunction: () -> Unit) {
        // When isVisible is false nothing is composed, so the button takes no space in the column.
        if (isVisible) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(onClick = clickFunction) {
                    Text(buttonTag)
                }
            }
        }
    }


    private fun subscribeToDevTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic(("dev"))
        makeToast("Dev topic subscribed!")
    }

    private fun copyFirebaseToken() {
        // The token comes from a task, so the clipboard write happens in the success listener once
        // the task completes, while the toast on the next line runs straight away.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { copyToClipboard(it) }
        makeToast("Firebase token copied!")
    }

    private fun copyDebugInformation() {
        copyToClipboard(makeDebugInformation())
        makeToast("Debug information copied!")
    }

    private fun makeDebugInformation(): String {
        // Builds five "label: value" lines joined by newlines, for example "OS Version: 34"
        // followed by "App Version Name: 5.7.6 GP". It reads the user ID as it is when clicked.
        return "${OS_VERSION}: ${osVersion}\n${APP_VERSION_NAME}: ${appVersionName}\n${APP_VERSION_CODE}: ${appVersionCode}\n${APPMETRICA_USER_ID}: ${appMetricaUserId}\n${SOURCE}: ${source}"
    }

    private fun appMetricaUserIdCallback(userId: String) {
        appMetricaUserId = userId
    }

    /**
     * Storing the text and then setting the flag makes the Bazaar copy button visible with data
     * ready to copy.
     */
    private fun bazarUnconsumedPurchasesCallback(unconsumedPurchases: String) {
        bazaarPurchaseData = unconsumedPurchases
        bazarViewModel.setIsDataAvailable(true)
    }

    private fun copyBazaarPurchaseInfo() {
        // Empty text means no listener result has arrived or the result was empty, so the user
        // gets a toast and nothing is copied.
        if (bazaarPurchaseData.isNullOrEmpty()) {
            makeToast("No purchase data to show!")
        } else {
            copyToClipboard(bazaarPurchaseData)
            makeToast("Bazaar purchase data copied!")
        }
    }

    private fun copyToClipboard(toBeCopied: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is passed as both the clip label and its content.
        val clip = ClipData.newPlainText(toBeCopied, toBeCopied)
        clipboard.setPrimaryClip(clip)
    }

    private fun makeToast(content: String) {
        Toast.makeText(
            this, content, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The event carries whether a user is logged in. It is sent once per onCreate, so it is sent
     * again each time the activity is recreated.
     */
    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent(
            "HiddenMenu-PageView",
            Attribute("IsUserLoggedIn", SavedUser.isLoggedIn())
        )
    }


    /**
     * These strings serve both as on-screen labels and button texts and as the labels in the
     * copied debug text.
     */
    companion object {
        const val OS_VERSION = "OS Version"
        const val APP_VERSION_NAME = "App Version Name"
        const val APP_VERSION_CODE = "App Version Code"
        const val APPMETRICA_USER_ID = "User ID"
        const val SOURCE = "Source"
        const val APP_VERSION = "App Version"
        const val COPY_FIREBASE_TOKEN = "Copy Firebase Token"
        const val COPY_DEBUG_INFORMATION = "Copy Debug Information"
        const val COPY_BAZAAR_PURCHASE_INFO = "Copy Bazaar Purchase Info"
        const val SUBSCRIBE_TO_DEV_TOPIC = "Subscribe to Dev Topic"
        const val CODE = "Code"
        const val NAME = "Name"

    }
}
