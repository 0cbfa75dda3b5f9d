/*
 * Asks for an email and a captcha answer and sends a password reset request carrying them together
 * with the session id received alongside the captcha image. A captcha is fetched as soon as the
 * dialog is created and again on the retry button or after most server rejections; if fetching it
 * fails, the whole dialog is canceled. A success body closes the dialog with a toast, while an
 * error body is parsed with Gson and its code picks a message, a new captcha or a switch to the
 * login dialog. Focus changes between the two fields scroll the form toward the newly focused
 * field.
 */
package com.calbevex.tunes.dialogs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.utils.AppToast;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.ResetPasswordRequest;
import com.zenlemex.data.ResetPasswordResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordDialog extends BaseDialog {

    private final LoginCallback loginCallback;
    private ImageView captchaImage;
    private ImageButton retryForCaptcha;
    private EditText et_captcha;
    private EditText et_email;
    /**
     * Null until the first captcha response arrives, then overwritten by each new captcha, so the
     * reset request carries the id of the most recently received image.
     */
    private String session_id;
    private ScrollView scrollView;
    /**
     * Field that last had focus; the scroll starts from its top.
     */
    private View previousView;
    private ProgressDialog progressDialog;

    public ResetPasswordDialog(Context context, LoginCallback loginCallback) {
        super(context, loginCallback, true);
        this.loginCallback = loginCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        captchaImage = (ImageView) findViewById(R.id.captchaImage);
        et_captcha = (EditText) findViewById(R.id.captchaInput);
        et_email = (EditText) findViewById(R.id.email);
        scrollView = (ScrollView) findViewById(R.id.reset_scroll_view);

        // Called only after captchaImage is looked up, because retrieveCaptcha hides that view
        // immediately.
        retrieveCaptcha();

        retryForCaptcha = (ImageButton) findViewById(R.id.retryForCaptchaButton);
        retryForCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrieveCaptcha();
            }
        });

        // Starts at the email field so the first focus change has a source view.
        previousView = et_email;
        et_email.setOnFocusChangeListener(focusOnField);
        et_captcha.setOnFocusChangeListener(focusOnField);

        AppCompatButton resetPasswordButton = (AppCompatButton) findViewById(R.id.resetPassword);
        resetPasswordButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        resetPasswordButton.setOnClickListener(resetPasswordButtonClickListener);

        initAutoCompleteTextViewAdapter((AutoCompleteTextView) findViewById(R.id.email));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_reset_password;
    }

    private View.OnClickListener resetPasswordButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String email = ((EditText) findViewById(R.id.email)).getText().toString().trim();
            // Both inputs are trimmed, so a captcha answer of only spaces counts as empty.
            String captchaAnswer = et_captcha.getText().toString().trim();

            // The email is checked first; the captcha error appears only once an email is present.
            if (email.length() == 0) {
                ((EditText) findViewById(R.id.email)).setError(App.getContext().getResources().getString(R.string.null_email));
            } else if (captchaAnswer.length() == 0) {
                ((EditText) findViewById(R.id.captchaInput)).setError(App.getContext().getResources().getString(R.string.null_captcha));
            } else {
                resetPassword(v, email, captchaAnswer);
            }
        }
    };


    private View.OnFocusChangeListener focusOnField = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            focusOnView(previousView, view);
            previousView = view;
        }
    };

    private void resetPassword(View v, String email, String captchaAnswer) {
        // A new progress dialog per request; both response paths dismiss it.
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.show();
        Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .resetPassword(new ResetPasswordRequest(email, session_id, captchaAnswer))
                .enqueue(new Callback<ResetPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                        String jsonResponse = null;
                        Gson gson = new GsonBuilder().create();
                        // Dismissed before looking at the body so it closes for success and error
                        // responses alike.
                        progressDialog.dismiss();
                        // Retrofit fills body only for successful status codes, so this branch and
                        // the error-body branch below do not both run for one response.
                        if (response.body() != null) {
                            progressDialog.dismiss();
                            if (response.body().success) {
                                ResetPasswordDialog.this.dismiss();
                                AppToast.getInstance().show(R.string.reset_password_was_successful);
                            } else {
                                AppToast.getInstance().show(R.string.reset_password_was_unsuccessful);
                            }
                        }
                        if (response.errorBody() != null) {
                            com.zenlemex.data.Error error = null;
                            try {
                                // string() consumes the error body; an unreadable stream or
                                // malformed JSON leaves error null, which falls into the generic
                                // failure toast.
                                jsonResponse = response.errorBody().string();
                                error = gson.fromJson(jsonResponse, com.zenlemex.data.Error.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // A missing error object gives the generic failure toast, while a code
                            // matching none of the branches below shows no message at all.
                            if (error == null || error.error == null) {
                                AppToast.getInstance().show(R.string.reset_password_was_unsuccessful);
                            } else if (error.error.code == com.zenlemex.data.Error.WRONG_CAPTCHA_CODE) {
                                AppToast.getInstance().show(R.string.wrong_captcha);
                                // Each captcha-related rejection fetches a new image, which also
                                // replaces session_id before the next attempt.
                                retrieveCaptcha();


                            } else if (error.error.code == com.zenlemex.data.Error.USER_EXIST_CODE) {
                                AppToast.getInstance().show(R.string.user_exists);
                                // This dialog is canceled before the login dialog opens in drawer
                                // mode, whose callback only toasts on success.
                                cancel();
                                new LoginDialog(getContext(), true, new LoginDialog.LoginResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AppToast.getInstance().show(R.string.login_was_successful);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                            } else if (error.error.code == com.zenlemex.data.Error.EMAIL_NOT_FOUND_CODE) {
                                AppToast.getInstance().show(R.string.email_not_found);
                                retrieveCaptcha();
                            } else if (error.error.code == com.zenlemex.data.Error.FORBIDDEN_ACCESS_CODE) {
                                AppToast.getInstance().show(R.string.access_denied);
                                retrieveCaptcha();
                            } else if (error.error.code == com.zenlemex.data.Error.CAPTCHA_NOT_ENTERED_CODE) {
                                AppToast.getInstance().show(R.string.null_captcha);
                                retrieveCaptcha();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // Network failures keep the dialog and its captcha so the user can retry
                        // directly.
                        AppToast.getInstance().show(R.string.cannot_connect, t);
                    }
                });
    }


    /**
     * This method pull user accounts names from device, then get the username and show it as autocomplete
     * suggestions in user interface
     *
     * @param userNameAutoCompleteTextView this is autocompletetextview that will be fill by suggestions
     */
    private void initAutoCompleteTextViewAdapter(AutoCompleteTextView userNameAutoCompleteTextView) {
        // Same account lookup as the email login dialog: one suggestion per device account name,
        // empty when there are none.
        AccountManager manager = (AccountManager) getContext().getSystemService(getContext().ACCOUNT_SERVICE);
        Account[] list = manager.getAccounts();

        String[] emails = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            emails[i] = list[i].name;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, emails);
        userNameAutoCompleteTextView.setAdapter(adapter);

    }

    private void retrieveCaptcha() {
        // Hidden until a new image is decoded, so the old captcha is not shown while the new one
        // loads.
        captchaImage.setVisibility(View.INVISIBLE);

        Zenlemex.getInstance().getNewService("GOOGLE_PLAY")
                .getCaptcha().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body, such as an HTTP error, cancels the whole dialog, as
                // does a network failure below.
                if (response.body() == null) {
                    AppToast.getInstance().show(R.string.failed_to_get_captcha);
                    cancel();
                    return;
                }
                // Read from the response headers before decoding; a missing header leaves
                // session_id null.
                session_id = response.headers().get("session_id");
                // decodeStream returns null for data it cannot decode, which leaves the image view
                // empty but visible.
                Bitmap bm = BitmapFactory.decodeStream(response.body().byteStream());
                captchaImage.setImageBitmap(bm);
                captchaImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppToast.getInstance().show(R.string.failed_to_get_captcha);
                cancel();

            }
        });
    }

    private final void focusOnView(final View src, final View dst) {
        // Posted to the scroll view so the scroll runs on the UI thread after pending layout,
        // using the focused view's top as the vertical target.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(src.getTop(), dst.getTop());
            }
        });
    }

}
