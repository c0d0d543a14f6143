/*
 * Application entry point that initializes Firebase and AdMob, creates the app-open ad holder,
 * starts Koin with the app modules and forces light mode. It also registers itself for activity
 * lifecycle callbacks so the shared isActivityRunning flag tracks whether an activity is in the
 * foreground; only the pause and resume callbacks do anything.
 */
package com.example.timewrapscan.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.timewrapscan.admob.OpenApp
import com.example.timewrapscan.di.diModule
import com.example.timewrapscan.di.remoteDiModule
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApp : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver{
    companion object{
        /**
         * Set in onCreate, and null until the Application has been created.
         */
        var appOpen: OpenApp?=null
        var isActivityRunning=false
    }


    override fun onCreate() {
        super<Application>.onCreate()

        // Initialize Firebase and AdMob
        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this)

        // Create an instance of OpenApp
        appOpen = OpenApp(this)

        // Register the lifecycle observer

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        registerActivityLifecycleCallbacks(this)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)


        // Started here, before any activity is created, because BaseClass resolves its
        // RemoteViewModel from Koin at construction.
        startKoin {
            androidContext(this@MyApp) // Register the Application instance
            androidLogger()
            modules(
                listOf(
                    diModule, remoteDiModule
                )
            )
        }
    }



    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared on pause and set on resume, so when one activity pauses and another resumes, the
        // flag ends up true again.
        isActivityRunning=false
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityRunning=true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }



}
