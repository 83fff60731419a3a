/*
 * Collects a problem report and sends it as an email. The user picks a wallpaper type, then a
 * category fetched from the catalog API for that type, fills in a subject and body, and submits.
 * Each pick in the first spinner starts a new catalog request, whose response refills subList and
 * gives the second spinner a new adapter. mainCat and subCat hold the current picks, with an empty
 * string meaning none. The submit handler checks the text fields first and then the picks, before
 * handing the email to the system chooser.
 */
package com.lanrolio.livewallpapers.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.net.toUri
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.EditFormBinding as ActivityReportBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.adapters.ReportSpinnerAdapter
import com.lanrolio.livewallpapers.pojoclasses.catalogs.CategoryListResponse
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface
import com.lanrolio.livewallpapers.utilite.showLongToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class ReportActivity : BaseActivity<ActivityReportBinding>(ActivityReportBinding::inflate) {

    /**
     * Entries of the type spinner; index 0 is a prompt, and the listener reads entries by
     * position, so the order must match the adapter.
     */
    var catList = ArrayList<String>()
    /**
     * Entries of the category spinner, rebuilt by loadSubSpinner as a prompt at index 0 followed
     * by the catalog titles for the chosen type.
     */
    var subList = ArrayList<String>()
    /**
     * mainCat and subCat hold the picked labels, with "" meaning no pick; onSubmitClicked refuses
     * to send while either is empty.
     */
    var mainCat = ""
    var subCat = ""

    override fun getViewBinding(): ActivityReportBinding = ActivityReportBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These labels are matched against the same string resources in loadSubSpinner's when, so
        // they also serve as keys.
        catList.add("Select an option")
        catList.add(getString(R.string.live_wallpaper))
        catList.add(getString(R.string.static_wallpaper))
        binding.categorySpinner.adapter = ReportSpinnerAdapter(this, catList)
        binding.categorySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the prompt; choosing it clears mainCat but leaves subCat and the
                // second spinner unchanged.
                if(position != 0){
                    mainCat = catList[position]
                    loadSubSpinner(mainCat)
                }else{
                    mainCat = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        binding.sortSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Indexes subList by position, which relies on the second spinner's adapter being
                // built from subList; the prompt at 0 maps to an empty subCat.
                subCat = if(position != 0){
                    subList[position]
                }else{
                    ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        binding.saveButton.setOnClickListener(ActivityClickListener(this, 3))
    }

    /**
     * Checks run in the order subject, body, type, category, and only the first failure is shown:
     * an error on the text field or a toast for a spinner. Example: an empty body under a filled
     * subject marks only the body.
     */
    private fun onSubmitClicked() {
        if(binding.subject.text.isEmpty()){
            binding.subject.error = "Field Required!"
        }else if(binding.body.text.isEmpty()){
            binding.body.error = "Field Required!"
        }else if(mainCat.isEmpty()){
            showLongToast("Please Select Categories!")
        }else if(subCat.isEmpty()){
            showLongToast("Please Select Sub Categories!")
        }else{
            sendEmail("feedback@mail.example", binding.subject.text.toString(), binding.body.text.toString()+"\n Category: "+mainCat+" \n Sub Category: "+subCat)
        }
    }
    /**
     * ACTION_SEND carries the address, subject and text as extras, and the ACTION_SENDTO mailto
     * selector limits resolution to apps that handle mailto.
     */
    fun Context.sendEmail(address: String, subject: String, text: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            selector = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:$address".toUri()
            }

        },"Live Wallpaper Inquiry"))
    }
    /**
     * Requests the full catalog on every type pick and keeps only the list for the chosen type; if
     * ApiClient returns no client, the ?. chain makes no request.
     */
    private fun loadSubSpinner(type: String) {
        val apiInterface = ApiClient.getApiClient()?.create(ApiInterface::class.java)
        apiInterface?.catalogList()?.enqueue(object : Callback<CategoryListResponse> {

            override fun onResponse(call: Call<CategoryListResponse>, response: Response<CategoryListResponse>) {
                // Clears the previous category's entries when the answer comes, so that no spinner
                // is left over an emptied list and a pick that fires twice fills it once.
                subList.clear()
                // String?.equals treats a missing body or status as not equal, and the comparison
                // is case-sensitive, so only an exact "success" fills the list.
                if (response.body()?.status.equals("success", ignoreCase = false)) {
                    subList.add("Select an option")
                    // If type matches neither resource, only the prompt is added and no adapter is
                    // set.
                    when (type) {
                        getString(R.string.live_wallpaper) -> {
                            response.body()?.data?.live_wallpaper?.forEach {
                                subList.add(it.category_title)
                            }
                            binding.sortSpinner.adapter = ReportSpinnerAdapter(this@ReportActivity, subList)
                        }
                        getString(R.string.static_wallpaper) -> {
                            response.body()?.data?.static_wallpaper?.forEach {
                                subList.add(it.category_title)
                            }
                            binding.sortSpinner.adapter = ReportSpinnerAdapter(this@ReportActivity, subList)
                        }
                    }
                }
            }

            // On failure only a toast is shown; subList keeps the previous type's entries because
            // it is cleared only in onResponse.
            override fun onFailure(call: Call<CategoryListResponse>, t: Throwable) {
                showLongToast("Something went wrong. Try again!")
            }
        })
    }

    companion object {
        /**
         * Receives the activity explicitly and forwards to the private instance method, which the
         * companion can reach because it is declared inside the class.
         */
        @JvmStatic
        fun onSubmitClicked(activity: ReportActivity, view: View) {
            activity.onSubmitClicked()
        }
    }

}
