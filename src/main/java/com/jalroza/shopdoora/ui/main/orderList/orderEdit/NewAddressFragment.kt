/*
 * Lets the user enter a new delivery address while editing an order, using a city list and a town
 * list loaded from the network. The city list loads when the view is created. A successful result
 * picks the current city and then loads that city's towns, which fill the town field and the
 * selection state. City and town choices are made on other screens reached by navigation, and both
 * view models are activity-scoped, so their state outlives this fragment's view. The Add button
 * copies the checked selection and text into OrderEditorViewModel and goes back.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentNewAddressBinding
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.model.response.CityListResponse
import com.jalroza.shopdoora.model.response.TownListResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.edit.changeAddress.ChangeAddressViewModel
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.showToast

class NewAddressFragment : BaseFragment<FragmentNewAddressBinding>() {
    /**
     * viewModelEditor receives the finished address, including addAddress, which tells whether Add
     * succeeded.
     */
    private val viewModelEditor: OrderEditorViewModel by activityViewModels()
    /**
     * viewModel holds the city and town lists and the user's current picks across navigation.
     */
    private val viewModel: ChangeAddressViewModel by activityViewModels()

    private var townName: String? = null
    private lateinit var cityName: String
    private lateinit var oldCityName: String
    private lateinit var oldTownName: String

    private lateinit var loadingDialog: LoadingDialog

    private var cityListResponse: CityListResponse? = null
    private lateinit var townListResponse: TownListResponse

    private lateinit var cityList: ArrayList<City>
    /**
     * Runs on every view creation, so the city list is observed again after returning from a
     * chooser screen.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getData()
    }

    /**
     * loadingDialog must be set here before the LOADING branch of observeCityList calls
     * showDialog(), or the lateinit access throws.
     */
    override fun inits(binding: FragmentNewAddressBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        cityList = arrayListOf()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getData() {
        // When offline, only a toast is shown and nothing is observed.
        if (requireContext().isNetworkConnected()) {
            observeCityList()
        } else {
            requireContext().showToast()
        }
    }

    private fun observeCityList() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a stale binding.
        viewModel.getCity().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.mainAddressLy.visibility = View.GONE
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.mainAddressLy.visibility = View.VISIBLE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.mainAddressLy.visibility = View.VISIBLE
                    // The !! throws if a SUCCESS result has null data.
                    cityListResponse = it.data!!
                    if ((it.data as CityListResponse).cityList.isNotEmpty()) {
                        // cityList is filled only once, from the first non-empty response; later
                        // responses do not replace it.
                        if (cityList.isEmpty()) {
                            cityList = (it.data as CityListResponse).cityList as ArrayList<City>
                        }
                    }

                    viewModel.setCityList((it.data as CityListResponse).cityList)

                    // When the user has picked a new city, towns load for that pick. Otherwise the
                    // city is matched by name.
                    if (viewModel.isNewSelectedCity()) {
                        loadTownData()
                    } else {
                        if (::cityName.isInitialized && cityName.isNotEmpty()) {
                            // The loop does not break, so if two cities share the name, the last
                            // match is the one selected.
                            for (i in 0 until (it.data as CityListResponse).cityList.size) {
                                if (((it.data as CityListResponse).cityList[i] as City).name == cityName) {
                                    viewModel.setUserSelectedCity(
                                        (it.data as CityListResponse).cityList[i]
                                    )
                                }
                            }
                            loadTownData()

                        }
                    }
                }

            }
        }
    }

    private fun loadTownData() {
        // An id of 0 counts as no city, so no towns load and the button visibility is left as it
        // was.
        if (viewModel.getUserSelectedCity().id != 0) {
            oldCityName = viewModel.getUserSelectedCity().name
            binding.spinnerCity.setText(viewModel.getUserSelectedCity().name)
            checkRequirement(binding.btnAdd)
            observeTownList(viewModel.getUserSelectedCity().id)
        }
    }

    private fun observeTownList(cityId: Int) {
        // Only ERROR and SUCCESS are handled. LOADING falls to the empty else, so the dialog shown
        // for the city load stays until this result arrives.
        viewModel.getTown(cityId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    townListResponse = it.data!!
                    // With no towns, the field shows a fixed label. The button's visibility then
                    // depends on whatever town name the view model already holds.
                    if (townListResponse.townList.isNullOrEmpty()) {
                        binding.txtSelectTown.setText("မြို့နယ်မရှိပါ")
                        checkRequirement(binding.btnAdd)
                        return@observe
                    }
                    // Without a user pick, the first town is the default and its id goes to
                    // townShipId.
                    if (!viewModel.isNewSelectedTown()) {
                        binding.txtSelectTown.setText(townListResponse.townList[0].name)
                        viewModel.setUserSelectedTown(townListResponse.townList[0])
                        checkRequirement(binding.btnAdd)
                        viewModelEditor.townShipId = townListResponse.townList[0].id
                    }

                    // The flag is read again after the default block above, so this branch
                    // reflects what isNewSelectedTown() reports after setUserSelectedTown() has
                    // run.
                    if (viewModel.isNewSelectedTown()) {
                        binding.txtSelectTown.setText(viewModel.getUserSelectedTown().name)
                        checkRequirement(binding.btnAdd)
                    } else {
                        viewModel.setUserSelectedTown(townListResponse.townList[0])
                        checkRequirement(binding.btnAdd)
                        viewModel.setTownList(townListResponse.townList)
                        // The remembered town text is shown only when oldTownName exists and the
                        // city has not changed. Otherwise the first town is shown and its id is
                        // stored.
                        if (::oldTownName.isInitialized && oldCityName == viewModel.getUserSelectedCity().name) {
                            binding.txtSelectTown.setText(oldTownName)
                        } else {
                            binding.txtSelectTown.setText(townListResponse.townList[0].name)
                            viewModelEditor.townShipId = townListResponse.townList[0].id
                        }
                        viewModel.setUserSelectedTown(townListResponse.townList[0])
                        checkRequirement(binding.btnAdd)
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * The view is inflated without attaching to the container, because attaching is left to the
     * fragment framework.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewAddressBinding {
        return FragmentNewAddressBinding.inflate(inflater, container, false)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.txtSelectTown.setOnClickListener {
            findNavController().navigate(R.id.action_newAddressFragment_to_chooseTownshipFragment2)
        }

        binding.imgBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        // Any id other than the two chips, such as the one reported when no chip is checked, falls
        // back to Other and re-checks chipOther so the group does not stay empty.
        binding.lyAddress.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chipHome -> {
                    viewModelEditor.selectTypeAddress = "Home"
                }

                R.id.chipWork -> {
                    viewModelEditor.selectTypeAddress = "Work"
                }

                else -> {
                    viewModelEditor.selectTypeAddress = "Other"
                    binding.chipOther.isChecked = true
                }
            }
        }
        binding.spinnerCity.setOnClickListener {
            findNavController().navigate(R.id.action_newAddressFragment_to_chooseCityFragment2)
        }

        // The address is rejected when the shown city or town is not the selected one, or when
        // both the address and the landmark are blank (either one alone may be left empty);
        // otherwise the selection is copied into the editor view model.
        binding.btnAdd.setOnClickListener {
            // For example, an address of "  " with the landmark "near market" passes, but both
            // blank after trim is rejected.
            if (binding.spinnerCity.text.toString() != viewModel.getUserSelectedCity().name ||
                binding.txtSelectTown.text.toString() != viewModel.getUserSelectedTown().name ||
                (binding.etAddress.text.toString().trim().isEmpty() &&
                    binding.etLandmark.text.toString().trim().isEmpty())
            ) {
                // addAddress is set to false so an earlier successful value does not carry over.
                viewModelEditor.addAddress = false
                requireActivity().showToast("Fill All Data")
            } else {
                viewModelEditor.townShipId = viewModel.getUserSelectedTown().id
                viewModelEditor.cityId = viewModel.getUserSelectedCity().id
                viewModelEditor.city = viewModel.getUserSelectedCity().name
                viewModelEditor.townShip = viewModel.getUserSelectedTown().name
                viewModelEditor.fullAddress = binding.etAddress.text.toString().trim()
                viewModelEditor.landMark = binding.etLandmark.text.toString().trim()
                viewModelEditor.addAddress = true
                findNavController().navigateUp()

            }
        }
    }

    /**
     * The button is visible only when both the selected city and town have non-empty names. For
     * example, city "A" with town "" hides it.
     */
    private fun checkRequirement(button: MaterialButton) {
        if (viewModel.getUserSelectedCity().name.isNotEmpty() && viewModel.getUserSelectedTown().name.isNotEmpty()) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }
}
