package com.calbevex.tunes.interfaces

interface IBackCheckableFragment {
    /**
     * False keeps the activity from handling the back press.
     */
    fun allowBackAction(): Boolean
}
