/*
 * Declares Koin modules of singletons; the main view model receives the Application, the remote
 * view model a repository.
 */
package com.example.timewrapscan.di

import android.app.Application
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.remoteConfig.RemoteRepo
import com.example.timewrapscan.utils.remoteConfig.RemoteViewModel
import org.koin.dsl.module

val diModule = module {
    single { MainViewModel(get<Application>()) }
}


val remoteDiModule = module{
    single<RemoteRepo> { RemoteRepo() }
    // Shares the single RemoteRepo instance declared above.
    single { RemoteViewModel(get<RemoteRepo>()) }
}
