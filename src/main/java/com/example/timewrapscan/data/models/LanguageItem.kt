/*
 * Holds one language option's display data, image resource, optional country code and checked
 * state.
 */
package com.example.timewrapscan.data.models

data class LanguageItem (
    var name: String,
    var languageStyle: String,
    var languageCode: String,
    val imgResourceId: Int,
    var countryCode: String? = null,
    var isChecked: Boolean = false
)
