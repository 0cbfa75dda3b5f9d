/*
 * Shows a feedback form that sends the typed message to the analytics helper and then closes
 * itself. When the view is created, it logs a page-view event with the login state. The send
 * button checks the text: empty text sends nothing and shows a prompt toast, and any other text is
 * sent with the user's contact details or "Guest", followed by a confirmation toast and a back
 * navigation. The binding is set in onCreateView, before onViewCreated wires the listeners.
 */
package com.calbevex.tunes.features.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.attribute
import com.calbevex.tunes.databinding.FragmentInAppFeedbackBinding
import com.calbevex.tunes.utils.AppToast

class InAppFeedbackFragment : Fragment() {
    /**
     * Assigned in onCreateView; any read before that throws an uninitialized-property exception.
     */
    private lateinit var mBinding: FragmentInAppFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentInAppFeedbackBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendPageViewAppMetricaEvent()

        with(mBinding) {
            backButton.setOnClickListener {
                activity?.onBackPressed()
            }

            sendCommentButtonView.setOnClickListener {
                // Only emptiness is tested, so text made of spaces alone still passes and is sent.
                if (messageEditTextView.text.toString().isNotEmpty()) {
                    EventHelper.sendAppMetricaEvent("InAppFeedback",
                        listOf(
                            attribute {
                                name = "message"
                                value = messageEditTextView.text.toString()
                            },
                            attribute {
                                name = "user"
                                // A logged-in user is recorded as their phone and email joined by
                                // a pipe, and anyone else as the literal "Guest".
                                value =
                                    if (SavedUser.isLoggedIn()) "${SavedUser.getPhone()}|${SavedUser.getEmail()}" else "Guest"
                            }
                        ))

                    AppToast.getInstance()
                        .show(R.string.inAppFeedbackSendMessage)
                    // The fragment is left only after a send; the empty branch keeps it open so
                    // the user can type.
                    activity?.onBackPressed()
                } else {
                    AppToast.getInstance()
                        .show(R.string.pleaseEnterYourMessageFirst)
                }
            }
        }
    }

    private fun sendPageViewAppMetricaEvent() {
        // The login state is sampled once per view creation, not when the message is sent.
        EventHelper.sendAppMetricaEvent("Feedback-PageView", Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()))
    }

}
