/*
 * Looks up the views of the dialog_rbt_activation layout once and exposes them as final fields on
 * one object, so callers use the fields instead of repeated id lookups. The inflate overloads
 * create the hierarchy and pass its root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind resolves every id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned instance has every field non-null.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbevex.tunes.R;

/**
 * Holds only the view references captured at bind time and keeps no other state.
 */
public final class DialogRbtActivationBinding implements ViewBinding {

    /**
     * The layout's top element; bind casts the given view to CardView, so the layout must use one
     * there.
     */
    @NonNull
    private final CardView rootView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so a
     * whole section is shown or hidden together.
     */
    @NonNull
    public final Group allMessagesViewGroup;

    @NonNull
    public final AppCompatImageView closeButtonView;

    @NonNull
    public final AppCompatButton continueButtonView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final Group inputVerificationCodeGroupView;

    @NonNull
    public final Group insertPhoneNumberGroup;

    @NonNull
    public final AppCompatTextView insertPhoneNumberTitleView;

    @NonNull
    public final AppCompatTextView insertVerificationCodeTitleView;

    @NonNull
    public final AppCompatTextView irancellRbtActivationTitle;

    @NonNull
    public final AppCompatImageView messageIconView;

    @NonNull
    public final AppCompatTextView messageView;

    /**
     * A Barrier takes its position from the outermost edge of the views it references and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier nextButtonTopBarrier;

    @NonNull
    public final AppCompatEditText phoneNumberInputView;

    @NonNull
    public final AppCompatTextView phoneNumberStatusMessageView;

    /**
     * A ContentLoadingProgressBar's show and hide calls delay its appearance and keep it on screen
     * for a minimum time, which avoids a brief flash for short operations.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBarView;

    @NonNull
    public final Barrier titleCloseButtonBarrier;

    @NonNull
    public final AppCompatEditText verificationCodeInputView;

    @NonNull
    public final AppCompatTextView verificationStatusMessageView;

    @NonNull
    public final AppCompatTextView verificationTimerView;

    /**
     * Private, so instances come only from bind, which has already checked every view. The
     * constructor only stores the references.
     */
    private DialogRbtActivationBinding(@NonNull CardView rootView,
                                       @NonNull Group allMessagesViewGroup,
                                       @NonNull AppCompatImageView closeButtonView,
                                       @NonNull AppCompatButton continueButtonView,
                                       @NonNull View dividerLine,
                                       @NonNull Group inputVerificationCodeGroupView,
                                       @NonNull Group insertPhoneNumberGroup,
                                       @NonNull AppCompatTextView insertPhoneNumberTitleView,
                                       @NonNull AppCompatTextView insertVerificationCodeTitleView,
                                       @NonNull AppCompatTextView irancellRbtActivationTitle,
                                       @NonNull AppCompatImageView messageIconView,
                                       @NonNull AppCompatTextView messageView,
                                       @NonNull Barrier nextButtonTopBarrier,
                                       @NonNull AppCompatEditText phoneNumberInputView,
                                       @NonNull AppCompatTextView phoneNumberStatusMessageView,
                                       @NonNull ContentLoadingProgressBar progressBarView,
                                       @NonNull Barrier titleCloseButtonBarrier,
                                       @NonNull AppCompatEditText verificationCodeInputView,
                                       @NonNull AppCompatTextView verificationStatusMessageView,
                                       @NonNull AppCompatTextView verificationTimerView) {
        this.rootView = rootView;
        this.allMessagesViewGroup = allMessagesViewGroup;
        this.closeButtonView = closeButtonView;
        this.continueButtonView = continueButtonView;
        this.dividerLine = dividerLine;
        this.inputVerificationCodeGroupView = inputVerificationCodeGroupView;
        this.insertPhoneNumberGroup = insertPhoneNumberGroup;
        this.insertPhoneNumberTitleView = insertPhoneNumberTitleView;
        this.insertVerificationCodeTitleView = insertVerificationCodeTitleView;
        this.irancellRbtActivationTitle = irancellRbtActivationTitle;
        this.messageIconView = messageIconView;
        this.messageView = messageView;
        this.nextButtonTopBarrier = nextButtonTopBarrier;
        this.phoneNumberInputView = phoneNumberInputView;
        this.phoneNumberStatusMessageView = phoneNumberStatusMessageView;
        this.progressBarView = progressBarView;
        this.titleCloseButtonBarrier = titleCloseButtonBarrier;
        this.verificationCodeInputView = verificationCodeInputView;
        this.verificationStatusMessageView = verificationStatusMessageView;
        this.verificationTimerView = verificationTimerView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // Returns the same CardView that was passed to bind.
        return rootView;
    }

