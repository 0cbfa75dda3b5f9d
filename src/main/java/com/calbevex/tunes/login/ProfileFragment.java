/*
 * Edits a user's first and last name and, optionally, the profile picture. It runs either during
 * sign-up, through createInstance(userId, interface), or in update mode for the active profile.
 * Picking an image starts a chooser from the activity; the result returns through
 * onActivityResult, goes to ImageCropActivity, and the cropped Uri is kept in
 * mSelectedProfilePicture. On Finish, the names are checked and sent with editProfile. On success
 * they are stored locally and the drawer is told, then a chosen picture is uploaded and copied to
 * local storage. Last, onProfileComplete notifies the interface and, in update mode, finishes the
 * activity. mUserId and mUpdateMode survive recreation through the saved-state Bundle.
 */
package com.calbevex.tunes.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.User;
import com.calbevex.tunes.activities.ImageCropActivity;
import com.calbevex.tunes.base.BaseFragment;
import com.calbevex.tunes.databinding.FragmentProfileBinding;
import com.calbevex.tunes.drawer.DrawerMenu;
import com.calbevex.tunes.utils.FileUtils;
import com.calbevex.tunes.utils.IntentUtils;
import com.calbevex.tunes.utils.KeyboardUtils;
import com.calbevex.tunes.utils.ProfileUtils;
import com.calbevex.tunes.utils.analytics.Analytics;
import com.zenlemex.Zenlemex;
import com.zenlemex.data.UserDTO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
     this fragment edit user information after register
 */
public class ProfileFragment extends BaseFragment {

    // -- constants
    private static final int REQUEST_CODE_SELECT_IMAGE = 9001;
    /**
     * The two request codes let onActivityResult tell a picked image from a cropped one.
     */
    private static final int REQUEST_CODE_CROP_IMAGE = 9002;
    /**
     * 1024 * 100 = 102400 bytes, passed to ImageCropActivity as its size limit.
     */
    private static final int MAX_PHOTO_BYTES = 1024 * 100;   // 100 kb
    /**
     * Bundle keys under which onSaveInstanceState and onCreate keep mUserId and mUpdateMode.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_UPDATE_MODE = "updateMode";


    // -- member variables
    private SignUpCommunicateInterface mCommunicateInterface;
    private FragmentProfileBinding mBinding;
    /**
     * False for the sign-up flow and true when editing the active profile. It drives the screen
     * name, the layout and the finish behaviour.
     */
    private boolean mUpdateMode;
    /**
     * Null until a crop succeeds. A non-null value means a picture upload follows the name update.
     */
    private Uri mSelectedProfilePicture;
    private long mUserId;

    @Override
    public String getScreenName() {
        // Each mode reports its own screen name.
        return mUpdateMode ? "page_edit_profile" : "page_new_profile";
    }

