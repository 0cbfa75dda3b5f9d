/*
 * Runs an email sign-up form in a dialog: it fetches a captcha image on creation, checks the typed
 * fields locally, and sends a registration request carrying the captcha answer and session id.
 * Each captcha fetch replaces both the image and the stored session id that the register call
 * later sends. Results arrive asynchronously through Retrofit callbacks. These first close the
 * progress dialog, then either open a follow-up login dialog, fetch a new captcha, or show a
 * toast. One focus listener shared by all six input fields tracks the previously focused view and
 * scrolls the form.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.calbevex.tunes.App;
import com.calbevex.tunes.R;
import com.calbevex.tunes.dataflow.DataPresenterWithFailureCallback;
import com.calbevex.tunes.utils.AppToast;
import com.calbevex.tunes.utils.Utils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.RegisterRequest;
import com.zenlemex.data.RegisterResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpWithEmailDialog extends BaseDialog{
    private static final String TAG = SignUpWithEmailDialog.class.getSimpleName();
    /**
     * Starts empty and is overwritten from the "session_id" response header on every captcha
     * response. This includes a response without a body, where the header lookup may yield null.
     */
    private String session_id = "";
    private ImageView captchaImage;
    /**
     * Email and password are kept in fields rather than locals because the asynchronous register
     * callbacks need them to open the follow-up login dialog.
     */
    private String email;
    private String password;
    private ProgressDialog progressDialog;
    private EditText et_firstName;
    private EditText et_lastName;
    private EditText et_email;
    private EditText et_password;
    private EditText et_passwrod_repeat;
    private EditText et_captcha;
    /**
     * Source view for the next scroll; it starts as the first-name field so the very first focus
     * change has a view to scroll from.
     */
    private View previousView;
    private ImageButton retryForCaptcha;
    private RelativeLayout rootView;
    private ScrollView scrollView;
    private LoginCallback loginCallback;

    /**
     * The callback is both passed to the base dialog and kept here, so the login dialogs opened
     * later receive the same callback.
     */
    public SignUpWithEmailDialog(Context context, LoginCallback callback) {
        super(context, callback, true);
        loginCallback = callback;
    }

    private void showContinueWithLoginDialog(String login, String password) {
        new ContinueWithLoginDialog(getContext(), loginCallback, login, password).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is given a fixed height of 300 dp converted to pixels, wrapped in FrameLayout
        // parameters.
        rootView = (RelativeLayout) findViewById(R.id.root);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.round(Utils.dpToPixel(300))));
        retryForCaptcha = (ImageButton) findViewById(R.id.retryForCaptchaButton);
        captchaImage = (ImageView) findViewById(R.id.captchaImage);
        // The captcha request starts before the other fields are looked up. It needs only
        // captchaImage, which must already be assigned because the request hides it immediately.
        retrieveCaptcha();

        scrollView = (ScrollView) findViewById(R.id.register_scroll_view);
        et_firstName = (EditText) findViewById(R.id.firstName);
        previousView = et_firstName;
        et_lastName = (EditText) findViewById(R.id.lastName);
        et_email = (EditText) findViewById(R.id.email);
        et_password = (EditText) findViewById(R.id.password);
        et_passwrod_repeat = (EditText) findViewById(R.id.passwordRepeat);
        et_captcha = (EditText) findViewById(R.id.captchaInput);

        scrollView.setScrollBarFadeDuration(5);
        et_firstName.setOnFocusChangeListener(focusOnField);
        et_lastName.setOnFocusChangeListener(focusOnField);
        et_email.setOnFocusChangeListener(focusOnField);
        et_password.setOnFocusChangeListener(focusOnField);
        et_passwrod_repeat.setOnFocusChangeListener(focusOnField);
        et_captcha.setOnFocusChangeListener(focusOnField);

        retryForCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user request a fresh image and session id without reopening the dialog.
                retrieveCaptcha();
            }
        });
        AppCompatButton signUpButton = (AppCompatButton) findViewById(R.id.signUp);
        signUpButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        signUpButton.setOnClickListener(signUpButtonClickListener);

        AppCompatButton loginButton = (AppCompatButton) findViewById(R.id.login);
        loginButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        loginButton.setOnClickListener(loginButtonClickListener);
        // The email view is cast to AutoCompleteTextView, so the layout must declare that id with
        // that widget type.
        initAutoCompleteTextViewAdapter((AutoCompleteTextView) findViewById(R.id.email));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_sign_up_with_email;
    }

    private View.OnClickListener signUpButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Values are read fresh from the views on every click. Only the email is trimmed, so
            // names and passwords keep surrounding spaces.
            final String firstName = ((EditText) findViewById(R.id.firstName)).getText().toString();
            final String lastName = ((EditText) findViewById(R.id.lastName)).getText().toString();
            final String captchaAnswer = ((EditText) findViewById(R.id.captchaInput)).getText().toString();
            email = ((EditText) findViewById(R.id.email)).getText().toString().trim();
            password = ((EditText) findViewById(R.id.password)).getText().toString();
            String passwordRepeat = ((EditText) findViewById(R.id.passwordRepeat)).getText().toString();

            // Checks stop at the first failure and mark only that field. For example, with all
            // fields filled, password "abc12" (length 5) gets the too-short error, and the repeat
            // field is not compared.
            if (firstName.length() == 0) {
                ((EditText) findViewById(R.id.firstName)).setError(App.getContext().getResources().getString(R.string.null_fistName));
            } else if (lastName.length() == 0) {
                ((EditText) findViewById(R.id.lastName)).setError(App.getContext().getResources().getString(R.string.null_lastName));
            } else if (email.length() == 0) {
                ((EditText) findViewById(R.id.email)).setError(App.getContext().getResources().getString(R.string.null_email));
            } else if (captchaAnswer.length() == 0) {
                ((EditText) findViewById(R.id.captchaInput)).setError(App.getContext().getResources().getString(R.string.null_captcha));
            } else if (password.length() < 6) {
                ((EditText) findViewById(R.id.password)).setError(App.getContext().getResources().getString(R.string.too_short_password));
            } else if (!password.equals(passwordRepeat)) {
                ((EditText) findViewById(R.id.passwordRepeat)).setError(App.getContext().getResources().getString(R.string.not_equal_password_and_repeat));
            } else {
                // The progress dialog is stored in the field as well as passed on, because
                // registerDataPresenter dismisses the field.
                progressDialog = new ProgressDialog(v.getContext());
                progressDialog.show();
                // The session id from the latest captcha response is sent with the answer, so both
                // must come from the same fetch.
                RegisterRequest rq = new RegisterRequest(firstName, lastName, "", email, password, passwordRepeat, captchaAnswer, session_id);
                register(progressDialog, rq);
            }
        }
    };

    private void register(ProgressDialog progressDialog, RegisterRequest rq) {
        // The progressDialog parameter shadows the field, so these callbacks dismiss the instance
        // created by this click.
        Call<RegisterResponse> call = Zenlemex.getInstance().getNewService("GOOGLE_PLAY").register(rq);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                Gson gson = new GsonBuilder().create();
                String jsonResponse = null;
                // The progress dialog is dismissed before any branch, so it closes whether the
                // body, the error body or neither is present.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // On success, this dialog closes and a follow-up login dialog opens with the
                    // email and password kept from the click.
                    if (response.body().success == true) {
                        dismiss();
                        Analytics.sendEvent("REGISTERED", "Confirm email sent to user: " + email);
                        showContinueWithLoginDialog(email, password);
                    } else {
                        AppToast.getInstance().show(R.string.sign_up_failed);
                    }
                }
                if (response.errorBody() != null) {
                    try {
                        // If reading fails, jsonResponse stays null. Gson then returns null for
                        // it, and the error==null branch below shows the generic failure toast.
                        jsonResponse = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    com.zenlemex.data.Error error = null;
                    try {
                        error = gson.fromJson(jsonResponse, com.zenlemex.data.Error.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Covers both an unreadable or unparsable body and JSON that lacks the nested
                    // error object.
                    if (error == null || error.error == null) {
                        AppToast.getInstance().show(R.string.sign_up_failed);
                        return;
                    }
                    // Only two error codes get special handling; any other code leaves the dialog
                    // open with no message.
                    if (error.error.code == com.zenlemex.data.Error.WRONG_CAPTCHA_CODE) {

                        AppToast.getInstance().show(R.string.wrong_captcha );
                        // A wrong answer invalidates the current captcha, so a new image and
                        // session id are fetched. The old typed answer stays in the input.
                        retrieveCaptcha();
                    } else if (error.error.code == com.zenlemex.data.Error.USER_EXIST_CODE) {
                        AppToast.getInstance().show(R.string.user_exists);
                        // The sign-up dialog is cancelled before the general login dialog opens.
                        // That dialog's success only shows a toast, and its cancel does nothing.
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
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // A network failure clears the progress dialog and shows a connection message.
                progressDialog.dismiss();
                AppToast.getInstance().show(R.string.cannot_connect, t);
            }
        });
    }

    /**
     * Mirrors the success and failure handling of register without the analytics event. It
     * dismisses the progressDialog field, so that field must be set before it is used.
     */
    private DataPresenterWithFailureCallback<RegisterResponse> registerDataPresenter
            = new DataPresenterWithFailureCallback<RegisterResponse>() {
        @Override
        public void onFailure(Throwable t) {
            progressDialog.dismiss();
            AppToast.getInstance().show(R.string.cannot_connect, t);
        }

        @Override
        public void present(RegisterResponse data) {
            progressDialog.dismiss();
            if (data.success == true) {
                dismiss();
                showContinueWithLoginDialog(email, password);
            } else {
                AppToast.getInstance().show(R.string.sign_up_failed);
            }
        }
    };

    private View.OnClickListener loginButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This dialog closes first and the email login dialog opens with the same callback, so
            // only one of the two is shown.
            dismiss();
            new LoginWithEmailDialog(getContext(), loginCallback).show();
        }
    };

    private void initAutoCompleteTextViewAdapter(AutoCompleteTextView autoCompleteTextView) {
        final AccountManager manager = (AccountManager) getContext().getSystemService(Context.ACCOUNT_SERVICE);
        // Suggestions are the names of every account known to the AccountManager. With no
        // accounts, the array is empty and no suggestions appear.
        final Account[] accounts = manager.getAccounts();
        final String[] userNameList = new String[accounts.length];

        for (int i = 0; i < accounts.length; i++) {
            userNameList[i] = accounts[i].name;
        }
        ArrayAdapter<String> userNameAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, userNameList);
        autoCompleteTextView.setAdapter(userNameAdapter);
    }

    private void retrieveCaptcha() {
        // The image stays hidden until a new bitmap is decoded, so a stale captcha is never shown
        // beside a new session id.
        captchaImage.setVisibility(View.INVISIBLE);
        Call<ResponseBody> call = Zenlemex.getInstance().getNewService("GOOGLE_PLAY").getCaptcha();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                session_id = response.headers().get("session_id");
                if (response.body() == null) {
                    AppToast.getInstance().show(R.string.failed_to_get_captcha);
                    // Without an image the form cannot be submitted meaningfully, so the whole
                    // dialog is cancelled after the toast.
                    cancel();
                    return;
                }
                // BitmapFactory returns null for undecodable data, so the view would then be shown
                // empty.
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

    private View.OnFocusChangeListener focusOnField = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The listener fires on both losing and gaining focus. Moving from A to B first
            // scrolls from the previous view to A (A losing), then from A to B (B gaining),
            // leaving previousView at B.
            focusOnView(previousView, v);
            previousView = v;
        }
    };

    private final void focusOnView(final View src, final View dst) {
        // The scroll is posted so it runs after the current layout pass. It passes the source
        // view's top as the x offset and the destination view's top as the y offset.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(src.getTop(), dst.getTop());
            }
        });
    }
}
