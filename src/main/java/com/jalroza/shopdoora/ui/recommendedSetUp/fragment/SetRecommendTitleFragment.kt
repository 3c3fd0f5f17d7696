/*
 * A screen for creating or editing a recommended title: it shows a loading dialog during the
 * network call and returns to the list screen when done. The title being edited is read from the
 * activity-scoped RecommendViewModel, so whatever the list screen stored there is visible here.
 * Save checks the input, then creates or updates according to the mode fixed in onViewCreated. On
 * success the title is also written to the local Room database before navigating back.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentSetRecommendTitleBinding
import com.jalroza.shopdoora.model.RecommendedTitle
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class SetRecommendTitleFragment: Fragment() {

    private lateinit var binding: FragmentSetRecommendTitleBinding
    /**
     * activityViewModels shares one instance across the activity's fragments, which is how
     * recommendedTitle carries the selected item into this screen.
     */
    private val viewModel: RecommendViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetRecommendTitleBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())

        // Registering with this fragment as lifecycle owner means system back swaps to the list
        // only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            backClick()
        }

        // An existing title means the screen edits it, otherwise a new one is created
        val type  = if (viewModel.recommendedTitle.title.isNotEmpty()) {
            binding.etTitle.setText(viewModel.recommendedTitle.title)
            "Edit"
        }else{
            "New"
        }

        binding.btnBack.setOnClickListener {
            backClick()
        }

        binding.btnSave.setOnClickListener {
            // The mode was captured once when the view was created and is not re-checked on each
            // save.
            onSave(type)
        }
    }

    private fun onSave(type: String) {
        // Trimming makes whitespace-only input count as empty, so it gets the field error instead
        // of a request.
        val title = binding.etTitle.text.toString().trim()
        if (title.isEmpty()) {
            binding.etTitle.error = "Enter Title"
            return
        }

        if (type == "New"){
            createTitle(title)
        }else{
            updateTitle(title)
        }

    }

    private fun createTitle(title: String) {
        val data = RecommendedTitle(title = title)
        // The observer is bound to the view lifecycle, so it stops receiving updates once this
        // view is destroyed.
        viewModel.createRecommendTitle(data).observe(viewLifecycleOwner) { resource ->
           when(resource.status){
               Resource.Status.SUCCESS -> {
                   loadingDialog.hideDialog()
                   binding.root.showSnackBar("Success")

                   // The local copy is written only after the server reports success; here it
                   // carries just the title and no id.
                   viewModel.insertRoomDb(data)

                   backClick()
               }
               Resource.Status.ERROR -> {
                   loadingDialog.hideDialog()
                   binding.root.showSnackBar(resource.errorMsg.toString())
               }
               Resource.Status.LOADING -> {
                   loadingDialog.showDialog()
               }

               else -> {}
           }
        }
    }

    private fun updateTitle(title: String) {
        // Reusing the edited item's id makes both the server update and the Room write target that
        // record.
        val data = RecommendedTitle(id = viewModel.recommendedTitle.id, title = title)
        viewModel.updateRecommendTitle(data).observe(viewLifecycleOwner) { resource ->
            when(resource.status){
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Success")

                    viewModel.insertRoomDb(data)

                    backClick()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(resource.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }

    private fun backClick() {

        // commitNow runs the replacement synchronously, so the list screen is in place as soon as
        // this returns.
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            RecommendedListFragment()
        ).commitNow()
    }
}
