/*
 * Serves as a base ViewModel that is also a coroutine scope on the Default dispatcher, so
 * subclasses launch work on it directly. The SupervisorJob keeps one failed child from cancelling
 * the others. Each instance makes its own DbProvider from the given context, and clearing the
 * ViewModel cancels the running child coroutines.
 */
package com.melretix.wallpaper.app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.melretix.wallpaper.app.database.DbProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class BaseViewModel(context: Context) : ViewModel(), CoroutineScope {
    private val job: CompletableJob = SupervisorJob()

    // Uncaught coroutine failures are rethrown rather than swallowed
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + CoroutineExceptionHandler { _, e -> throw e }

    val dbProvider = DbProvider(context)

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }

}