    // -- create a instance of this fragment
    public static ProfileFragment createInstance(long userId, SignUpCommunicateInterface communicateInterface) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.mCommunicateInterface = communicateInterface;
        fragment.mUserId = userId;
        // Sign-up mode: the user id and interface come from the caller.
        fragment.mUpdateMode = false;
        return fragment;
    }

    // -- create a instance of this fragment for UpdateMode
    public static ProfileFragment createInstance() {
        ProfileFragment fragment = new ProfileFragment();
        // Update mode takes the id of the active profile and sets no interface, so onAttach may
        // take one from the host.
        fragment.mUserId = User.getActiveProfileId();
        fragment.mUpdateMode = true;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the interface from the host only when the factory did not set one and the host
        // implements it.
        if (mCommunicateInterface == null && context instanceof SignUpCommunicateInterface)
            mCommunicateInterface = (SignUpCommunicateInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates gets the fields that createInstance set back from here.
        if (savedInstanceState != null) {
            // A missing key yields 0 and false, the Bundle defaults.
            mUserId = savedInstanceState.getLong(KEY_USER_ID);
            mUpdateMode = savedInstanceState.getBoolean(KEY_UPDATE_MODE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The interface is not saved; after recreation it can only come back through onAttach.
        outState.putLong(KEY_USER_ID, mUserId);
        outState.putBoolean(KEY_UPDATE_MODE, mUpdateMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        setupUI();
        return mBinding.getRoot();
    }

    // -- setup binding object values
    private void setupUI() {
        // Passes the mode to the layout binding.
        mBinding.setUpdateMode(mUpdateMode);
        mBinding.skipButton.setOnClickListener(onSkipClick);
        mBinding.backButton.setOnClickListener(onBackClick);
        mBinding.finishButton.setOnClickListener(onFinishClick);
        mBinding.finishButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.button_blue)));
        mBinding.pictureImageView.setOnClickListener(onSelectImageClick);
        mBinding.selectPhotoFab.setOnClickListener(onSelectImageClick);
        loadDefaults();
    }

    // -- get user information for set them as default in view
    private void loadDefaults() {
        // Shows the currently stored profile picture, cropped to a circle.
        Glide.with(this)
                .load(ProfileUtils.getProfilePictureUri(getContext()))
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.pictureImageView);

        // Only update mode fills in the current names; sign-up starts with empty fields.
        if (mUpdateMode) {
            mBinding.firstNameEditText.setText(User.getName());
            mBinding.lastNameEditText.setText(User.getFamily());
        }
    }

    // -- open select image chooser
    private void openSelectImage() {
        if (getActivity() == null)
            return;
        // The chooser is started from the activity, so its result reaches the host first.
        // ProfileActivity forwards it here.
        getActivity().startActivityForResult(
                IntentUtils.getPickImageChooserIntent(getContext()),
                REQUEST_CODE_SELECT_IMAGE
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled pick or crop, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE)
                cropSelectedImage(data);
            else if (requestCode == REQUEST_CODE_CROP_IMAGE)
                onImageCropped(data.getData());
        }
    }

    // -- correct a selected image
    private void cropSelectedImage(Intent data) {
        Analytics.sendEvent("Registration", "profile_image_selected_before_crop");
        // When the result carries no data Uri, the capture output Uri from IntentUtils is used
        // instead.
        Uri imageUri = data != null ? data.getData() : null;
        if (imageUri == null)
            imageUri = IntentUtils.getCaptureImageOutputUri(getContext());

        Analytics.sendEvent("Registration", "show_profile_image_cropper");
        // Hands the cropper the source image, a new output path, the 102400-byte limit and the
        // crop request code.
        ImageCropActivity.showActivity(getActivity(),
                imageUri, getTempFile(), MAX_PHOTO_BYTES, REQUEST_CODE_CROP_IMAGE);
    }

    // -- generate temp file address
    private String getTempFile() {
        // A random UUID name in the app's files directory gives each crop its own file.
        File file = new File(getContext().getFilesDir(), UUID.randomUUID().toString() + ".jpg");
        return file.getPath();
    }

    // -- do on a new image selected
    private void onImageCropped(Uri uri) {
        Analytics.sendEvent("Registration", "new_profile_image_selected");
        // Remembering the Uri here is what makes updatePicture upload it after the names are
        // saved.
        mSelectedProfilePicture = uri;
        Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.profile_pic)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.pictureImageView);
    }

    // --- check parameters before update information
    private void updateProfile() {
        // -- check first name first
        String firstName = mBinding.firstNameEditText.getText().toString().trim();
        // Trimming first means a name of only spaces counts as empty.
        if (firstName.length() <= 0) {
            Analytics.sendEvent("Registration", "empty_first_name_for_profile");
            mBinding.firstNameEditText.setError(getString(R.string.message_empty_first_name));
            return;
        }

        // -- check last name
        String lastName = mBinding.lastNameEditText.getText().toString().trim();
        if (lastName.length() <= 0) {
            Analytics.sendEvent("Registration", "empty_last_name_for_profile");
            mBinding.lastNameEditText.setError(getString(R.string.message_empty_last_name));
            return;
        }

        // -- finally, start update information
        doUpdateProfile(firstName, lastName);
    }

    // --- update first/last name
    private void doUpdateProfile(String firstName, String lastName) {
        // Loading stays on through the whole chain; only onFail turns it off again.
        mBinding.setShowLoading(true);
        Analytics.sendEvent("Registration", "request_update_profile_start", firstName + ":" + lastName);
        UserDTO userDTO = new UserDTO();
        // The id is mUserId, which the factory or saved state supplies.
        userDTO.id = mUserId;
        userDTO.firstName = firstName;
        userDTO.lastName = lastName;
        Zenlemex.getAuthService(User.get()).editProfile(userDTO)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Analytics.sendEvent("Registration", "request_update_profile_success", firstName + ":" + lastName);
                            // Names are saved locally, and the picture upload starts, only after
                            // the server accepts the name change. A failed name update therefore
                            // never uploads the picture.
                            setNewUserInfo(firstName, lastName);
                            updatePicture();
                        }
                        else
                        {
                            Analytics.sendEvent("Registration", "request_update_profile_failed", firstName + ":" + lastName);
                            onFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Analytics.sendEvent("Registration", "request_update_profile_failed", firstName + ":" + lastName);
                        onFail();
                    }
                });
    }

    // -- set new user information in profile, exclude picture
    private void setNewUserInfo(String firstName, String lastName) {
        User.setName(firstName);
        User.setFamily(lastName);
        // Tells the drawer to refresh so it shows the new names.
        DrawerMenu.sendUpdateBroadcast();
    }


    // -- update picture if changed
    private void updatePicture() {
        // Without a newly cropped picture, the flow completes right after the name update.
        if (mSelectedProfilePicture == null) {
            onProfileComplete();
            return;
        }
        Analytics.sendEvent("Registration", "request_update_profile_picture_start");
        // The Uri's path is used directly as a file path.
        File file = new File(mSelectedProfilePicture.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        Zenlemex.getAuthService(User.get()).editPicture(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Analytics.sendEvent("Registration", "request_update_profile_picture_success");
                            // If the fragment has lost its context, the local copy and the
                            // completion callback are both skipped.
                            if (getContext() == null || isDetached() || isRemoving())
                                return;
                            saveProfileToDisk();
                            onProfileComplete();
                        } else {
                            Analytics.sendEvent("Registration", "request_update_profile_picture_failed");
                            onFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Analytics.sendEvent("Registration", "request_update_profile_picture_failed");
                        onFail();
                    }
                });
    }

    // -- save profile picture on device, this called when upload on the server has been completed
    private void saveProfileToDisk() {
        // Needs a context for the destination path, which the caller's guard ensures.
        File sourceFile = new File(mSelectedProfilePicture.getPath());             // this is picture we selected and cropped
        File destinationFile = ProfileUtils.generateProfileLocalPictureFile(getContext());   // this is the picture address on device storage
        FileUtils.copyFile(sourceFile, destinationFile);                           // copy sourceFile into destinationFile
        User.setLocalPicture(destinationFile.getPath());                           // then save this path into preference
    }


    // --- this function called when user information updated
    private void onProfileComplete() {
        // The interface is notified first. In update mode the host activity is then closed.
        if (mCommunicateInterface != null)
            mCommunicateInterface.onProfileComplete();
        if (mUpdateMode && getActivity() != null)
            getActivity().finish();
    }

    // --- this function called when failed on update information
    private void onFail() {
        // Skips UI work when the fragment has no context or is leaving. mSelectedProfilePicture
        // stays set, so pressing Finish again resends the names and the picture.
        if (getContext() == null || isRemoving() || isDetached())
            return;
        mBinding.setShowLoading(false);
        Toast.makeText(getContext(), R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show();
    }


    // -- listeners
    // -- user click on skip button listener
    private View.OnClickListener onSkipClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skipping completes the flow without saving anything. With no interface set, the
            // click only sends the analytics event.
            Analytics.sendEvent("Registration", "click_skip_profile_in_registration");
            if (mCommunicateInterface != null)
                mCommunicateInterface.onProfileComplete();
        }
    };
    private View.OnClickListener onBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back is delegated to the host activity's back handling.
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    };
    private View.OnClickListener onSelectImageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.sendEvent("Registration", "click_select_image_in_profile");
            // Both the picture and the floating button open the same chooser.
            openSelectImage();
        }
    };
    private View.OnClickListener onFinishClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each mode records a different click event.
            if (mUpdateMode) {
                Analytics.sendEvent("Registration", "click_update_profile");
            } else {
                Analytics.sendEvent("Registration", "click_finish_registration");
            }
            KeyboardUtils.hideKeyboard(getActivity());
            // Keyboard hidden, then the names are validated and the update chain starts.
            updateProfile();
        }
    };


}