    @NonNull
    public static DialogRbtActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. Nothing is attached, and with no parent to build layout params,
        // the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRbtActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than parent. parent still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.dialog_rbt_activation, parent, false);
        // Attaching is done here by hand; if attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRbtActivationBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before each lookup. When a lookup
        // returns null and breaks out, id still holds the id that failed.
        int id;
        // break missingId skips past the return to the throw. Labels and local variables live in
        // separate namespaces, so the later String of the same name does not clash.
        missingId:
        {
            // Lookups run in alphabetical order of id name, matching the constructor's parameter
            // order. If several views are absent, the first one in this order is reported.
            id = R.id.allMessagesViewGroup;
            // findChildViewById returns null when the id is absent instead of throwing. Its
            // generic result is cast to the declared type on assignment, so a view of a different
            // class fails with ClassCastException.
            Group allMessagesViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (allMessagesViewGroup == null) {
                break missingId;
            }

            id = R.id.closeButtonView;
            AppCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonView == null) {
                break missingId;
            }

            id = R.id.continueButtonView;
            AppCompatButton continueButtonView = ViewBindings.findChildViewById(rootView, id);
            if (continueButtonView == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.inputVerificationCodeGroupView;
            Group inputVerificationCodeGroupView = ViewBindings.findChildViewById(rootView, id);
            if (inputVerificationCodeGroupView == null) {
                break missingId;
            }

            id = R.id.insertPhoneNumberGroup;
            Group insertPhoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (insertPhoneNumberGroup == null) {
                break missingId;
            }

            id = R.id.insertPhoneNumberTitleView;
            AppCompatTextView insertPhoneNumberTitleView = ViewBindings.findChildViewById(rootView, id);
            if (insertPhoneNumberTitleView == null) {
                break missingId;
            }

            id = R.id.insertVerificationCodeTitleView;
            AppCompatTextView insertVerificationCodeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (insertVerificationCodeTitleView == null) {
                break missingId;
            }

            id = R.id.irancellRbtActivationTitle;
            AppCompatTextView irancellRbtActivationTitle = ViewBindings.findChildViewById(rootView, id);
            if (irancellRbtActivationTitle == null) {
                break missingId;
            }

            id = R.id.messageIconView;
            AppCompatImageView messageIconView = ViewBindings.findChildViewById(rootView, id);
            if (messageIconView == null) {
                break missingId;
            }

            id = R.id.messageView;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.nextButtonTopBarrier;
            Barrier nextButtonTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonTopBarrier == null) {
                break missingId;
            }

            id = R.id.phoneNumberInputView;
            AppCompatEditText phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputView == null) {
                break missingId;
            }

            id = R.id.phoneNumberStatusMessageView;
            AppCompatTextView phoneNumberStatusMessageView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberStatusMessageView == null) {
                break missingId;
            }

            id = R.id.progressBarView;
            ContentLoadingProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }

            id = R.id.titleCloseButtonBarrier;
            Barrier titleCloseButtonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (titleCloseButtonBarrier == null) {
                break missingId;
            }

            id = R.id.verificationCodeInputView;
            AppCompatEditText verificationCodeInputView = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeInputView == null) {
                break missingId;
            }

            id = R.id.verificationStatusMessageView;
            AppCompatTextView verificationStatusMessageView = ViewBindings.findChildViewById(rootView, id);
            if (verificationStatusMessageView == null) {
                break missingId;
            }

            id = R.id.verificationTimerView;
            AppCompatTextView verificationTimerView = ViewBindings.findChildViewById(rootView, id);
            if (verificationTimerView == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a CardView.
            return new DialogRbtActivationBinding((CardView) rootView, allMessagesViewGroup,
                    closeButtonView, continueButtonView, dividerLine,
                    inputVerificationCodeGroupView, insertPhoneNumberGroup,
                    insertPhoneNumberTitleView, insertVerificationCodeTitleView,
                    irancellRbtActivationTitle, messageIconView, messageView,
                    nextButtonTopBarrier, phoneNumberInputView, phoneNumberStatusMessageView,
                    progressBarView, titleCloseButtonBarrier, verificationCodeInputView,
                    verificationStatusMessageView, verificationTimerView);
        }
        // getResourceName gives the full package:type/entry form, for example a name ending in
        // id/closeButtonView. It throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
