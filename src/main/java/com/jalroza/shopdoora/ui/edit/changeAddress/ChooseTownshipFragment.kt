/*
 * Lets the user pick a township for the address being edited, from a searchable list backed by the
 * activity-scoped ChangeAddressViewModel. On view creation it reuses the town list cached in the
 * view model, or else observes getLocalTownShip for the view model's city id, caches the result
 * and only then builds TownshipListAdapter. Each change in the search field goes to the adapter's
 * filter once the adapter exists. A row tap comes back through townClick, which opens a
 * confirmation dialog; confirming stores the town and a new-selection flag in the shared view
 * model and navigates up.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.jalroza.shopdoora.databinding.FragmentChooseTownshipBinding
import com.jalroza.shopdoora.model.response.Town
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.hideKeyboard

class ChooseTownshipFragment : Fragment(), TownshipListAdapter.ClickListener {

    private lateinit var binding: FragmentChooseTownshipBinding
    /**
     * activityViewModels scopes this to the host activity, so the cached town list and the chosen
     * town outlive this fragment and are shared with other fragments of that activity.
     */
    private val viewModel: ChangeAddressViewModel by activityViewModels()
    /**
     * Created only once towns are available, which may be later, inside the LiveData callback, so
     * the text watcher checks isInitialized first.
     */
    private lateinit var townshipListAdapter: TownshipListAdapter
    private lateinit var addressConfirmDialog: DialogForConfirmAddressBinding
    private var loadingDialog: LoadingDialog? = null
    private var townshipList = ArrayList<Town>()
    private var callFrom: String?= null
    private lateinit var charAry: ArrayList<String>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseTownshipBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconBackSearchTownship.setOnClickListener {
            findNavController().navigateUp()
            hideKeyboard()
        }

        loadingDialog = LoadingDialog(requireActivity())
        townshipList = viewModel.getTownList()

        // An empty cache triggers a load for the current city id. Storing the result with
        // setTownList means a later visit with a non-empty cache skips the request.
        if(townshipList.size == 0){
            viewModel.getLocalTownShip(viewModel.getCityId()).observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        townshipList = response.data as ArrayList<Town>
                        viewModel.setTownList(townshipList)
                        townshipListAdapter = TownshipListAdapter(townshipList, this)
                        binding.rvTownShipListParent.layoutManager = LinearLayoutManager(context)
                        binding.rvTownShipListParent.adapter = townshipListAdapter
                    }
                    else -> {
                    }
                }
            }
        }else {
            townshipListAdapter = TownshipListAdapter(townshipList, this)
            binding.rvTownShipListParent.layoutManager = LinearLayoutManager(context)
            binding.rvTownShipListParent.adapter = townshipListAdapter
        }

        // Reads townshipList as assigned at this point; a later reassignment inside the observer
        // does not rerun this loop.
        charAry = java.util.ArrayList()
        for(town in townshipList){
            val ch = town.name.substring(0,1)
            charAry.add(ch)
        }

        binding.etTownshipInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (::townshipListAdapter.isInitialized)
                    townshipListAdapter.filter(charSequence.toString())
                // Only non-empty text shows the clear icon; this watcher never hides it again.
                if(charSequence.toString().isNotEmpty())
                binding.iconClearTownship.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.iconClearTownship.setOnClickListener {
            // Clearing fires onTextChanged with an empty string, which is passed to the adapter's
            // filter.
            binding.etTownshipInput.text.clear()
        }
    }

    override fun townClick(town: Town) {
        showDialog(town)
    }

    private fun showDialog(town: Town) {
        addressConfirmDialog = DialogForConfirmAddressBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(addressConfirmDialog.root)
            .create()
        // Starts from the dialog window's current attributes and overrides only the size;
        // WindowManager.LayoutParams sizes are raw pixels, not dp.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = 600
        params.height = 400
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        dialog.window?.attributes = params

        dialog.show()
        // The town name is followed by a fixed label.
        addressConfirmDialog.tvCityName.text = "${town.name} ကို ရွေးချယ်မည်"
        addressConfirmDialog.tvChooseAddress.setOnClickListener {
            // The flag and town are stored before navigateUp, so they are already in the shared
            // view model when the previous destination resumes.
            viewModel.setNewSelectedTown(true)
            viewModel.setUserSelectedTown(town)
            dialog.dismiss()
            findNavController().navigateUp()
        }

        // Cancel and close only dismiss, leaving the view model unchanged.
        addressConfirmDialog.tvCancelAddress.setOnClickListener {
            dialog.dismiss()
        }

        addressConfirmDialog.dialogCloseConfirmAddress.setOnClickListener {
            dialog.dismiss()
        }
    }
}
