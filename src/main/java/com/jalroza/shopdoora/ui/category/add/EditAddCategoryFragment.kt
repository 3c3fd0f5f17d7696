/*
 * Lets the user pick an icon and enter a name for a category, then passes the result on to the
 * edit-category screen. Setup runs in a fixed order: any incoming category data is copied into the
 * name field and the url and bitmap fields, the icon grid is built around a shared list, and then
 * the icon list is observed. Each loaded icon is appended to that shared list. Tapping an icon
 * stores its url and bitmap, and tapping the add button checks both the name and the icon before
 * moving on.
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
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddCategoryIconsBinding
import com.jalroza.shopdoora.databinding.FragmentCategoryIconTbBinding
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.edit.EditCategoryFragmentArgs
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.delay

class EditAddCategoryFragment: BaseFragment<FragmentAddCategoryIconsBinding>(), CategoryIconsAdapter.OnCategoryClick{

    private val viewModel: AddCategoryViewModel by activityViewModels()
    private var cAdapter: CategoryIconsAdapter? = null
    private var categoryAdapter: AddCategoryAdapter? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var iconList: MutableList<CategoryIcon>
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var url:String? = ""
    private var bitmap: Bitmap? = null


    /**
     * Read from the navigation arguments on first access. requireArguments() throws if the
     * fragment was created without an arguments bundle.
     */
    private val categoryData: EditCategoryData? by lazy {
        EditCategoryFragmentArgs.fromBundle(requireArguments()).categoryData
    }

    /**
     * Order matters. The url must be restored before the adapter is built with it, and iconList
     * must exist before the observer can append to it.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        setCategoryIfExist()
        setupTabsAndPager()
        gtCategoryIcons()
    }

    private fun setCategoryIfExist(){
        categoryData?.let { cData ->
            binding.etAddCategoryName.setText(cData.name)
            url = cData.url
            bitmap = cData.image

        }
    }

    private fun gtCategoryIcons(){
        viewModel.getCategoryIcon().observe(viewLifecycleOwner){ response ->
            when(response.status){
                Resource.Status.SUCCESS ->{
                    binding.includeCat.categoryLoading.isVisible = false
                    binding.includeCat.tvRetry.isVisible = false
                    // iconList is the same list instance handed to cAdapter, so appending here and
                    // notifying is what makes the new icons appear in the grid.
                    iconList.addAll(response.data!!)
                    cAdapter?.notifyDataSetChanged()
                    categoryAdapter?.setItems(response.data)
                }
                Resource.Status.LOADING ->{
                    binding.includeCat.categoryLoading.isVisible = true
                    binding.includeCat.tvRetry.isVisible = false
                }
                Resource.Status.ERROR ->{
                    binding.includeCat.categoryLoading.isVisible = false
                    binding.includeCat.tvRetry.isVisible = true
                    // Request the icons again after a short delay
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        delay(300)
                        viewModel.getCategoryIcon()
                    }
                }
            }
        }
    }


    private fun setupTabsAndPager() {

        iconList = arrayListOf()
        // With HORIZONTAL orientation the span count of 4 sets the number of rows, so icons fill
        // columns of four and scroll sideways.
        gridLayoutManager = GridLayoutManager(context, 4 , GridLayoutManager.HORIZONTAL, false)
        cAdapter = CategoryIconsAdapter(iconList, url, this)
        // Half the dimension is used as the base unit. For example, a 16px dimension gives 8px
        // top, left and bottom and 16px on the right.
        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_spacing) / 2

        val helper = GravitySnapHelper(Gravity.END)
        // Limits a single fling to half the RecyclerView's size, and snaps to the end edge at a
        // scroll speed of 50 ms per inch.
        helper.maxFlingSizeFraction = 0.5f
        helper.setScrollMsPerInch(50f)
        helper.attachToRecyclerView(binding.includeCat.rcCategoryIcon)


        binding.includeCat.rcCategoryIcon.apply {
            // Deferred with post so the layout manager, padding, decoration and adapter are
            // applied after the view has been attached.
            post {
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                setPadding(spacing, spacing, spacing * 2, spacing)
                // Disabling clipping lets items draw into the padding, so the first and last
                // columns are not cut at the edges.
                clipToPadding = false
                clipChildren = false
                addItemDecoration(object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Each item gets the same offsets as the list padding, so neighbouring
                        // icons sit two spacing units apart horizontally.
                        outRect.set(spacing, spacing, spacing * 2, spacing)
                    }
                })
                adapter = cAdapter
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        categoryAdapter = null
        tabLayoutMediator?.detach()
    }

    override fun onClickEvents() {
        super.onClickEvents()

        // Binds the merged toolbar layout to the same root view, giving access to its add and back
        // buttons.
        val mergBinding = FragmentCategoryIconTbBinding.bind(binding.root)

        mergBinding.imgBtnCategoryAdd.setOnClickListener { validate() }
        mergBinding.imgBtnCategoryBack.setOnClickListener {
            // Clears the typed name and hides the keyboard before going back, so neither carries
            // over.
            binding.etAddCategoryName.text.clear()
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            requireActivity().onBackPressed()
        }
    }

    private fun validate(){
        // When both are missing, the user gets the name error and an icon snackbar together; each
        // later branch reports only the single missing value.
        if (binding.etAddCategoryName.text.isEmpty() && url.isNullOrEmpty()) {
            binding.etAddCategoryName.error = "Name is required"
            binding.root.showSnackBar("Select Icon Please")
        }
        else if (url.isNullOrEmpty())
            Snackbar.make(binding.addRootLayout, "Select Icon Please", Snackbar.LENGTH_SHORT).show()
        else if(binding.etAddCategoryName.text.isEmpty())
                binding.etAddCategoryName.error = "Name is required"
        else{
            val name = binding.etAddCategoryName.text.toString()

            // Keeps the incoming id, which is null when no category came in, and the bitmap from
            // the last icon tap or the incoming data.
            val category = EditCategoryData(
                id = categoryData?.id,
                name = name,
                image = bitmap,
                url = url
            )

            KeyboardUtil.hideSoftKeyboard(requireActivity())
            val action = EditAddCategoryFragmentDirections.actionEditAddCategoryFragmentToEditCategory(category)
            findNavController().navigate(action)
        }
    }

    override fun inits(binding: FragmentAddCategoryIconsBinding) = Unit

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddCategoryIconsBinding {
        return FragmentAddCategoryIconsBinding.inflate(inflater, container, false)
    }

    /**
     * Only records the chosen icon. Validation reads url later, so a tap is what satisfies the
     * icon check.
     */
    override fun onCategoryClick(position: Int, _image: Bitmap?, _url: String?) {
        url = _url
        bitmap = _image

        // Moves focus to the name field only if it is still empty, prompting for the remaining
        // input.
        if (binding.etAddCategoryName.text.isEmpty())
            binding.etAddCategoryName.requestFocus()
    }

    override fun onCategoryPosition(bindingAdapterPosition: Int) {
        binding.includeCat.rcCategoryIcon.scrollToPosition(bindingAdapterPosition)
    }
}
