/*
 * Shows a searchable list of cities and lets the user pick one for an address, using a view model
 * shared with the hosting activity. The list comes from the view model's cached copy. If that copy
 * is empty, the list is loaded through getLocalCity and then cached back. Text typed in the search
 * field goes to the adapter's filter once the adapter exists. Tapping a city opens a confirmation
 * dialog, and confirming stores the city in the shared view model before navigating back.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.DialogForConfirmAddressBinding
import com.jalroza.shopdoora.databinding.FragmentChooseCityBinding
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.hideKeyboard

class ChooseCityFragment : Fragment(), CityListAdapter.ClickListener {

    /**
     * Scoped to the activity, so the selected city and cached list outlive this fragment and are
     * visible to other fragments of the same activity.
     */
    private val viewModel: ChangeAddressViewModel by activityViewModels ()
    private lateinit var binding: FragmentChooseCityBinding
    private lateinit var cityListAdapter : CityListAdapter
    var cityList: MutableList<City> = ArrayList()
    private lateinit var charAry : ArrayList<String>
    private lateinit var addressConfirmDialog: DialogForConfirmAddressBinding
    private var callFrom:String?= null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentChooseCityBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            iconBackSearchCity.setOnClickListener {
                findNavController().navigateUp()
                hideKeyboard()
            }
        }

        // The cast requires the returned list to be mutable at runtime; a size of zero means
        // nothing has been cached yet.
        cityList = viewModel.getCityList() as MutableList<City>

        Log.i("CITUIDDDD", "onViewCreated: ${cityList.size}")
        if (cityList.size == 0)
        {
            // On SUCCESS the result is cached with setCityList, so a later visit takes the else
            // branch without reloading. ERROR and LOADING leave the list empty and no adapter is
            // created.
            viewModel.getLocalCity().observe(viewLifecycleOwner) {
                when(it.status){
                    Resource.Status.SUCCESS->{
                        this.cityList = it.data as MutableList<City>
                        viewModel.setCityList(cityList)
                        cityListAdapter = CityListAdapter(cityList, this )
                        binding.rvCityListParent.layoutManager = LinearLayoutManager(context)
                        binding.rvCityListParent.adapter =cityListAdapter
                    }
                    Resource.Status.ERROR ->{

                    }
                    Resource.Status.LOADING -> {

                    }

                }
            }

        }
        else {
            cityListAdapter = CityListAdapter(cityList, this )
            binding.rvCityListParent.layoutManager = LinearLayoutManager(context)
            binding.rvCityListParent.adapter =cityListAdapter
        }



        // When the cities were loaded asynchronously above, cityList is still empty at this point,
        // so nothing is added to charAry.
        charAry = ArrayList()
        for (city in cityList) {
            charAry.add(city.name.substring(0, 1))
        }
        binding.etCityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The clear icon is made visible on non-empty text; nothing here hides it again after
            // the text is cleared.
            override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (s.toString().length > 0) {
                    binding.iconClearCity.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The adapter exists only after the cached list or a successful load. Without this
                // check, typing before then would throw UninitializedPropertyAccessException.
                if (::cityListAdapter.isInitialized) {
                    cityListAdapter.filter(s.toString())
                }
            }
        })

        binding.apply {
            iconClearCity.setOnClickListener {
                etCityInput.text.clear()
            }
        }
    }

    /**
     * Called by CityListAdapter when a row is tapped.
     */
    override fun cityClick(city: City) {
        showDialog(city)
    }

    private fun showDialog(city: City) {
        addressConfirmDialog = DialogForConfirmAddressBinding.inflate(LayoutInflater.from(context))
        val addressAlertBuilder = AlertDialog.Builder(requireContext())
        val createdDialog = addressAlertBuilder
            .setView(addressConfirmDialog.root)
            .create()

        // Copies the dialog's current window attributes and overrides only the size, 600 by 400
        // pixels. This must run after create(), because the window is null before that.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(createdDialog.window?.attributes)
        layoutParams.width = 600
        layoutParams.height = 400
        createdDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        createdDialog.window?.attributes = layoutParams
        createdDialog.show()

        val cityName = city.name
        // Places the city name before a fixed confirmation phrase.
        addressConfirmDialog.tvCityName.text = "$cityName ကို ရွေးချယ်မည်"



        addressConfirmDialog.apply {
            tvChooseAddress.setOnClickListener {
                // Both values are set before navigateUp, so the previous screen can read them when
                // it resumes. The dialog is dismissed first so it does not outlive the fragment.
                viewModel.setUserSelectedCity(city)
                viewModel.setNewSelectedCity(true)
                createdDialog.dismiss()
                findNavController().navigateUp()

            }
            // Cancel and the close icon only dismiss the dialog and leave the view model
            // unchanged.
            tvCancelAddress.setOnClickListener {
                createdDialog.dismiss()
            }
            dialogCloseConfirmAddress.setOnClickListener {
                createdDialog.dismiss()
            }

        }
    }


}
