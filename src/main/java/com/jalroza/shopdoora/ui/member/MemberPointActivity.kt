/*
 * Screen for adding or editing a member point rule: an amount, a point value and the set of
 * product categories it applies to. The mode and any existing rule arrive in the "MemberBundle"
 * intent bundle. In edit mode the fields are pre-filled and the rule's history log is fetched.
 * Categories sit in two view-model lists, the selectable ones and the chosen ones, and each tap
 * moves an item from one list to the other and notifies both adapters. Text watchers keep the
 * view-model amount and point in step with the inputs, and Save checks these before calling create
 * or update, then closes the screen on success.
 */
package com.jalroza.shopdoora.ui.member

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityMemberPointBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.adapter.InvalidCategoryListAdapter
import com.jalroza.shopdoora.ui.member.adapter.MemberPointLogListAdapter
import com.jalroza.shopdoora.ui.member.adapter.ValidCategoryListAdapter
import com.jalroza.shopdoora.ui.member.data.MemberViewModel
import com.jalroza.shopdoora.ui.member.model.MemberPoint
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class MemberPointActivity : AppCompatActivity(), ValidCategoryListAdapter.ItemClickListener,
    InvalidCategoryListAdapter.ItemClickListener {

    private lateinit var binding: ActivityMemberPointBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    private lateinit var validCategoryListAdapter: ValidCategoryListAdapter
    private lateinit var invalidCategoryListAdapter: InvalidCategoryListAdapter
    private lateinit var memberPointLogListAdapter: MemberPointLogListAdapter

    /**
     * The rule being edited; null when the bundle carries no "MemberPointData".
     */
    private var memberPointData: MemberPoint? = null
    /**
     * Overwritten in onCreate from the bundle's "Mode"; the rest of the screen branches only on
     * "ADD" and "EDIT".
     */
    private var mode: String = "Add"

    private val viewModel: MemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberPointBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)

        val intent = intent.getBundleExtra("MemberBundle")
        // A "Mode" string is required: if the bundle or the key is missing, the !! throws before
        // the screen is set up.
        mode = intent?.getString("Mode")!!
        memberPointData = intent?.getParcelable("MemberPointData")

        // Set before loadData starts any view-model request; null when there is no existing rule.
        viewModel.memberPointId = memberPointData?.id

        // Order matters. The text watchers are attached before setupView, so the setText calls in
        // edit mode pass through them. The adapters also exist before any fetch result or tap
        // reaches them.
        setupClickEvents()
        setupInputEvents()
        setupValidCategoryAdapter()
        setupInValidCategoryAdapter()
        setupMemberPointHistoryAdapter()
        loadData()
        setupView()
        validateView()

    }

    /**
     * Categories are fetched in both modes; the history log only when editing.
     */
    private fun loadData() {
        getCategoryList()
        if (mode == "EDIT") getMemberPointLog()
    }

    /**
     * Shows or hides the history section by mode. When editing, it also copies the rule's amount,
     * point and categories into the view model.
     */
    private fun setupView() {
        if(mode == "ADD") {
            binding.tvTitleUpdateMPHistory.visibility = View.GONE
            binding.viewHistory.visibility = View.GONE
        }else if (mode == "EDIT") {
            binding.tvTitleUpdateMPHistory.visibility = View.VISIBLE
            binding.viewHistory.visibility = View.VISIBLE
            viewModel.validAmount = memberPointData?.amount
            viewModel.validPoint = memberPointData?.point
            // setText fires the watchers from setupInputEvents, which parse the text back into the
            // view model. An amount of 500 becomes the text "500" and parses back to 500, while a
            // null amount becomes the text "null" and so stays null.
            binding.etAmount.setText(viewModel.validAmount.toString())
            binding.etPoint.setText(viewModel.validPoint.toString())
            // Only a non-empty list is taken; otherwise the view model's existing chosen list
            // stays as it is.
            if(memberPointData?.productCategoryList.isNullOrEmpty().not()) {
                viewModel.validCategoryList = memberPointData?.productCategoryList!!
                // Categories already assigned are taken out of the selectable list
                val mutableList = viewModel.categoryList
                val remove = viewModel.validCategoryList
                // This pairs with the same removal in getCategoryList. Whichever of this step and
                // the fetch result runs second, removeAll, which matches by element equality,
                // keeps an assigned category out of the selectable list.
                mutableList.removeAll(remove)
            }
            // The adapters are rebuilt with the view model's current lists after the reassignment
            // above.
            setupValidCategoryAdapter()
            setupInValidCategoryAdapter()
        }
    }

    /**
     * Shows the empty-state text while no category is chosen; it runs again after each move
     * between the lists.
     */
    private fun validateView() {
        if(viewModel.validCategoryList.isEmpty()) binding.tvEmptyValidCategory.visibility = View.VISIBLE
        else binding.tvEmptyValidCategory.visibility = View.GONE
    }

    private fun setupClickEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Checks run in order and stop at the first failure, so each tap reports only one problem:
        // amount, then point, then at least one category.
        binding.btnSave.setOnClickListener {
            if (viewModel.validAmount == null) {
                binding.tilAmount.error = "Require field"
                // The unit label is hidden while the error shows; the amount watcher clears the
                // error and shows the label again on the next edit.
                binding.tvUnit.visibility = View.GONE
            } else if (viewModel.validPoint == null) {
                binding.tilPoint.error = "Require field"
                binding.tvUnitPoint.visibility = View.GONE
            } else if (viewModel.validCategoryList.isEmpty()) {
                val snackBar = Snackbar.make(binding.root, "Please choose at least one category", Snackbar.LENGTH_SHORT)
                snackBar.anchorView = binding.divider
                snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorPrimary)).show()
            } else {
                // On success either request closes the screen; on failure the form stays open and
                // shows a snackbar.
                if(mode == "ADD") createMemberPoint()
                else if (mode == "EDIT") updateMemberPoint()
            }
        }
    }

    private fun setupInputEvents() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(input: Editable?) {
                // Any edit clears the Save error and restores the unit label before the value is
                // parsed again.
                binding.tilAmount.isErrorEnabled = false
                binding.tvUnit.visibility = View.VISIBLE
                // Empty text, or text too large for an Int, stores null, which the Save handler
                // reports as a required field.
                if (!input.isNullOrEmpty()) {
                    viewModel.validAmount = input.toString().toIntOrNull()
                } else viewModel.validAmount = null
            }

        })
        binding.etPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(input: Editable?) {
                binding.tilPoint.isErrorEnabled = false
                binding.tvUnitPoint.visibility = View.VISIBLE
                // The same rule as the amount: empty or non-integer text, such as "12a" or any
                // value over 2147483647, leaves validPoint null.
                if (!input.isNullOrEmpty()) {
                    viewModel.validPoint = input.toString().toIntOrNull()
                } else viewModel.validPoint = null
            }

        })
    }

    private fun setupValidCategoryAdapter() {
        // The adapter gets the chosen-category list and this activity as its click listener.
        validCategoryListAdapter = ValidCategoryListAdapter(viewModel.validCategoryList, this)
        binding.rvValidCategory.adapter = validCategoryListAdapter
        binding.rvValidCategory.itemAnimator = FadeInUpAnimator()
    }

    private fun setupInValidCategoryAdapter() {
        invalidCategoryListAdapter = InvalidCategoryListAdapter(viewModel.categoryList, this)
        binding.rvInvalidCategory.adapter = invalidCategoryListAdapter
        binding.rvInvalidCategory.itemAnimator = FadeInDownAnimator()
    }

    private fun setupMemberPointHistoryAdapter() {
        memberPointLogListAdapter = MemberPointLogListAdapter(viewModel.memberPointLogs)
        binding.rvLog.adapter = memberPointLogListAdapter
    }

    private fun getCategoryList() {
        // Observed with this activity as lifecycle owner. Only the second progress bar tracks the
        // fetch, and errors show the message in a snackbar.
        viewModel.getCategoryList().observe(this) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    binding.progressTwo.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progressTwo.visibility = View.GONE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    binding.progressTwo.visibility = View.GONE
                    // The fetched list replaces categoryList, so the chosen categories have to be
                    // removed from it again and the adapter rebuilt over the new list. The !!
                    // requires a success to carry data.
                    viewModel.categoryList = it.data!!
                    viewModel.categoryList.removeAll(viewModel.validCategoryList)
                    setupInValidCategoryAdapter()
                }
            }
        }
    }


    private fun createMemberPoint() {
        // The loading dialog covers the request. An error hides it and keeps the form open with
        // the message, and success hides it and closes the screen.
        viewModel.createMemberPoint().observe(this) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }
            }
        }
    }

    private fun updateMemberPoint() {
        // Mirrors createMemberPoint for an existing rule.
        viewModel.updateMemberPoint().observe(this) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }
            }
        }
    }

    private fun getMemberPointLog() {
        // Only called in edit mode. A successful result replaces memberPointLogs and rebuilds the
        // history adapter so it shows the new list.
        viewModel.getMemberPointLog().observe(this) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    binding.progressThree.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progressThree.visibility = View.GONE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    binding.progressThree.visibility = View.GONE
                    viewModel.memberPointLogs = it.data!!
                    setupMemberPointHistoryAdapter()
                }
            }
        }
    }

    /**
     * Moves the tapped selectable category to the end of the chosen list. For categoryList [A, B,
     * C] and position 1, B is appended and categoryList becomes [A, C]. The adapters then get an
     * insert at the chosen list's last index and a removal at 1.
     */
    override fun onItemAdd(position: Int) {
        viewModel.validCategoryList.add(viewModel.categoryList[position])
        viewModel.categoryList.remove(viewModel.categoryList[position])
        // The notifications come after both list changes so each adapter's count matches its list
        // when it animates.
        validCategoryListAdapter.notifyItemInserted(viewModel.validCategoryList.size - 1)
        invalidCategoryListAdapter.notifyItemRemoved(position)
        validateView()
    }

    override fun onItemRemove(position: Int) {
        // The reverse move: the chosen category at position goes to the end of categoryList. The
        // !! needs that entry to be non-null.
        viewModel.categoryList.add(viewModel.validCategoryList[position]!!)
        viewModel.validCategoryList.remove(viewModel.validCategoryList[position])
        invalidCategoryListAdapter.notifyItemInserted(viewModel.categoryList.size - 1)
        validCategoryListAdapter.notifyItemRemoved(position)
        validateView()
    }

}
