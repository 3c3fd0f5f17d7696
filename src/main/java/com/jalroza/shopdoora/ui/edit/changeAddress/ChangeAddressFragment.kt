/*
 * Lets the user change their saved city, township and street address. On creation it reads the
 * current values from AppSharedPreference and shows them, unless the activity-scoped
 * ChangeAddressViewModel already holds a city picked in the city chooser. It then observes the
 * city list and, once a city with a non-zero id is resolved, that city's township list. The city
 * and township choosers are separate navigation destinations that store their picks in the same
 * view model, which is why the code keeps checking isNewSelectedCity and isNewSelectedTown.
 * Pressing OK validates the input, sends a ChangeAddressData, and on success writes the new ids
 * and address back to preferences and calls refreshData.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentChangeAddressBinding
import com.jalroza.shopdoora.model.ChangeAddressData
import com.jalroza.shopdoora.model.response.CityListResponse
import com.jalroza.shopdoora.model.response.TownListResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.refreshData
import com.jalroza.shopdoora.util.showToast

class ChangeAddressFragment() : Fragment() {
    private lateinit var binding: FragmentChangeAddressBinding
    /**
     * Scoped to the activity so the chooser fragments and this one read and write the same
     * selected city, township and lists across navigation.
     */
    private val viewModel: ChangeAddressViewModel by activityViewModels()

    private var cityListResponse: CityListResponse? = null
    private lateinit var townListResponse: TownListResponse

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference

    private var appConfigId = 0
    private var userId = 0

    /**
     * Snapshot of the stored names taken before any picking; compared later against the view
     * model's selection to tell whether city or township changed.
     */
    lateinit var oldTownName: String
    lateinit var oldCityName: String

    /**
     * Ids read from preferences; they go into the request whenever nothing new was picked in a
     * chooser.
     */
    private  var cityId =0
    private  var townId =0
    private var cityName = ""
    private var townName = ""
    /**
     * Assigned by the text watcher and again, trimmed, in loadData and changeAddress before it is
     * read.
     */
    private lateinit var address: String
    private  lateinit var userAddress: String

    // Set when the selected city has no townships, so the township picker stays closed
    private var isNoTownship = false
    companion object{
        const val CHANGE_ADDRESS = 2222
        const val TAG = "ChangeAddressFragment"
        fun newInstance() = ChangeAddressFragment()
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeAddressBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())

        appConfigId = sharedPreference.getValueInt("app_config_id")
        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        cityName = sharedPreference.getValueString(getString(R.string.key_city_name)) ?: ""
        townName = sharedPreference.getValueString(getString(R.string.key_town_name)) ?: ""
        cityId = sharedPreference.getValueInt("cityId")
        townId = sharedPreference.getValueInt("townId")
        userAddress = sharedPreference.getValueString(getString(R.string.key_user_address)) ?: ""
        Log.i("TAGGGGO", "onCreateView: $townId")
        oldTownName = townName
        oldCityName = cityName

        getData()

        // After a pick in the city chooser these labels are left for loadTownData and the town
        // observer to fill from the view model instead of from preferences.
        if (!viewModel.isNewSelectedCity()){
            if (cityName.isNotEmpty()){
                binding.tvChooseCity.text = cityName
            }else{
                binding.tvChooseCity.text = "မြို့"
            }
            if (townName.isNotEmpty())
            {
                binding.tvChooseTownship.text = townName
            }else{
                binding.tvChooseTownship.text = "မြို့နယ်"
            }
            binding.etAddress.setText(userAddress, TextView.BufferType.EDITABLE)

        }

       viewModel.getUserSelectedCity()
        viewModel.getUserSelectedTown()

        binding.tvChooseCity.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentChangeAddress_to_chooseCityFragment)
        }

        binding.tvChooseTownship.setOnClickListener {
            // Tells the view model which city's townships the chooser should list: the picked city
            // if its id is non-zero, otherwise the stored cityId.
            viewModel.setCityId(if (viewModel.getUserSelectedCity().id != 0) viewModel.getUserSelectedCity().id else cityId)
        // isNoTownship is set by the township observer, so the chooser does not open for a city
        // that returned no townships.
        if (!isNoTownship) {
            findNavController().navigate(R.id.action_fragmentChangeAddress_to_chooseTownshipFragment)
        }
        }

        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgArrowBack.setOnClickListener {
            hideKeyboard(this)
            // Closes the whole activity instead of popping the navigation back stack.
            activity?.finish()
        }

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only marks the field: empty text shows the empty_address error and more than
                // 1000 characters shows address_check, e.g. 1001 characters. Neither case blocks
                // the OK button.
                if (s.isNotEmpty()) {

                    if (s.length > 1000) {
                        binding.etAddress.error = getString(R.string.address_check)
                    }
                } else {
                    binding.etAddress.error = getString(R.string.empty_address)
                }
            }

            override fun afterTextChanged(s: Editable) {
                address = binding.etAddress.text.toString()
            }
        })
        binding.btnOk.setOnClickListener {
             loadData()
        }

    }

    private fun getData(){
        // Without a network the city list is never observed, so the labels keep the values read
        // from preferences and no township list is fetched.
        if (requireContext().isNetworkConnected()) {
            observeCityList()
        } else {
            showToast(requireContext())
        }
    }


    private fun observeCityList(){
        // The observer is tied to viewLifecycleOwner. LOADING does nothing here, so the loading
        // dialog is only hidden, never shown, for this fetch.
        viewModel.getCity().observe(viewLifecycleOwner, Observer { resource->
            when(resource.status){
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    cityListResponse = resource.data as CityListResponse
                    viewModel.setCityList(resource.data.cityList)
                    // When no city was picked, the first city whose name equals the stored
                    // cityName becomes the selected city. loadTownData then acts only if the view
                    // model holds a city with a non-zero id. An empty stored name fetches no
                    // townships.
                    if (!viewModel.isNewSelectedCity()){
                        if (cityName.isNotEmpty()) {
                            for (i in 0 until resource.data.cityList.size) {
                                if (resource.data.cityList[i].name == cityName) {
                                    viewModel.setUserSelectedCity(resource.data.cityList[i])
                                    break
                                }
                            }
                            loadTownData()
                        }
                    }else{
                        loadTownData()
                    }

                }
                Resource.Status.LOADING->{
                }

                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()

                    Snackbar.make(binding.root, "${resource.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }

            }
        })
    }




    private fun loadTownData(){
        // An id of 0 means no city is resolved yet, so the label and the township list are left
        // untouched.
        if (viewModel.getUserSelectedCity().id != 0) {
            binding.tvChooseCity.text = viewModel.getUserSelectedCity().name
            observeTownList(viewModel.getUserSelectedCity().id)

        }

    }

    private fun observeTownList(cityId: Int){
        viewModel.getTown(cityId).observe(viewLifecycleOwner, Observer { resource->
            when(resource.status){
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    townListResponse = resource.data as TownListResponse
                    // A null or empty list shows the fixed label and sets isNoTownship, which
                    // stops the township chooser from opening.
                    if (townListResponse.townList.isNullOrEmpty()) {
                        binding.tvChooseTownship.text = "မြို့နယ်မရှိပါ"
                        isNoTownship = true
                    } else {
                        isNoTownship = false

                        // With no township picked, the list is stored and the first entry becomes
                        // the selected town. The label keeps the stored township name only while
                        // the resolved city name equals the stored one. Otherwise it shows the
                        // first township's name.
                        if (!viewModel.isNewSelectedTown()) {
                            viewModel.setTownList(townListResponse.townList)

                            if (oldCityName == viewModel.getUserSelectedCity().name) {
                                binding.tvChooseTownship.text = oldTownName
                            } else {
                                binding.tvChooseTownship.text = townListResponse.townList[0].name
                            }
                            viewModel.setUserSelectedTown(townListResponse.townList[0])


                        } else {

                            // A township picked in the chooser is already in the view model, so
                            // only its name is shown.
                            binding.tvChooseTownship.text = viewModel.getUserSelectedTown().name
                        }
                    }
                }
                Resource.Status.LOADING->{
                }

                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${resource.errorMsg}", Snackbar.LENGTH_SHORT).show()

                }

            }
        })


    }

    private fun loadData()
    {
        // A city is required: the check fails while the label still shows the literal used when no
        // city name is stored, or while the view model's city id is 0.
        if (binding.tvChooseCity.text == "မြို့" || viewModel.getUserSelectedCity().id == 0) {
            Toast.makeText(requireContext(), "Please select City", Toast.LENGTH_LONG).show()
        } else {
            if (requireContext().isNetworkConnected())
            {
                address = binding.etAddress.text.toString().trim()
                // Nothing is sent when both names match the snapshot and the trimmed address
                // equals the stored userAddress. For example, adding only trailing spaces trims
                // back to the same text and shows the "make some changes" toast.
                if (oldCityName == viewModel.getUserSelectedCity().name && oldTownName == viewModel.getUserSelectedTown().name ){

                    if (address == userAddress)
                    {
                        Toast.makeText(requireContext(), "Please make some changes", Toast.LENGTH_SHORT).show()
                    }else{
                        changeAddress()
                    }
                }else{
                    changeAddress()
                }
            } else {
                showToast(requireContext())
            }
        }
    }
    private fun changeAddress()
    {
        // Read again and trimmed so the emptiness check sees what will be sent: an address of only
        // spaces becomes empty and sets the field error instead of sending a request.
        address = binding.etAddress.text.toString().trim()

        if (address.isNotEmpty())
        {


            // Any new pick, city or township, sends both ids from the view model. Otherwise the
            // ids read from preferences at creation are sent.
            val changeAddressData: ChangeAddressData  = if (viewModel.isNewSelectedTown() ||viewModel.isNewSelectedCity()){

                ChangeAddressData(address = address,
                    cityId = viewModel.getUserSelectedCity().id,
                    townId = viewModel.getUserSelectedTown().id,
                    userId = userId,
                    applicationConfigId = appConfigId
                )
            } else {

                ChangeAddressData(address = address,
                    cityId = cityId,
                    townId = townId,
                    userId = userId,
                    applicationConfigId = appConfigId)
            }
            // LOADING shows the dialog and both SUCCESS and ERROR hide it. A new observer is added
            // on each OK press that reaches this call.
            viewModel.changeAddress(changeAddressData).observe(viewLifecycleOwner, Observer { resource->
                when(resource.status){
                    Resource.Status.SUCCESS->{
                        loadingDialog.hideDialog()
                        // resource.data is asserted non-null, so a SUCCESS without data throws
                        // here.
                        showToast(requireContext(), "${resource.data!!.message}")

                        // Preferences are updated with the same ids the request used. refreshData
                        // receives the text "address, township, city", e.g. "12 Main Rd, TownA,
                        // CityA".
                        if (!viewModel.isNewSelectedTown() && !viewModel.isNewSelectedCity()){
                            sharedPreference.save("townId",townId)
                            sharedPreference.save("cityId",cityId)
                            sharedPreference.save(getString(R.string.key_user_address),address)
                          refreshData(requireActivity(),resources.getString(R.string.key_city_town),"$address, $townName, $cityName")

                        }else{
                            sharedPreference.save("townId",viewModel.getUserSelectedTown().id)
                            sharedPreference.save("cityId",viewModel.getUserSelectedCity().id)
                            sharedPreference.save(getString(R.string.key_user_address),address)
                             refreshData(requireActivity(),resources.getString(R.string.key_city_town),"$address, ${viewModel.getUserSelectedTown().name}, ${viewModel.getUserSelectedCity().name}")

                        }

                    }
                    Resource.Status.ERROR->{
                        loadingDialog.hideDialog()
                        Snackbar.make(binding.root, "${resource.errorMsg}", Snackbar.LENGTH_SHORT).show()
                    }
                    Resource.Status.LOADING->{
                        loadingDialog.showDialog()
                    }

                }
            })
        }else{
            binding.etAddress.error = getString(R.string.empty_address)
        }


    }


}
