package com.calbevex.tunes.features.base.framework

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<VS : BaseViewState, INTENT : BaseIntent, EVENT : BaseEvent>: ViewModel() {

    /*LiveData subscribed by the view*/
    private val _viewStateLiveData = MutableLiveData<VS>()
    val viewState: MutableLiveData<VS>
        get() = _viewStateLiveData

    /*Channel for events to be subscribed by the view*/
    private val _eventChannel = SingleLiveEvent<EVENT>()
    val events get() = _eventChannel

    fun sendEvent(event: EVENT) {
        _eventChannel.postValue(event)
    }

    internal fun updateViewState(state: VS) {
        // postValue may be called from any thread; rapid successive posts can coalesce, so
        // observers may see only the last state.
        _viewStateLiveData.postValue(state)
    }

    /*Routes new intents to onNewIntent()*/
    fun sendIntent(intent: INTENT) {
        // Runs synchronously on the caller's thread; subclasses handle any threading.
        onNewIntent(intent)
    }

    protected abstract fun onNewIntent(intent: INTENT)


}
