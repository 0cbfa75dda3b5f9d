/*
 * Holds one Compose-observable flag that says whether purchase data is available, and only this
 * view model can replace it.
 */
package com.calbevex.tunes.features.debug.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class BazaarPurchasesViewModel : ViewModel() {

    data class ViewState(val isDataAvailable: Boolean)

    var uiState by mutableStateOf(ViewState(isDataAvailable = false))
        private set

    fun setIsDataAvailable(isDataAvailable: Boolean) {
        // Copying assigns a new state instance, so readers recompose.
        uiState = uiState.copy(isDataAvailable = isDataAvailable)
    }

}
