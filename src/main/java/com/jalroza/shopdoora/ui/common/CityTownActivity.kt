/*
 * Lists either cities or the towns of a single city for the user to pick from, and returns the
 * chosen entry to the calling activity. onCreate first reads the intent bundle to learn the list
 * type and city id. It then sets up the back button and the search box, and finally starts
 * loading. When the load succeeds, the list is handed to a new CityTownAdapter, and search text is
 * passed to that adapter's filter. A tap on an item ends the screen with RESULT_OK, and the item's
 * id and name go back as extras.
 */
package com.jalroza.shopdoora.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.ActivityCityTownBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.common.adapter.CityTownAdapter
import com.jalroza.shopdoora.ui.common.data.CommonViewModel
import com.jalroza.shopdoora.ui.common.model.CityTown
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class CityTownActivity : AppCompatActivity(),CityTownAdapter.ItemClickListener {
    private lateinit var binding: ActivityCityTownBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var cityTownAdapter: CityTownAdapter

    private var itemList: ArrayList<CityTown> = ArrayList()
    private val viewModel : CommonViewModel by viewModels()
    /**
     * Set from the intent before any loading starts, so this default value is always overwritten.
     */
    private var type = "CITY"
    /**
     * Only used for the town request; if the bundle has no id, getInt returns 0.
     */
    private var cityId: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityTownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialogs must exist before loadData runs, because the observers use them as soon as a
        // status arrives.
        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)
        // This must run before loadData, because it sets the type and cityId that decide which
        // request runs.
        getIntentData()
        setupClickEvents()
        setupInputEvents()
        loadData()

    }

    private fun getIntentData(){
        val intentData = intent.getBundleExtra("cityTown")
        // The caller must put a bundle under "cityTown" that holds a "type" string, or the !!
        // throws here.
        type = intentData?.getString("type")!!
        cityId = intentData.getInt("id")
    }

    private fun loadData(){
        // Any type other than "CITY" or "TOWN" loads nothing and leaves the list empty.
        if (type == "CITY"){
            getCityList()
        }else if(type == "TOWN"){
            getTownList()
        }
    }


    private fun setupClickEvents(){
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setupInputEvents(){
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                // Text typed before the first successful load is ignored, because no adapter
                // exists until then.
                if (::cityTownAdapter.isInitialized) {
                    cityTownAdapter.filter(input.toString())
                }
            }

        })
    }

    private fun setupCityTownAdapter(){
        // A new adapter is created for each successful load, so the list shown is always the
        // latest itemList.
        cityTownAdapter = CityTownAdapter(itemList,this)
        binding.rvList.adapter = cityTownAdapter
    }

    private fun getCityList(){
        // The observer is tied to this activity's lifecycle; LOADING shows the dialog, and ERROR
        // and SUCCESS both hide it.
        viewModel.getCityList().observe(this){
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // This assumes a SUCCESS always carries data.
                    itemList = it.data!!
                    setupCityTownAdapter()
                }
                else -> {}
            }
        }
    }

    private fun getTownList(){
        // This works the same as getCityList, but asks for the towns of cityId.
        viewModel.getTownList(cityId).observe(this){
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    itemList = it.data!!
                    setupCityTownAdapter()
                }
                else -> {}
            }
        }
    }

    override fun onItemClick(position: Int) {
        val intent = Intent()
        // For example, tapping position 2 sends back the id and name of itemList[2].
        intent.putExtra("id",itemList[position].id)
        intent.putExtra("name",itemList[position].name)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
