/*
 * Lists the files saved in the app's private "ImageDirectory" or "VideoDirectory" in a two-column
 * grid, with a tab to switch between them and a native ad for lists of three or more files. Each
 * fetch replaces fileList, scans the folder on an IO coroutine, then on the main thread shows
 * either the blank text or the list. The shared flag CameraScanActivity.isVideoSelected picks the
 * starting tab, follows tab changes and is reset on leaving. Opening an item passes through the
 * interstitial step and records the item, so the itemDeleted callback set in onResume can drop it
 * from the list.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.admob.NativeAds
import com.example.timewrapscan.data.models.CreationModel
import com.example.timewrapscan.databinding.ActivityMyCreatingAcitvityBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.adapter.SavedImagesAdapter
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.itemDeleted
import com.example.timewrapscan.utils.setLocale
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyCreatingActivity : BaseClass(), SavedImagesAdapter.OnItemClick {

    val binding by lazy { ActivityMyCreatingAcitvityBinding.inflate(layoutInflater) }
    val savedImagesAdapter by lazy { SavedImagesAdapter(this) }
    /**
     * The item last opened in the viewer; the itemDeleted callback removes exactly this object
     * from fileList, so it must be set before the viewer starts.
     */
    private var deletedItem: CreationModel? = null
    /**
     * Replaced by a new list on every fetch, never refilled in place; its identity tells a
     * finished scan whether it is still the current one.
     */
    lateinit var fileList: ArrayList<CreationModel>
    private var nativeAd: NativeAd? = null
    /**
     * True while a native ad request is in flight, so fetches that finish meanwhile don't start a
     * second request; both the failure and the success callback clear it.
     */
    private var isNativeRequestGone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the inflated layout already uses the saved language.
        setLocale(this, sharePreferences.language)
        setContentView(binding.root)
        fileList = arrayListOf()

        initializeViews(binding)
    }

    private fun initializeViews(binding: ActivityMyCreatingAcitvityBinding) = with(binding) {
        // This runs before the tab listener is added below, so selecting tab 1 here does not also
        // fire a second fetch through onTabSelected.
        fetchMediaWithRespectToTab()

        includedToolbar.tvToolbarTitle.text = getString(R.string.my_collection)

        includedToolbar.ivToolbarBack.onSingleClick(this@MyCreatingActivity) {
            backPressed()
        }

        activityBackPress(onBackPressedDispatcher){
            backPressed()
        }

        initializeRecyclerView(this)

        initializeTabLayout(this)

    }

    /**
     * A reused instance re-reads the folder for the tab that matches the flag, so files saved
     * since the first fetch appear.
     */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        fetchMediaWithRespectToTab()
    }

    private fun fetchMediaWithRespectToTab() {
        // Only the video tab is selected explicitly; the image tab is the layout's default
        // selection.
        if (CameraScanActivity.isVideoSelected) {
            binding.tablayoutSavedImages.getTabAt(1)?.select()
            fetchVideos()
        } else {
            fetchImages()
        }
    }

    private fun initializeTabLayout(binding: ActivityMyCreatingAcitvityBinding)= with(binding) {

        // Add right spacing after each tab view
        val tabCount = binding.tablayoutSavedImages.tabCount
        for (i in 0 until tabCount) {
            // The TabLayout's first child is the strip holding one view per tab; each gets a right
            // margin of 50 raw pixels, not dp.
            val tabStrip = binding.tablayoutSavedImages.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 50, 0)
            tabView.requestLayout()
        }

        tablayoutSavedImages.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 means images and 1 means videos; the flag is set before fetching so
                // that it matches the visible tab. A null tab matches neither branch and does
                // nothing.
                when (tab?.position) {
                    0 -> {
                        CameraScanActivity.isVideoSelected = false
                        fetchImages()
                    }

                    1 -> {
                        CameraScanActivity.isVideoSelected = true
                        fetchVideos()
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
    private fun initializeRecyclerView(binding: ActivityMyCreatingAcitvityBinding) = with(binding) {

        rvSavedImages.apply {
            layoutManager =
                GridLayoutManager(this@MyCreatingActivity, 2)
            hasFixedSize()
            adapter = savedImagesAdapter
        }

    }

    private fun fetchImages() {
        // A fresh list is created rather than the old one being cleared, so a scan still running
        // keeps filling its own list and is later discarded by the identity check.
        fileList = arrayListOf()
        fileList.clear()
        // The scan fills only its own list; if a later fetch (a tab switch) has replaced it by the
        // time the scan ends, this result is dropped.
        val files = fileList

        // getDir returns the private folder and creates it if it is absent; walkTopDown also
        // visits the root and any subfolders, and directories are skipped, so files at every depth
        // are listed.
        val photoDirectory = ContextWrapper(applicationContext).getDir("ImageDirectory", MODE_PRIVATE)

        CoroutineScope(Dispatchers.IO).launch {
            photoDirectory.walkTopDown().forEach { file ->
                if (!file.isDirectory) {
                    files.add(CreationModel(file, isAd =  false))
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion can run on the IO thread and also runs after failure or
            // cancellation, so all view work is posted to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (files !== fileList) return@launch
                // The ad threshold is three files: with 2 the ad card is hidden, with 3 a cached
                // ad is shown or a request is started.
                if (fileList.size >= 3) fetchOrPopulateNativeAd() else binding.nativeAd.root.beGone()
                if (fileList.isEmpty()) {
                    binding.tvBlank.beVisible()
                    binding.rvSavedImages.beGone()
                    binding.nativeAd.root.beGone()
                } else {
                    binding.tvBlank.beGone()
                    binding.rvSavedImages.beVisible()
                    savedImagesAdapter.updateList(fileList)
                }
            }
        }

    }

    /**
     * A cached ad is inflated into a new NativeAdView and placed in splashNative after
     * removeAllViews, so only one ad view is present. Otherwise a load starts unless one is
     * already pending, and a stored ad is reused on later calls, including after tab switches.
     */
    fun fetchOrPopulateNativeAd() {
        nativeAd?.let {
            val adView: NativeAdView = layoutInflater.inflate(R.layout.admob_native_ad_layout, null) as NativeAdView
            NativeAds.populateUnifiedNativeAdView(this, remoteViewModel,it, adView)
            binding.nativeAd.root.beVisible()
            binding.nativeAd.splashNative.removeAllViews()
            binding.nativeAd.splashNative.beVisible()
            binding.nativeAd.splashCard.beVisible()
            binding.nativeAd.splashNative.addView(adView)
        } ?: run {
            if (!isNativeRequestGone)loadAndShowNativeAd()
        }
    }

    private fun loadAndShowNativeAd() {

        // Set before the request is made, not in its callbacks, so the guard holds during the
        // whole load.
        isNativeRequestGone = true

        with(NativeAds) {
            binding.loadNativeAdNow(
                activity = this@MyCreatingActivity,
                nativeId = getString(R.string.my_creation_native_id),
                remoteValue = remoteViewModel.getRemoteConfig(this@MyCreatingActivity).myCreationNative.value,
                remoteViewModel = remoteViewModel,
                adLayout = R.layout.admob_native_ad_layout,
                failureListener = {
                    isNativeRequestGone = false
                },
                getNativeAd = {
                    isNativeRequestGone = false
                    nativeAd = it
                    binding.nativeAd.root.beVisible()
                }
            )
        }
    }


    /**
     * Same flow as fetchImages, for the video folder; here the ad check runs after the list is
     * updated.
     */
    private fun fetchVideos() {
        fileList  = arrayListOf()

        fileList.clear()
        // As in fetchImages, a scan overtaken by a later fetch is dropped.
        val files = fileList

        val videoDirectory = ContextWrapper(applicationContext).getDir("VideoDirectory", MODE_PRIVATE)

        CoroutineScope(Dispatchers.IO).launch {
            videoDirectory.walkTopDown().forEach { file ->
                if (!file.isDirectory) {
                    files.add(CreationModel(file, isAd = false))
                }
            }
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                if (files !== fileList) return@launch
                if (fileList.isEmpty()) {
                    binding.tvBlank.beVisible()
                    binding.rvSavedImages.beGone()
                } else {
                    binding.tvBlank.beGone()
                    binding.rvSavedImages.beVisible()
                    savedImagesAdapter.updateList(fileList)
                }
                if (fileList.size >= 3) fetchOrPopulateNativeAd() else binding.nativeAd.root.beGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from the viewer.
        InterstitialMain.getInstance().showAdAfterOnResume(this,remoteViewModel)

        // The shared callback is reassigned on each resume so that it refers to this instance. It
        // removes deletedItem by equality and pushes the list to the adapter again.
        itemDeleted = {
            deletedItem?.let { file -> fileList.remove(file) }
            savedImagesAdapter.updateList(fileList)
            if (fileList.isEmpty()) {
                binding.tvBlank.beVisible()
            }
        }
    }

    override fun onClick(file: CreationModel) {

        // showMainInterAd returns the updated counter, which is stored back into the shared field;
        // the trailing block runs as the continuation that opens the viewer.
        InterstitialMain.myCreationActivityInterAdCounterEven = InterstitialMain.getInstance().showMainInterAd(
            this,
            remoteViewModel,
            "even",
            InterstitialMain.myCreationActivityInterAdCounterEven
        ) {
            deletedItem = file
            val intent = Intent(this, ViewSavedImagesActivity::class.java)
            // The viewer receives the file path under the "uri" key.
            intent.putExtra("uri", file.file.path)
            startActivity(intent)
        }

    }

    private fun backPressed() {
        // Coming from "CameraResult", MainActivity is opened before finishing; any other or
        // missing origin simply finishes.
        when(intent.getStringExtra("from_activity")) {
            "CameraResult", -> {
                openActivity(MainActivity::class.java)
                finish()
            }

            else -> finish()
        }

        // Still runs after finish(), so the next visit to this screen starts on the images tab.
        CameraScanActivity.isVideoSelected = false

    }



}
