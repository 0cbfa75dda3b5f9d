package com.calbevex.tunes.drawer

import com.calbevex.tunes.dataflow.CallbackWithError
import com.calbevex.tunes.utils.ProfileUtils
import com.zenlemex.data.UserDTO
import retrofit2.Call
import retrofit2.Response

/**
 * Stores the profile (credit, picture, names) of the logged-in user, then loads the country
 * profile, which refreshes notifications and the cart and sends the drawer update.
 */
class UserProfileCallback : CallbackWithError<UserDTO>() {
    override fun onResponse(call: Call<UserDTO>, response: Response<UserDTO>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            ProfileUtils.updateProfile(response.body()!!)
        }
        DrawerMenu.loadCountry()
    }
}
