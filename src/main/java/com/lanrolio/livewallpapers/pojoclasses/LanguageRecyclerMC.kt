/*
 * Both fields are null until assigned after construction.
 */
package com.lanrolio.livewallpapers.pojoclasses

/**
 * A language of the picker: its name as shown and its two-letter code.
 */
class LanguageRecyclerMC {
    var name: String? = null
    var code: String? = null
}
