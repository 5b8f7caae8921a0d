/*
 * Data-binding model for a page loaded by url. Its loading, error and finished flags each notify
 * their bound property when set. loadUrl stores the url and hands it to urlListener. reload
 * repeats that with the stored url, then clears the loading and error flags.
 */
package com.talnora.liputan6.android.viewmodel

import androidx.databinding.BaseObservable

class EditorialViewModel : BaseObservable() {

    private var loading: Boolean = false

    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(7)
    }

    private var error: Boolean = false

    fun getError(): Boolean {
        return error
    }

    fun setError(error: Boolean) {
        this.error = error
        notifyPropertyChanged(3)
    }

    private var finished: Boolean = false

    fun getFinished(): Boolean {
        return finished
    }

    fun setFinished(finished: Boolean) {
        this.finished = finished
        notifyPropertyChanged(4)
    }

    var urlListener: ((String) -> Unit)? = null
        set(value) {
            field = value
        }
    
    private var url: String = ""

    fun loadUrl(url: String) {
        this.url = url
        // finished becomes true before the listener runs, so bound views see it set while the load
        // starts.
        setFinished(true)
        urlListener?.invoke(url)
    }

    fun reload() {
        loadUrl(this.url)
        setLoading(false)
        setError(false)
    }


}
