package com.welriren.base.uninstall

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welriren.base.bean.AppBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class UninstallViewModel(application: Application) : AndroidViewModel(application) {

    private val _apps = MutableLiveData<MutableList<AppBean>>()
    val apps: LiveData<MutableList<AppBean>>
        get() = _apps

    /**
     * Posts the apps a user can uninstall: system apps and this app are left out; the fragment sorts them.
     */
    fun loadApp() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val pm = context.packageManager
            val list = pm.getInstalledPackages(0).filter {
                val info = it.applicationInfo
                info != null && (info.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName != context.packageName
            }.map {
                val info = it.applicationInfo!!
                AppBean(
                    info.loadIcon(pm),
                    info.loadLabel(pm).toString(),
                    it.packageName,
                    it.firstInstallTime,
                    info.sourceDir?.let { dir -> File(dir).length() } ?: 0L
                )
            }.toMutableList()
            _apps.postValue(list)
        }
    }
}
