/*
 * Base activity for the app's screens, handling locale, drawer, analytics, back presses and a
 * profile-image flow. On create it forces English; on each resume it rebuilds the drawer menu and
 * reports a screen view if the subclass names the screen. Between onStart and onStop a local
 * receiver also rebuilds the drawer on update broadcasts. The image flow runs in two steps: a
 * camera/gallery chooser under request code CHOOSE, then ImageCropActivity under CROP, after which
 * the drawer's profile picture is refreshed.
 */
package com.calbevex.tunes.base

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.activities.ImageCropActivity
import com.calbevex.tunes.dataflow.Controller
import com.calbevex.tunes.drawer.DrawerMenu
import com.calbevex.tunes.interfaces.IBackCheckableFragment
import com.calbevex.tunes.utils.analytics.Analytics
import com.bumptech.glide.Glide

import java.io.File
import java.util.Locale

@Suppress("UNUSED_PARAMETER")
open class BaseActivity : AppCompatActivity() {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * chooser result (0) from the crop result (1).
     */
    companion object {
        const val CHOOSE = 0
        const val CROP = 1
    }

    protected val TAG: String = this.javaClass.simpleName

    private var mBus: Controller? = null

    /**
     * Fetches Controller.getInstance() on the first call and caches it; if that returns null, the
     * next call tries again.
     */
    fun controller(): Controller? {
        if (mBus == null) mBus = Controller.getInstance()
        return mBus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguageToEn()
    }

