package com.calbevex.tunes.interfaces

interface MainMenuCommunicateInterface {
    /**
     * True while the main menu is the screen shown, so the toolbar shows the drawer toggle.
     */
    val isMainMenu: Boolean

    fun onDrawerClick()

    fun onBackButtonClick()

    fun setActivityResultListener(listener: OnActivityResultListener)
}
