/*
 * Shows a list of strings in a spinner, using the platform's simple item layout when closed and
 * its drop-down item layout when open.
 */
package com.lanrolio.livewallpapers.adapters

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The report screen's drop-down lists; entry 0 is the "Select an option" placeholder.
 */
class ReportSpinnerAdapter(context: Context, items: ArrayList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
