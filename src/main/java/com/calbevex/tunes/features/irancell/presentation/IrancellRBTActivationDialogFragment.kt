/*
 * Shows a dialog that activates a ringback tone for a phone number in three steps: the user enters
 * a number, requests a code, then enters the code to verify it. The private `step` field decides
 * what the continue button does. In STEP1 the button checks the number and calls
 * requestActivationCode. When that returns OK, it starts the countdown, shows the code input and
 * moves to STEP2. In STEP2 the button calls sendVerificationCode, and an OK result shows the
 * success message and moves to STEP3, where the button closes the dialog. Both requests run in
 * lifecycleScope between showLoading and hideLoading, and sendEvents reports their results as
 * analytics events.
 */
package com.calbevex.tunes.features.irancell.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.calbevex.tunes.AppSL
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.attribute
import com.calbevex.tunes.databinding.DialogRbtActivationBinding
import com.calbevex.tunes.features.base.framework.utils.isValidIranMobilePhoneNumber
import com.calbevex.tunes.features.base.framework.utils.toPhoneFormat
import com.calbevex.tunes.features.base.framework.utils.toPresentablePhoneFormat
import com.calbevex.tunes.utils.convertEnDigitsToFa
import com.calbevex.tunes.utils.gone
import com.calbevex.tunes.utils.invisible
import com.calbevex.tunes.utils.visible
import com.zenlemex.ZenlemexService
import com.zenlemex.data.RBTRequestActivationDto
import com.zenlemex.data.RBTStatusCode
import com.zenlemex.data.RBTVerifyActivationDto
import kotlinx.coroutines.launch

class IrancellRBTActivationDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; most uses go through ?. and so do nothing while it is still null.
     */
    private var mBinding: DialogRbtActivationBinding? = null

    /**
     * Taken from the AppSL service locator when the fragment object is built, not when a request
     * is made.
     */
    private val mApi: ZenlemexService = AppSL.apiService

    /**
     * Read from the arguments on first access; requireArguments throws without a bundle, and !!
     * throws if a key is absent, so instances should come from newInstance, which sets all four
     * keys.
     */
    val trackId by lazy { requireArguments().getString(TRACK_ID_KEY)!! }
    val rbtCode by lazy { requireArguments().getString(RBT_CODE_KEY)!! }
    val trackName by lazy { requireArguments().getString(TRACK_NAME_KEY)!! }

    val artistName by lazy { requireArguments().getString(ARTIST_NAME_KEY)!! }

    /**
     * Assigned on the first STEP1 click, before any request; the verify call and the timer's
     * resend path then reuse this value.
     */
    lateinit var phoneNumber: String

    private var step = STEP1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogRbtActivationBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the dialog window's default background with a transparent colour.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        mBinding?.apply {
            // Starts hidden; only an OK answer from requestActivationCode makes the code input
            // visible.
            inputVerificationCodeGroupView.gone()

            closeButtonView.setOnClickListener {
                timer.cancel()
                dialog?.cancel()
            }

            continueButtonView.setOnClickListener {
                when(step){
                    STEP1 -> {
                        // The formatted value, not the raw text, is what gets validated, stored
                        // and sent to the API.
                        phoneNumber =  phoneNumberInputView.text.toString().toPhoneFormat()
                        if (phoneNumber.isValidIranMobilePhoneNumber()){
                            sendEvents(REQUEST_CODE_CLICK)
                            requestActivationCode()
                        } else {
                            updatePhoneStatus(R.string.enteredPhoneNumberIsNotValid)
                            // An invalid number makes no request; only the click is logged, with
                            // "BadNumber" as its data.
                            sendEvents(REQUEST_CODE_CLICK, "BadNumber")
                        }
                    }
                    STEP2 -> {
                        val verifyCode = verificationCodeInputView.text.toString()
                        // Only emptiness is checked here; whether the code is right is decided by
                        // the server's status code.
                        if (verifyCode.isNotEmpty()){
                            sendEvents(VERIFY_CODE_CLICK)
                            sendVerificationCode(phoneNumber, verifyCode)
                        } else {
                            sendEvents(VERIFY_CODE_CLICK, "EmptyCode")
                            updateVerifyStatus(R.string.message_invalid_otp)
                        }
                    }
                    STEP3 -> {
                        // STEP3 is reached only after a successful verification, when the button
                        // reads as a close action.
                        dialog?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Passing null hides the message; each request does this first, which clears the previous
     * error.
     */
    private fun updatePhoneStatus(@StringRes msg: Int?) {
        mBinding?.phoneNumberStatusMessageView?.apply {
            if (msg == null){
                gone()
            } else {
                visible()
                text = getString(msg)
            }
        }
    }

    private fun updateVerifyStatus(@StringRes msg: Int?) {
        mBinding?.verificationStatusMessageView?.apply {
            if (msg == null){
                gone()
            } else {
                visible()
                text = getString(msg)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
     * destroyed; the function returns the launched Job.
     */
    private fun requestActivationCode() = lifecycleScope.launch {
        showLoading()
        updatePhoneStatus(null)

            try {
                val response = mApi.requestRBTActivation(
                    RBTRequestActivationDto(
                        phoneNumber,
                        rbtCode
                    )
                )

                val body = response.body()
                // A usable answer needs both a 2xx HTTP code and a non-null body; every other case
                // counts as an error.
                if (response.isSuccessful && body != null) {
                    sendEvents(REQUEST_CODE_RESPOND, body.status.toString())
                    when (body.status) {
                        RBTStatusCode.OK -> {
                            // The countdown starts only when the code was really sent, so the
                            // resend option appears two minutes later.
                            startTimer()
                            mBinding!!.inputVerificationCodeGroupView.visible()
                            step = STEP2
                        }

                        RBTStatusCode.IS_NOT_IRANCELL -> {
                            updatePhoneStatus(R.string.enteredPhoneNumberIsNotIrancell)
                        }

                        else -> {
                            updatePhoneStatus(R.string.errorInRBTRequest)
                        }
                    }
                    // On any parsed answer the phone field is enabled again, so the user can
                    // correct the number after IS_NOT_IRANCELL or another status.
                    hideLoading(false)
                } else {
                    sendEvents(REQUEST_CODE_RESPOND, "HTTP_ERROR:${response.code()}")
                    updatePhoneStatus(R.string.errorInRBTRequest)
                    // After an HTTP error or an exception the phone field stays disabled, so
                    // pressing continue again resends the same number.
                    hideLoading(true)
                }
            } catch (e: Exception) {
                sendEvents(REQUEST_CODE_RESPOND, "Exception:${e.localizedMessage}")
                updatePhoneStatus(R.string.errorInRBTRequest)
                hideLoading(true)
            }
    }

    /**
     * Sends the number, the entered code, the RBT code and the track id together.
     */
    private fun sendVerificationCode(phone: String, verifyCode: String) = lifecycleScope.launch {
        showLoading()
        updateVerifyStatus(null)

            try {
                val response = mApi.verifyRBTActivation(
                    RBTVerifyActivationDto(
                        phone,
                        verifyCode,
                        rbtCode,
                        trackId
                    )
                )

                val body = response.body()
                if (response.isSuccessful && body != null) {
                    sendEvents(VERIFY_CODE_RESPOND, body.status.toString())
                    when (body.status) {
                        RBTStatusCode.OK -> {
                            // Puts the track name in «» quotes and shows the number in its
                            // presentable format inside the success text.
                            val message = getString(R.string.yourRBTActivateSuccessfully, "«$trackName»", phone.toPresentablePhoneFormat())
                            showMessage(message)
                            step = STEP3
                        }
                        // Wrong and expired codes get their own messages; any other status falls
                        // back to the generic error.
                        RBTStatusCode.WRONG_CODE -> updateVerifyStatus(R.string.coupon_is_not_valid)
                        RBTStatusCode.EXPIRED_CODE -> updateVerifyStatus(R.string.coupon_is_expired)

                        else -> updateVerifyStatus(R.string.errorInRBTRequest)
                    }
                } else {
                    sendEvents(VERIFY_CODE_RESPOND, "HTTP_ERROR:${response.code()}")
                    updateVerifyStatus(R.string.errorInRBTRequest)
                }
                // Unlike the request step, every outcome here re-enables the inputs, so the user
                // can retype the code and try again.
                hideLoading(false)
            } catch (e: Exception) {
                sendEvents(VERIFY_CODE_RESPOND, "Exception:${e.localizedMessage}")
                updateVerifyStatus(R.string.errorInRBTRequest)
                hideLoading(false)
            }
    }

    /**
     * Locks both inputs during a call and swaps the continue button for the progress bar;
     * invisible keeps the button's layout space.
     */
    private fun showLoading() {
        mBinding?.apply {
            phoneNumberInputView.isEnabled = false
            verificationCodeInputView.isEnabled = false
            progressBarView.visible()
            continueButtonView.invisible()
        }
    }

    /**
     * The disablePhone argument lets requestActivationCode keep the phone field locked after a
     * failed call.
     */
    private fun hideLoading(disablePhone: Boolean) {
        mBinding?.apply {
            phoneNumberInputView.isEnabled = !disablePhone
            verificationCodeInputView.isEnabled = true
            progressBarView.gone()
            continueButtonView.visible()
        }
    }

    /**
     * Hides both input groups, shows the message group with a green check icon and relabels the
     * button; setting STEP3 here makes the next click close the dialog.
     */
    fun showMessage(message: String) = mBinding?.let {
        it.allMessagesViewGroup.visible()
        it.inputVerificationCodeGroupView.gone()
        it.insertPhoneNumberGroup.gone()
        it.messageView.text = message
        it.continueButtonView.text = getString(R.string.action_close)
        step = STEP3
        it.messageIconView.setImageResource(R.drawable.ic_outline_check_circle_outline_green)
    }

    fun show(fm: FragmentManager) {
        // Uses the companion object's class name as the fragment tag.
        show(fm, Companion.javaClass.name)
    }

    // Two-minute countdown before the code can be requested again
    private val timer = object : CountDownTimer(120000, 1000) {
        // Called every 1000 ms. For example, 95000 ms left gives 95 s, so minutes "1" is padded to
        // "01" and seconds are "35", giving "01:35", which is then shown in Persian digits.
        override fun onTick(millisUntilFinished: Long) {
            // getString needs an attached context, so ticks that arrive after the fragment is
            // detached are skipped.
            if (isAdded){
                val minutes = "${millisUntilFinished / 1000 / 60}".let { m -> if (m.toLong() >= 10) m else "0$m" }
                val seconds = "${millisUntilFinished / 1000 % 60}".let { s -> if (s.toLong() >= 10) s else "0$s" }
                mBinding?.verificationTimerView?.apply {
                    text = getString(R.string.remainedTimeToResendCodeColonX, "$minutes:$seconds".convertEnDigitsToFa())
                    // An empty listener replaces the resend listener set in onFinish, so taps do
                    // nothing during the countdown.
                    setOnClickListener {  }
                }
            }
        }

        // When the countdown ends the timer text becomes a resend action that restarts the
        // countdown and requests a new code for the stored phoneNumber.
        override fun onFinish() {
            if (isAdded){
                mBinding?.verificationTimerView?.apply {
                    text = getString(R.string.action_resend_pincode)
                    setOnClickListener {
                        startTimer()
                        requestActivationCode()
                    }
                }
            }
        }
    }

    private fun startTimer() {
        timer.start()
    }

    /**
     * Stops the countdown however the dialog closes, including back press or an outside touch, so
     * no ticks run afterwards.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer.cancel()
    }

    /**
     * Each call sends one "ActivateRBT" analytics event with the action, the track label, the id
     * pair and the data, which defaults to "n/a".
     */
    private fun sendEvents(action: String, data: String = "n/a") {
        EventHelper.sendAppMetricaEvent(
            event = "ActivateRBT", listOf(
                attribute {
                    name = "action"
                    value = action
                },
                attribute {
                    name = "track"
                    value = "$artistName - $trackName"
                },
                attribute {
                    name = "trackId-RBTCode"
                    value = "$trackId-$rbtCode"
                },
                attribute {
                    name = "data"
                    value = data
                }
            )
        )
    }

    companion object {
        /**
         * Values of `step`, checked by the continue button's when block.
         */
        private const val STEP1 = 1
        private const val STEP2 = 2
        private const val STEP3 = 3

        private const val REQUEST_CODE_CLICK = "RequestCodeClick"
        private const val REQUEST_CODE_RESPOND = "RequestCodeRespond"
        private const val VERIFY_CODE_CLICK = "VerifyCodeClick"
        /**
         * Used as the action for every verify response, successful ones included.
         */
        private const val VERIFY_CODE_RESPOND = "VerifyCodeError"

        /**
         * Bundle keys shared by newInstance and the lazy argument properties.
         */
        private const val TRACK_ID_KEY = "TRACK_ID_KEY"
        private const val RBT_CODE_KEY = "RBT_CODE_KEY"
        private const val TRACK_NAME_KEY = "TRACK_NAME_KEY"
        private const val ARTIST_NAME_KEY = "ARTIST_NAME_KEY"

        @JvmStatic
        fun newInstance(
            trackId: String,
            trackName: String?,
            artistName: String?,
            rbtCode: String
        ): IrancellRBTActivationDialogFragment {
            return IrancellRBTActivationDialogFragment().apply {
                // A missing track or artist name becomes "n/a", so the lazy !! reads never fail on
                // them and events show a placeholder.
                arguments = bundleOf(
                    TRACK_ID_KEY to trackId,
                    RBT_CODE_KEY to rbtCode,
                    TRACK_NAME_KEY to (trackName ?: "n/a"),
                    ARTIST_NAME_KEY to (artistName ?: "n/a"),
                )
            }
        }
    }

}
