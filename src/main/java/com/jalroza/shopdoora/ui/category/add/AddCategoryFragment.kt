/*
 * Lets the user name a category and pick its icon, then passes the result to the setup-category
 * screen. Icons come from the activity-scoped view model and are appended into a list shown in a
 * horizontal snapping grid. When navigation arguments carry an existing CategoryData, its name,
 * icon and subcategories prefill the screen. The fields url, bitmap and subList are written by the
 * prefill step and by icon clicks, and read when a new CategoryData is built on add or back.
 */
package com.jalroza.shopdoora.ui.category.add

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddCategoryIconsBinding
import com.jalroza.shopdoora.databinding.FragmentCategoryIconTbBinding
import com.jalroza.shopdoora.model.arguments.CategoryData
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.CategoryActivity
import com.jalroza.shopdoora.ui.category.ICategory
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.delay

class AddCategoryFragment : BaseFragment<FragmentAddCategoryIconsBinding>(), CategoryIconsAdapter.OnCategoryClick,
    ICategory {

    private var cAdapter: CategoryIconsAdapter? = null
    /**
     * Scoped to the host activity, so every fragment of that activity sees the same view model
     * instance.
     */
    internal val viewModel: AddCategoryViewModel by activityViewModels()
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Handed to the adapter at construction; the SUCCESS branch appends to this list and then
     * calls notifyDataSetChanged.
     */
    private lateinit var iconList: MutableList<CategoryIcon>
    /**
     * Binds a second generated binding to the same root view, which gives access to the add and
     * back buttons.
     */
    private lateinit var mergsBinding: FragmentCategoryIconTbBinding
    private var bitmap: Bitmap? = null
    private var url: String? = ""
    /**
     * Not edited here; it is carried through to the next screen both on add and on back.
     */
    private var subList: ArrayList<SubCategoriesModel>? = ArrayList()
    /**
     * Resolved lazily from the fragment arguments; null when the screen opens for a brand-new
     * category.
     */
    private val categoryData: CategoryData? by lazy {
        AddCategoryFragmentArgs.fromBundle(requireArguments()).categoryData
    }

    /**
     * setupTabsAndPager must run first so that iconList and the adapter exist before the icon
     * observer can append to them.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        mergsBinding = FragmentCategoryIconTbBinding.bind(binding.root)
        setupTabsAndPager()
        setCategoryIfExist()
        gtCategoryIcons()
    }

    private fun setCategoryIfExist() {
        if (categoryData != null) {
            binding.etAddCategoryName.setText(categoryData?.name)
            url = categoryData?.url
            bitmap = categoryData?.image
            showLog(this, "categoryData ${categoryData?.image}")
            subList?.clear()
            // Replaces rather than merges the subcategories; the !! throws if existing data has a
            // null subCategoriesList.
            subList?.addAll(categoryData?.subCategoriesList!!)
        }
    }


    /**
     * Observes whatever getCategoryIcon returns for the lifetime of the view; an ERROR schedules
     * another call to this method.
     */
    private fun gtCategoryIcons() {
        viewModel.getCategoryIcon().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.includeCat.categoryLoading.isVisible = false
                    binding.includeCat.tvRetry.isVisible = false
                    // Appends to the list instead of replacing it; the !! assumes a SUCCESS result
                    // always carries data.
                    iconList.addAll(it.data!!)
                    cAdapter?.notifyDataSetChanged()
                }
                Resource.Status.LOADING -> {
                    binding.includeCat.categoryLoading.isVisible = true
                    binding.includeCat.tvRetry.isVisible = false
                }
                Resource.Status.ERROR -> {
                    binding.includeCat.categoryLoading.isVisible = false
                    binding.includeCat.tvRetry.isVisible = true
                    // request the icons again after a short pause
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        delay(300)
                        gtCategoryIcons()
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun setupTabsAndPager() {
        iconList = mutableListOf()
        // With HORIZONTAL orientation the span count of 4 is the number of rows, so items fill
        // columns of four and the grid scrolls sideways.
        gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
        cAdapter = CategoryIconsAdapter(iconList, url, this)
        // Half of the dimension; for example a 16 px dimen gives spacing 8.
        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_spacing) / 2

        val gravitySnapHelper = GravitySnapHelper(
            Gravity.END
        )
        // Caps a fling at half the RecyclerView's size, and a lower ms-per-inch makes the snap
        // scroll faster.
        gravitySnapHelper.maxFlingSizeFraction = 0.5f
        gravitySnapHelper.scrollMsPerInch = 50f
        gravitySnapHelper.attachToRecyclerView(binding.includeCat.rcCategoryIcon)
        binding.includeCat.rcCategoryIcon.apply {
            // Deferred with post so the layout manager, padding and decoration are applied from
            // the view's message queue rather than during the current call.
            post {
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                // With spacing 8, the padding is 8,8,16,8 and each item adds 8 left and 16 right,
                // so neighbouring columns sit 24 px apart.
                setPadding(spacing, spacing, spacing * 2, spacing)
                // Lets items draw into the padding while scrolling instead of being cut off at its
                // edge.
                clipToPadding = false
                clipChildren = false
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.set(spacing, spacing, spacing * 2, spacing)
                    }
                })
                adapter = cAdapter
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        cAdapter = null
    }

    override fun onClickEvents() {
        super.onClickEvents()
        mergsBinding.imgBtnCategoryAdd.setOnClickListener {
            validate()
        }
        mergsBinding.imgBtnCategoryBack.setOnClickListener {
            binding.etAddCategoryName.text.clear()
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            findNavController().navigateUp()
        }
        binding.includeCat.tvRetry.setOnClickListener {
            gtCategoryIcons()
        }
        (activity as CategoryActivity).onBackClick(this)
    }

    private fun validate() {
        // Reports both problems at once when the name is empty and no icon is chosen; otherwise
        // only the missing one is reported.
        if (binding.etAddCategoryName.text.isEmpty() && bitmap == null) {
            binding.etAddCategoryName.error = "Name is required"
            binding.root.showSnackBar("Select Icon Please")
        } else if (bitmap == null) {
            binding.root.showSnackBar("Select Icon Please")
        } else if (binding.etAddCategoryName.text.isEmpty()) {
            binding.etAddCategoryName.error = "Name is required"
        } else {
            // This local shadows the categoryData property and holds the current name with the
            // chosen icon.
            val categoryData = CategoryData(
                binding.etAddCategoryName.text.toString(),
                bitmap, url, subList
            )
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            val action =
                AddCategoryFragmentDirections.actionFragmentAddCategoryToFragmentSetupCategory(
                    categoryData
                )
            findNavController().navigate(action)
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddCategoryIconsBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentAddCategoryIconsBinding) {

    }

    /**
     * Adapter callback; it remembers the chosen icon and moves focus to the name field only while
     * that field is empty.
     */
    override fun onCategoryClick(position: Int, image: Bitmap?, url: String?) {
        this.url = url
        this.bitmap = image
        if (binding.etAddCategoryName.text.isEmpty()) binding.etAddCategoryName.requestFocus()
    }


    override fun onBackPress() {
        binding.etAddCategoryName.text.toString()
        showLog(this, "categoryData backPress ${categoryData?.image}")
        // When editing existing data, back returns to the setup screen with the original name,
        // image and url plus the current subList, so a new name or icon chosen here is not carried
        // back.
        if (categoryData != null) {
            val categoryData = CategoryData(
                categoryData?.name!!,
                categoryData?.image, categoryData?.url, subList
            )
            showLog(this, "Sub $subList")
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            val action =
                AddCategoryFragmentDirections.actionFragmentAddCategoryToFragmentSetupCategory(
                    categoryData
                )
            findNavController().navigate(action)
        } else findNavController().navigateUp()
    }

    override fun onCategoryPosition(bindingAdapterPosition: Int) {
    }
}
