/*
 * Collects a first and last name, plus an optional cropped profile picture, and saves them. The
 * name is sent through UpdateProfileUseCase first, and the picture is uploaded as a multipart form
 * part only after that request succeeds. Choosing an image takes two activity results: the picker
 * result starts the crop activity, and the crop result is stored in mSelectedProfilePicture until
 * Finish is pressed. The two factory functions set the mode. Registration mode carries a user id
 * and a callback. Update mode uses the active profile id, fills in the saved names and finishes
 * the activity when done.
 */
package com.calbevex.tunes.login.profile

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.calbevex.tunes.AppSL
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.activities.ImageCropActivity
import com.calbevex.tunes.base.BaseFragment
import com.calbevex.tunes.databinding.FragmentProfileBinding
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.features.base.framework.utils.hideKeyboard
import com.calbevex.tunes.features.login.usecase.UpdateProfileUseCase
import com.calbevex.tunes.login.SignUpCommunicateInterface
import com.calbevex.tunes.utils.FileUtils
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.ProfileUtils
import com.calbevex.tunes.utils.analytics.Analytics
import com.zenlemex.Zenlemex
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : BaseFragment() {
	private var mBinding: FragmentProfileBinding? = null
	private var mCommunicateInterface: SignUpCommunicateInterface? = null

	private var mUserId: Long = 0
	private var mSelectedProfilePicture: Uri? = null
	private var mUpdateMode: Boolean = false

	/**
	 * Because mUpdateMode is read here and in setupUI, it must be set by a factory before the view
	 * is created.
	 */
	override fun getScreenName(): String = if (mUpdateMode) "page_edit_profile" else "page_new_profile"

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = FragmentProfileBinding.inflate(inflater)
		return mBinding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUI()
		sendPageViewAppMetricaEvent()
	}

	private fun setupUI() {
		mBinding?.apply {
			// The binding's updateMode variable lets the layout switch its appearance between
			// registration and editing.
			updateMode = mUpdateMode
			skipButton.setOnClickListener(onSkipClick)
			backButton.setOnClickListener(onBackClick)
			finishButton.setOnClickListener(onFinishClick)
			context?.let {
				finishButton.supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.button_blue))
			}
			pictureImageView.setOnClickListener(onSelectImageClick)
			selectPhotoFab.setOnClickListener(onSelectImageClick)
			loadDefaults()
		}
	}

	private fun loadDefaults() {
		mBinding?.apply {
			Glide.with(this@ProfileFragment)
				.load(ProfileUtils.getProfilePictureUri(context))
				.apply(RequestOptions.circleCropTransform())
				.into(pictureImageView)
			// Only update mode fills in the stored names, so registration always starts with empty
			// fields.
			if (mUpdateMode) {
				firstNameEditText.setText(SavedUser.getName())
				lastNameEditText.setText(SavedUser.getFamily())
			}
		}
	}

	private fun openSelectImage() {
		// The request code is what lets onActivityResult tell a picker result from a crop result.
		activity?.startActivityForResult(IntentUtils.getPickImageChooserIntent(requireContext()),
			REQUEST_CODE_SELECT_IMAGE)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled results are ignored, so an earlier selection stays in place.
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				REQUEST_CODE_SELECT_IMAGE -> {
					cropSelectedImage(data)
				}
				REQUEST_CODE_CROP_IMAGE -> {
					// A successful crop result must carry an intent; if it does not, the !!
					// throws.
					onImageCropped(data!!.data)
				}
			}
		}
	}

	private fun cropSelectedImage(data: Intent?) {
		Analytics.sendEvent("Registration", "profile_image_selected_before_crop")
		// When the picker result has no data URI, the capture output URI is used instead.
		val selectedImageUri = data?.data ?: IntentUtils.getCaptureImageOutputUri(requireContext())
		Analytics.sendEvent("Registration", "show_profile_image_cropper")
		// The cropped image is written to a fresh file in filesDir and capped at MAX_PHOTO_BYTES
		// (100 * 1024 = 102400 bytes).
		ImageCropActivity.showActivity(activity,
			selectedImageUri,
			tempFile,
			MAX_PHOTO_BYTES.toLong(),
			REQUEST_CODE_CROP_IMAGE)
	}

	/**
	 * Each read builds a new random name, so every crop writes to a different file.
	 */
	private val tempFile: String
		get() {
			return File(requireContext().filesDir, "${UUID.randomUUID()}.jpg").path
		}

	private fun onImageCropped(fileUri: Uri?) {
		Analytics.sendEvent("Registration", "new_profile_image_selected")
		// The picture is only remembered here; nothing is uploaded until Finish succeeds for the
		// names.
		mSelectedProfilePicture = fileUri
		Glide.with(this)
			.load(fileUri)
			.placeholder(R.drawable.profile_pic)
			.apply(RequestOptions.circleCropTransform())
			.into(mBinding!!.pictureImageView)
	}

	private fun updateProfile() {
		// The trim predicate drops spaces and control characters, so input of only blanks, such as
		// "   ", becomes empty and shows the error.
		val firstName = mBinding!!.firstNameEditText.text.toString().trim { it <= ' ' }
		if (firstName.isEmpty()) {
			Analytics.sendEvent("Registration", "empty_first_name_for_profile")
			mBinding!!.firstNameEditText.error = getString(R.string.message_empty_first_name)
			return
		}
		val lastName = mBinding!!.lastNameEditText.text.toString().trim { it <= ' ' }
		if (lastName.isEmpty()) {
			Analytics.sendEvent("Registration", "empty_last_name_for_profile")
			mBinding!!.lastNameEditText.error = getString(R.string.message_empty_last_name)
			return
		}
		doUpdateProfile(firstName, lastName)
	}

	private fun doUpdateProfile(firstName: String, lastName: String) {
		mBinding?.apply {
			showLoading = true
		}
		Analytics.sendEvent("Registration",
			"request_update_profile_start",
			firstName + ":" + lastName)
		// launchWhenResumed pauses the block while the fragment is not resumed, and the scope
		// cancels it when the lifecycle is destroyed.
		lifecycleScope.launchWhenResumed {
			val result = UpdateProfileUseCase(AppSL.loginRepository).invoke(mUserId, firstName, lastName)
			if (result.isSuccessFull) {
				Analytics.sendEvent("Registration",
					"request_update_profile_success",
					firstName + ":" + lastName)
				setNewUserInfo(firstName, lastName)
				// The names are stored locally before the upload, so they stay saved even if the
				// upload later fails.
				updatePicture()
			} else {
				Analytics.sendEvent("Registration",
					"request_update_profile_failed",
					firstName + ":" + lastName)
				onFail()
			}
		}
	}

	private fun setNewUserInfo(firstName: String, lastName: String) {
		SavedUser.setName(firstName)
		SavedUser.setFamily(lastName)
		DrawerMenu.sendUpdateBroadcast()
	}

	private fun updatePicture() {
		// With no cropped picture, the flow completes right away without a second request.
		if (mSelectedProfilePicture == null) {
			onProfileComplete()
			return
		}
		Analytics.sendEvent("Registration", "request_update_profile_picture_start")
		// The URI's path is treated as a local file path, which matches the file the crop step
		// wrote.
		val file = File(mSelectedProfilePicture!!.path!!)
		val fileBody = file.asRequestBody("image/*".toMediaType())
		val body: MultipartBody.Part =
			MultipartBody.Part.createFormData("picture", file.name, fileBody)
		// The server receives the image under the form field name "picture", with the temp file's
		// random name as the filename.
		Zenlemex.getInstance()!!.getAuthService(SavedUser.get())?.editPicture(body)?.enqueue(object :
				Callback<ResponseBody> {
			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				if (response.isSuccessful) {
					Analytics.sendEvent("Registration",
						"request_update_profile_picture_success")
					// Saving needs a context and an attached fragment, so a late response after
					// leaving the screen only logs analytics.
					if (context != null && !isDetached && !isRemoving) {
						saveProfileToDisk()
						onProfileComplete()
					}
				} else {
					Analytics.sendEvent("Registration",
						"request_update_profile_picture_failed")
					onFail()
				}
			}

			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
				Analytics.sendEvent("Registration",
					"request_update_profile_picture_failed")
				onFail()
			}
		})
	}

	/**
	 * Copies the uploaded crop to the profile's local picture file and records that path on
	 * SavedUser.
	 */
	private fun saveProfileToDisk() {
		val file: File = File(mSelectedProfilePicture!!.path!!)
		val localPictureFile: File = ProfileUtils.generateProfileLocalPictureFile(context)
		FileUtils.copyFile(file, localPictureFile)
		SavedUser.setLocalPicture(localPictureFile.path)
	}

	/**
	 * In registration mode the callback moves the flow on. In update mode no callback is set, so
	 * finishing the activity is what closes the screen.
	 */
	private fun onProfileComplete() {
		mCommunicateInterface?.let {
			it.onProfileComplete()
		}
		if (mUpdateMode) {
			activity?.finish()
		}
	}

	private fun onFail() {
		// A detached or removing fragment skips everything, including clearing the loading flag.
		if (context == null || isRemoving || isDetached) {
			return
		}
		mBinding?.apply {
			showLoading = false
		}
		Toast.makeText(context, R.string.message_error_on_connecting, Toast.LENGTH_SHORT).show()
	}

	private fun sendPageViewAppMetricaEvent() {
		EventHelper.sendAppMetricaEvent("Profile-PageView")
	}

	private fun sendProfileUpdateButtonClickAppMetricaEvent() {
		if (mUpdateMode) {
			EventHelper.sendAppMetricaEvent("UpdateProfileButton-Clicked")
		} else {
			EventHelper.sendAppMetricaEvent("CreateProfileButton-Clicked")
		}
	}

	/**
	 * Skipping does nothing in update mode, because createInstance() leaves the callback null
	 * there.
	 */
	private val onSkipClick = View.OnClickListener {
		Analytics.sendEvent("Registration", "click_skip_profile_in_registration")
		when {
			mCommunicateInterface != null -> {
				mCommunicateInterface!!.onProfileComplete()
			}
		}
	}

	private val onBackClick = View.OnClickListener {
		activity?.onBackPressed()
	}

	private val onSelectImageClick = View.OnClickListener {
		Analytics.sendEvent("Registration", "click_select_image_in_profile")
		openSelectImage()
	}

	private val onFinishClick = View.OnClickListener {
		sendProfileUpdateButtonClickAppMetricaEvent()
		if (mUpdateMode) {
			Analytics.sendEvent("Registration", "click_update_profile")
		} else {
			Analytics.sendEvent("Registration", "click_finish_registration")
		}
		// The keyboard is hidden before validation, so the field error becomes visible.
		view?.let { it.hideKeyboard() }
		updateProfile()
	}

	companion object {
		/**
		 * This is registration mode: the caller supplies the user id and the callback that
		 * receives completion.
		 */
		@JvmStatic
		fun createInstance(userId: Long, communicateInterface: SignUpCommunicateInterface?): ProfileFragment {
			return ProfileFragment().apply {
				this.mCommunicateInterface = communicateInterface
				this.mUserId = userId
				this.mUpdateMode = false
			}
		}

		/**
		 * This is edit mode for the signed-in user. It has no callback, so completion finishes the
		 * host activity.
		 */
		@JvmStatic
		fun createInstance(): ProfileFragment {
			return ProfileFragment().apply {
				mUserId = SavedUser.getActiveProfileId()
				mUpdateMode = true
			}
		}

		private const val MAX_PHOTO_BYTES = 100 * 1024
		/**
		 * These two request codes only need to differ from each other and from any others the host
		 * activity uses.
		 */
		private const val REQUEST_CODE_SELECT_IMAGE = 9001
		private const val REQUEST_CODE_CROP_IMAGE = 9002
	}
}
