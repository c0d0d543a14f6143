/*
 * Drives the language picker screen under Robolectric and checks what each choice leaves behind.
 * Each test opens the screen with a "from_activity" tag, reads rows from its RecyclerView, and
 * taps rows, the done icon or back. It then checks the code stored in SharePreferences and which
 * activity the screen started next. The helpers open, rows, row and next serve all four tests,
 * while start, tap, idle and app come from AppTest. The first test carries the chosen code into
 * PermissionActivity and checks that its locale and visible texts follow it.
 */
package com.example.timewrapscan

import android.content.Intent
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.PermissionActivity
import com.example.timewrapscan.ui.main.activity.SettingsActivity
import com.example.timewrapscan.utils.Constants
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageJobTest : AppTest() {

    /**
     * The tag decides where the screen goes on done or back. The tests use "splash" (onward to
     * PermissionActivity), "MainActivity" (back to MainActivity) and "SettingActivity" (back to
     * SettingsActivity).
     */
    private fun open(from: String): AppLanguageActivity =
        start(AppLanguageActivity::class.java, Intent(app, AppLanguageActivity::class.java).putExtra("from_activity", from)).get()

    private fun rows(activity: AppLanguageActivity) = activity.findViewById<RecyclerView>(R.id.languageListRecycleView)

    /**
     * findViewHolderForAdapterPosition only returns holders that are bound. So the list is
     * scrolled, measured and laid out in a 1000 by 4000 box first. Without that pass a row further
     * down the list gives null and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun next(activity: AppLanguageActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun pickingALanguageThenDoneStoresItAndTheNextScreenUsesIt() {
        val activity = open("splash")
        val list = rows(activity)
        // Sixteen rows are expected. This ties the adapter to Constants.localLangauge, which the
        // second test walks entry by entry.
        assertEquals(16, list.adapter!!.itemCount)
        // Row 0 is bound right after start, so it is read without the row helper.
        val english = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(english.findViewById<RadioButton>(R.id.img_selected_item).isChecked)
        assertEquals(R.drawable.english, shadowOf(english.findViewById<ImageView>(R.id.img_flag).drawable).createdFromResId)
        // visibleTexts drops hidden and blank TextViews, so only these two labels count and their
        // order is top to bottom.
        assertEquals(listOf("English (default)", "English"), visibleTexts(english))

        // The holder is looked up again after the tap, because the tap changes which radio button
        // is checked.
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        val french = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue(french.findViewById<RadioButton>(R.id.img_selected_item).isChecked)
        // Only one row may be checked at a time, so the default English row must lose its tick.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.img_selected_item).isChecked)
        tap(activity.findViewById(R.id.ic_done))

        // The code is written only once done is tapped. Position 3 maps to "fr".
        assertEquals("fr", SharePreferences(app).language)
        val intent = next(activity)
        assertEquals(PermissionActivity::class.java.name, intent.component!!.className)
        assertEquals("appLanguage", intent.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)

        // PermissionActivity is started with the very intent the picker produced. This is what
        // shows that the stored code reaches the next screen's default locale and its resources.
        val permission = start(PermissionActivity::class.java, intent).get()
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", permission.resources.configuration.locales[0].language)
        assertEquals("Nous avons besoin de quelques accès", permission.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Autoriser", permission.findViewById<TextView>(R.id.cardAllow).text.toString())
    }

    @Test
    fun eachListedLanguageShowsTextOfItsOwn() {
        // Each entry's code is stored before a fresh screen is opened, so the toolbar title is
        // read in that language. For example, the first entry gives "App Language".
        val titles = Constants.localLangauge.map {
            SharePreferences(app).language = it.languageCode
            open("MainActivity").findViewById<TextView>(R.id.tvToolbarTitle).text.toString()
        }
        assertEquals("App Language", titles[0])
        // A folder that a code does not resolve to leaves that code on the English text.
        assertEquals(titles.toString(), titles.size, titles.toSet().size)
    }

    @Test
    fun backWithoutDoneKeepsTheStoredLanguage() {
        SharePreferences(app).language = "de"
        val activity = open("MainActivity")
        val list = rows(activity)
        // German is found by its code rather than by a fixed position, then bound through row
        // because it may sit below the first screenful.
        val german = Constants.localLangauge.indexOfFirst { it.languageCode == "de" }
        assertTrue(row(list, german).findViewById<RadioButton>(R.id.img_selected_item).isChecked)
        // A different row is tapped but done is not, so the pending choice must not reach the
        // stored value.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("de", SharePreferences(app).language)
        // With the "MainActivity" tag, back leads to MainActivity.
        assertEquals(MainActivity::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun doneWithNoRowTappedKeepsTheCodeAndGoesBackToSettings() {
        // Nothing is stored beforehand, so the screen starts on "en". Done with no tap therefore
        // writes or keeps "en" and returns to SettingsActivity.
        val activity = open("SettingActivity")
        tap(activity.findViewById(R.id.ic_done))
        assertEquals("en", SharePreferences(app).language)
        assertEquals(SettingsActivity::class.java.name, next(activity).component!!.className)
    }
}
