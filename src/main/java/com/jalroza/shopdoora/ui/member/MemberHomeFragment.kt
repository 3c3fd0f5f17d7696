/*
 * Shows a member's point rows and level rows in two lists backed by the activity-scoped
 * MemberViewModel, loading both when the view is created and again on each resume. Each load
 * observes a LiveData of Resource: LOADING and ERROR only toggle a progress bar, while SUCCESS
 * stores the data in the view model and rebuilds that list's adapter. The point adapter gets the
 * all flag, and a button counting rows past the first three is offered until tapped. A delete is
 * confirmed first: onDeleteClick records the position and id, onPositiveClick runs the request,
 * and success removes the row locally.
 */
package com.jalroza.shopdoora.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentMemberHomeBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.adapter.MemberLevelListAdapter
import com.jalroza.shopdoora.ui.member.adapter.MemberPointListAdapter
import com.jalroza.shopdoora.ui.member.data.MemberViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class MemberHomeFragment : Fragment(), MemberPointListAdapter.ItemClickListener,
    MemberLevelListAdapter.ItemClickListener, AlertBox.AlertButtonListener {

    private lateinit var binding: FragmentMemberHomeBinding
    /**
     * Shared with the hosting activity, so memberPointList, memberLevelList and memberPointId
     * outlive this fragment's view and persist across reloads.
     */
    private val viewModel: MemberViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var memberPointListAdapter: MemberPointListAdapter
    private lateinit var memberLevelListAdapter: MemberLevelListAdapter
    private lateinit var alertBox: AlertBox
    /**
     * Position of the row picked for deletion; set in onDeleteClick and read only when the delete
     * succeeds.
     */
    private var currentItemPosition = 0
    /**
     * Count of point rows past the first three, shown on the more button; for example, 7 rows
     * gives 4.
     */
    private var row = 0
    /**
     * Once true, the point adapter is built in its expanded mode and the more button stays hidden
     * on later reloads too, since nothing resets it.
     */
    private var all = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberHomeBinding.inflate(inflater, container, false)

        // Both helpers are bound to the activity and exist before any delete flow can start.
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupClickEvents()
        loadData()
    }

    private fun setupView() {
        // Both empty labels start hidden and appear only after a SUCCESS returns an empty list.
        binding.tvEmpty.visibility = View.GONE
        binding.tvEmptyLevel.visibility = View.GONE
    }

    private fun loadData() {
        getMemberPoint()
        getMemberLevelList()
    }

    private fun setupClickEvents() {
        binding.ivAdd.setOnClickListener {
            val intent = Intent(requireContext(), MemberPointActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val data = Bundle()
            data.putString("Mode", "ADD")
            intent.putExtra("MemberBundle", data)
            startActivity(intent)
        }

        // Rebuilds the point adapter from the list already held in the view model, without a new
        // request.
        binding.btnMoreCate.setOnClickListener {
            all = true
            setupMemberPointListAdapter()
            binding.btnMoreCate.visibility = View.GONE
        }

        binding.ivAddLevel.setOnClickListener {
            val intent = Intent(requireContext(), MemberLevelEditActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)


            val data = Bundle()
            data.putString("Mode", "ADD")
            intent.putExtra("MemberLevelBundle", data)
            startActivity(intent)
        }
    }

    private fun setupMemberPointListAdapter() {
        // On an empty list only the empty label changes; any adapter set earlier stays attached.
        if (viewModel.memberPointList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE

            memberPointListAdapter =
                MemberPointListAdapter(viewModel.memberPointList, this, all)

            binding.rvMemberPointList.adapter = memberPointListAdapter

        }
    }

    private fun setupMemberLevelListAdapter() {
        if (viewModel.memberLevelList.isEmpty()) {
            binding.tvEmptyLevel.visibility = View.VISIBLE
        } else {
            binding.tvEmptyLevel.visibility = View.GONE

            memberLevelListAdapter = MemberLevelListAdapter(viewModel.memberLevelList, this)

            binding.rvMemberLevelList.adapter = memberLevelListAdapter

        }
    }

    private fun getMemberPoint() {
        viewModel.getMemberPointList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressOne.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progressOne.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    binding.progressOne.visibility = View.GONE
                    // A SUCCESS is expected to carry data, so a null payload throws here.
                    viewModel.memberPointList = it.data!!
                    // Number of rows beyond the first three
                    row = it.data.size - 3

                    // The button shows only when at least one row lies past the first three and
                    // the list is not expanded; with 3 rows, row is 0 and the button hides.
                    if (it.data.size >= 4 && !all) {
                        binding.btnMoreCate.visibility = View.VISIBLE
                        binding.btnMoreCate.text = "${row} More Rows"
                    } else {
                        binding.btnMoreCate.visibility = View.GONE
                    }

                    setupMemberPointListAdapter()
                }
            }
        }
    }

    private fun getMemberLevelList() {
        viewModel.getMemberLevelList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressTwo.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progressTwo.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    binding.progressTwo.visibility = View.GONE
                    // Same pattern as the point list, with no row counting or expansion.
                    viewModel.memberLevelList = it.data!!
                    setupMemberLevelListAdapter()
                }
            }
        }
    }

    private fun deleteMemberPoint() {
        // Sends the delete for the id stored in viewModel.memberPointId by onDeleteClick.
        viewModel.deleteMemberPoint().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // One fewer hidden row after a delete, and the button is hidden once none
                    // remain or all rows are shown.
                    --row
                    // For example, 5 rows give row 2; one delete leaves 1 and the button reads "1
                    // More Rows"; a second delete leaves 0 and hides it.
                    if (row < 1 || all) binding.btnMoreCate.visibility = View.GONE
                    else {
                        binding.btnMoreCate.visibility = View.VISIBLE
                        binding.btnMoreCate.text = "${row} More Rows"
                    }

                    // The list is trimmed locally and the adapter told of one removal, with no
                    // reload, so currentItemPosition must still match the row chosen in
                    // onDeleteClick.
                    viewModel.memberPointList.removeAt(currentItemPosition)
                    memberPointListAdapter.notifyItemRemoved(currentItemPosition)
                }
            }
        }
    }

    override fun onEditClick(position: Int) {
        // Keeps the row's id in the shared view model and sends the row itself as MemberPointData
        // inside the MemberBundle extra.
        viewModel.memberPointId = viewModel.memberPointList[position].id
        val intent = Intent(requireContext(), MemberPointActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val data = Bundle()
        data.putParcelable("MemberPointData", viewModel.memberPointList[position])

        intent.putExtra("MemberBundle", data)
        data.putString("Mode", "EDIT")
        startActivity(intent)
    }

    /**
     * Only records the row and asks for confirmation; the delete waits for onPositiveClick.
     */
    override fun onDeleteClick(position: Int) {
        currentItemPosition = position
        viewModel.memberPointId = viewModel.memberPointList[position].id
        alertBox.showConfirmAlert("Delete this item", this)
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(requireContext(), MemberLevelActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val data = Bundle()
        // Only the level's id is passed, under LevelId in MemberLevelBundle.
        data.putInt("LevelId", viewModel.memberLevelList[position].id)
        intent.putExtra("MemberLevelBundle", data)
        startActivity(intent)
    }

    /**
     * Called by AlertBox when the confirmation is accepted.
     */
    override fun onPositiveClick() {
        deleteMemberPoint()
    }

    /**
     * Reloads both lists on each return, so rows added or edited in the launched screens appear;
     * on first show this follows the load in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }
}
