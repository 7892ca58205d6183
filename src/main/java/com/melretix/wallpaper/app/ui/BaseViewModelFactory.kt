/*
 * Lets a lambda supply ViewModels; create ignores the requested class and casts the result without
 * checking it.
 */
package com.melretix.wallpaper.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
