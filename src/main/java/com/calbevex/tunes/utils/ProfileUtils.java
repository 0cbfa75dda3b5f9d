/*
 * Manages the saved user's profile picture and data. It picks the picture URI to display, copies
 * server profile data into SavedUser and names new local picture files. The picture choice prefers
 * a stored local file, then the online URL, then a bundled drawable; any exception also ends at
 * the drawable.
 */
package com.calbevex.tunes.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.calbevex.tunes.R;
import com.calbevex.tunes.SavedUser;
import com.zenlemex.data.UserDTO;

import java.io.File;
import java.util.UUID;

public class ProfileUtils {
    public static File generateProfileLocalPictureFile(Context context) {
        // Only builds a random .jpg path in internal storage; the file itself is not created here.
        return new File(context.getFilesDir(), UUID.randomUUID().toString() + ".jpg");
    }

    public static Uri getProfilePictureUri(Context context) {
        try {
            if (!TextUtils.isEmpty(SavedUser.getLocalPicture())) {
                File profileFile = new File(SavedUser.getLocalPicture());

                // A local path that is set but whose file is gone falls back to the default
                // picture, not to the online URL.
                if (profileFile.exists()) {
                    return Uri.fromFile(profileFile);
                } else {
                    return getDefaultProfile(context);
                }
            } else {
                String onlinePicture = SavedUser.getOnlinePicture();
                if (!TextUtils.isEmpty(onlinePicture)) {
                    return Uri.parse(onlinePicture);
                } else {
                    return getDefaultProfile(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return getDefaultProfile(context);
        }
    }

    private static Uri getDefaultProfile(Context context) {
        int id = R.drawable.profile_pic;
        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + '/' +
                resources.getResourceTypeName(id) + '/' +
                resources.getResourceEntryName(id));

        return uri;
    }

    public static void updateProfile(UserDTO userDTO) {
        SavedUser.setRialCredit((int) userDTO.getCredit());
        SavedUser.setDollarCredit(userDTO.getDollarCredit());

        // A changed picture URL, compared ignoring case, clears the local path, so the next
        // getProfilePictureUri returns the new online picture instead of the old local file.
        if (userDTO.getPicture() != null && !userDTO.getPicture().equalsIgnoreCase(SavedUser.getOnlinePicture())) {
            SavedUser.setOnlinePicture(userDTO.getPicture());
            SavedUser.setLocalPicture(null);
        }

        SavedUser.setName(userDTO.getFirstName());
        SavedUser.setFamily(userDTO.getLastName());

    }

    public static void clearCredit() {
        SavedUser.setRialCredit(0);
        SavedUser.setDollarCredit(0);
    }
}