    /**
     * Sets the process-wide default locale and the base context's resource configuration to
     * English, so resources resolve English strings whatever the device language.
     */
    private fun setLanguageToEn() {
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * The drawer is rebuilt on every resume so it reflects changes made while another screen was
     * in front.
     */
    override fun onResume() {
        super.onResume()
        createDrawer()
        sendScreenView()
    }

    /**
     * Subclasses opt in by overriding getScreenName; a null or empty name skips the analytics
     * call.
     */
    private fun sendScreenView() {
        val screenName = getScreenName()
        if (!TextUtils.isEmpty(screenName)) {
            Analytics.sendScreenView(this, screenName)
        }
    }

    override fun onStart() {
        super.onStart()
        Glide.with(this).onStart()
        addDrawerMenuUpdateListener()
    }

    override fun onStop() {
        Glide.with(this).onStop()
        super.onStop()
        // Unregistering here pairs with the registration in onStart, so drawer broadcasts are only
        // handled while the activity is started.
        removeDrawerMenuUpdateListener()
    }

    override fun onBackPressed() {
        if (allowBackAction()) super.onBackPressed()
    }

    /**
     * Returns false, consuming the press, when the drawer is open, and closes it. Otherwise each
     * fragment implementing IBackCheckableFragment is asked in turn, and the first refusal blocks
     * back. For example, if the first such fragment allows back and the second refuses, back is
     * blocked.
     */
    private fun allowBackAction(): Boolean {
        if (mDrawerMenu?.isOpen == true) {
            mDrawerMenu?.close()
            return false
        }

        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is IBackCheckableFragment) {
                    if (!(fragment as IBackCheckableFragment).allowBackAction()) return false
                }
            }
        }
        return true
    }

    /**
     * Any local broadcast matching DrawerMenu.updateFilter triggers a full drawer rebuild.
     */
    private val drawerUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            createDrawer()
        }
    }

    private fun addDrawerMenuUpdateListener() {
        LocalBroadcastManager.getInstance(this).registerReceiver(drawerUpdateReceiver, DrawerMenu.updateFilter)
    }

    private fun removeDrawerMenuUpdateListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(drawerUpdateReceiver)
    }

    /**
     * Set by createDrawer and stays null until a drawer is added; back handling, updateProfile and
     * openDrawer reach it only through safe calls.
     */
    var mDrawerMenu: DrawerMenu? = null

    /**
     * Shows the badge icon when there are unread notifications (3 unread gives the badge, 0 gives
     * the plain icon). Does nothing if the layout has no such view.
     */
    private fun updateNotificationIndicator() {
        val toggleDrawerButton: ImageView? = findViewById(R.id.toggleDrawerButton)
        if (toggleDrawerButton != null) {
            toggleDrawerButton.setImageResource(if (SavedUser.getUnreadNotificationCount() > 0) R.drawable.ic_menu_white_with_badge_24dp else R.drawable.ic_menu_white_24dp)
        }
    }

    /**
     * Runs on every resume and every update broadcast; each run calls DrawerMenu.addTo again and
     * replaces mDrawerMenu with the result.
     */
    open fun createDrawer() {
        if (allowAddDrawer()) {
            onUserStatusUpdate()
            updateNotificationIndicator()
            mDrawerMenu = DrawerMenu.addTo(this)
        }
    }

    protected fun onUserStatusUpdate() {
    }

    /**
     * Subclasses return false to skip the drawer entirely, leaving mDrawerMenu as it was.
     */
    protected open fun allowAddDrawer(): Boolean {
        return true
    }

    fun showImageChooserOptions() {
        startActivityForResult(getPickImageChooserIntent(), CHOOSE)
    }

    /**
     * A CHOOSE result opens the crop screen with the picked content URI. When the result carries
     * no data URI, it uses the cache-file URI that camera intents were told to write to. A CROP
     * result refreshes the drawer photo; cancelled results and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(BaseActivity::class.java.simpleName, "onActivityResult:$requestCode:$resultCode:$data")
        if (resultCode == RESULT_OK && requestCode == CHOOSE) {
            val intent = Intent(this, ImageCropActivity::class.java)
            var imageUri: Uri? = data?.data
            imageUri?.let { intent.putExtra("PARAM_SOURCE_IMAGE_URI", it) }
            if (imageUri == null) {
                // No picked content: fall back to the camera output file
                imageUri = getCaptureImageOutputUri()
                intent.putExtra("PARAM_SOURCE_IMAGE_URI", imageUri)
            }
            startActivityForResult(intent, CROP)
        } else if (resultCode == RESULT_OK && requestCode == CROP) {
            updateProfile()
            Log.v(BaseActivity::class.java.simpleName, "cropped")
        }
    }

    fun updateProfile() {
        mDrawerMenu?.updateProfilePicture(this)
    }

    /**
     * Builds one explicit intent per camera app, carrying the cache-file output URI when there is
     * one, and one per gallery app. The documents UI activity becomes the chooser's main target if
     * present, otherwise the last intent does. It is removed from the list so it is not offered
     * twice, and the rest become EXTRA_INITIAL_INTENTS.
     */
    private fun getPickImageChooserIntent(): Intent {
        val outputFileUri = getCaptureImageOutputUri()
        val allIntents: MutableList<Intent> = ArrayList()
        val packageManager = packageManager

        var captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(captureIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            }
            allIntents.add(intent)
        }

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // Prefer the system documents picker as the main chooser target
        var mainIntent = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        allIntents.remove(mainIntent)

        val chooserIntent = Intent.createChooser(mainIntent, this.resources.getString(R.string.select_image_choose_your_app))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
        return chooserIntent!!
    }

    /**
     * Always points at the same "image.jpeg" in the external cache directory, so each capture
     * overwrites the previous one. Returns null when externalCacheDir is null.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        var outputFileUri: Uri? = null
        val externalCache = externalCacheDir
        if (externalCache != null) {
            outputFileUri = Uri.fromFile(File(externalCache.path, "image.jpeg"))
        }
        return outputFileUri
    }

    open fun getScreenName(): String? {
        return null
    }

    /**
     * Takes a View so the signature matches what android:onClick handlers need; the view itself is
     * not used.
     */
    fun openDrawer(view: View) {
        mDrawerMenu?.toggle()
    }
}
