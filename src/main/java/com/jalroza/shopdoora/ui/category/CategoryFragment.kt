/*
 * Shows the shop's main categories and lets the user search, refresh, add, open, edit and delete
 * them. When the view is created, it first renders rows cached in the local database and then
 * requests the server list through CategoryViewModel. Both paths store the rows in
 * viewModel.threeCateList and hand them to CategoryEntryAdapter through populateAdapter. The
 * cached app name and the categoryLevel and force preferences decide which add button shows, where
 * a row tap or edit leads, and which delete endpoint runs. The add dialog keeps the base64 strings
 * of the picked category and cover images in the view model, and the isCover flag, set before the
 * picker opens, tells onActivityResult which image came back.
 */
package com.jalroza.shopdoora.ui.category

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DailogAddMainCategoryBinding
import com.jalroza.shopdoora.databinding.FragmentCategoryEntryBinding
import com.jalroza.shopdoora.databinding.FragmentCategoryTbBinding
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.phaseII.CategoryViewModelPhaseII
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the adapter's row callbacks and the alert box's confirmation listener, so row taps
 * and the delete confirmation call straight back into this fragment.
 */
class CategoryFragment : BaseFragment<FragmentCategoryEntryBinding>(),
    CategoryEntryAdapter.OnCategoryClick, AlertBox.AlertButtonListener {
     /**
      * Main category id of the row awaiting delete confirmation; onItemDelete writes it and
      * deletePhase1 or deletePhase2 sends it.
      */
     var cateId = 0
    /**
     * Created by setupRc; the populate and delete paths rebuild it if it is still null before
     * touching its list.
     */
    private var categoryAdapter: CategoryEntryAdapter? = null
    private var categoryThreeEntryAdapter: CategoryThreeEntryAdapter? = null

    /**
     * Replaced each time openDialog runs, so onActivityResult and the delete buttons always act on
     * the most recently opened dialog; it must not be read before the first openDialog.
     */
    private lateinit var dialogBinding:DailogAddMainCategoryBinding
    /**
     * Read from the categoryLevel preference, defaulting to false; it is passed to the adapter and
     * also picks the add button, the navigation target and the delete endpoint.
     */
    private var isCategory3 = false
    /**
     * True while the cover image is being picked and false for the category image;
     * onActivityResult routes the picked image by this flag.
     */
    private var isCover = false
     /**
      * Read from the force preference, defaulting to false; it works together with isCategory3 in
      * every visibility, navigation and delete decision.
      */
     private  var isForce = false
    /**
     * Becomes true on a swipe refresh so the loading state hides the full-screen overlay while the
     * swipe spinner is showing.
     */
    private var isSwipe = false

    /**
     * Binding of the toolbar layout attached to the same root view; it gives access to the toolbar
     * add and back buttons.
     */
    private lateinit var mergBinding:FragmentCategoryTbBinding
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Filled in by inits from the app_name preference; every app-name comparison in this class
     * reads it.
     */
    private var appName:String = ""

    /**
     * Scoped to the activity, so the list, the search query and the picked image strings outlive
     * this fragment's view while other screens are open.
     */
    private val viewModel by activityViewModels<CategoryViewModel>()
    /**
     * Also activity-scoped; it receives the chosen main category ids that the next screens rely
     * on.
     */
    private val viewModelCate3 by activityViewModels<CategoryViewModelPhaseII>()

    /**
     * Maximum pixel size for the category image picker (mode 1). The cover picker always uses 800
     * by 800. onViewCreate raises both values to 600 or 540 for two specific app names.
     */
    private var widthSize = 320
    private var heightSize = 320
    /**
     * Adapter position of the row awaiting delete confirmation; it stays -1 until a delete is
     * requested.
     */
    var pos = -1

    /**
     * Relies on inits having already set sharedPreference and appName. The two flags must be read
     * before setupRc because the adapter is built with them.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Binds the toolbar layout to the same root view so its buttons can be reached without a
        // second inflation.
        mergBinding = FragmentCategoryTbBinding.bind(binding.root)
        binding.swipeToRefresh.create(requireContext())
        isCategory3 = sharedPreference.getValueBoolean("categoryLevel",false)
        isForce = sharedPreference.getValueBoolean("force",false)
         setupRc()
        /**
         *
         * clear search query
         *
         * */
        viewModel.query.value = ""
         /**
         * show data from the local database
         *
         * */
        viewModel.getLocalCategoryList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    /**
                     * if Data is fetched from Localdatabase ,
                     * render the data into adapter
                     *
                     * */
                    if (!it.data.isNullOrEmpty()) {
                        // Cached rows fill the list right away. A null or empty cache leaves the
                        // list and adapter untouched, so the later server result decides what
                        // shows.
                        viewModel.threeCateList =  it.data as ArrayList<SearchCategoryResponse>
                        populateAdapter()
                    }
                }
                else -> {}
            }
        }

        // Triggers getMainCategoryById on the phase II view model; this fragment does not read its
        // result.
        viewModelCate3.getMainCategoryById()
        // The default picker size of 320 by 320 changes only for two exact app names, to 600 or
        // 540 on both sides.
        if (appName == "AppStudio") {
            widthSize  = 600
            heightSize = 600
        }
        if (appName == "Arteriors Furniture") {
            widthSize  = 540
            heightSize = 540
        }

        // For these app names, the floating add button (in-page dialog) shows only at category
        // level 3 and the toolbar add button (add category screen) shows otherwise. Both branches
        // then load the server list.
        if (appName == "VistraMyanmar" || appName == "DWM" ||appName == "HiBaby" ||appName == "T&H" ||appName == "CKF" ||appName == "NHL" ||appName == "QueenOfDreamer" || appName == "Arteriors Furniture" ||appName == "Tyre78"|| appName == "VJV" ||appName == "My Little Toes" ||appName == "MandalayFootwear" || appName == "Ovigle" || appName == "PhoTharLa" ||appName == "U Nyi Lay" ||appName == "InnocentBaby"||appName == "PyinNyarChun" || appName == "TheHouse"||
            appName == "AppStudio" || appName == "GoodSupermarket" || appName == "MedicalWorld"
            ||appName == "YuttaYoga" || appName == "MieMie'sPlant" || appName == "Borazi"  || appName == "KKAGold") {
            binding.fabAddBtn.visibility = if (isCategory3) {
                View.VISIBLE
            }else{
                View.GONE
            }
            mergBinding.imgBtnCategoryAdd.visibility = if (isCategory3) {
                View.GONE
            }else{
                View.VISIBLE
            }
            getCategoryList()
        }else {
            // For all other apps, the toolbar add button shows only when force is on and level 3
            // is off, and the floating button shows in every other case. For example,
            // isCategory3=false with isForce=true shows only the toolbar button, while
            // isCategory3=true shows only the floating button.
            binding.fabAddBtn.visibility = if (!isCategory3 && isForce) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mergBinding.imgBtnCategoryAdd.visibility = if (!isCategory3 && isForce) {
                View.VISIBLE
            } else {
                View.GONE
            }
            getCategoryList()
        }
    }

    private fun getMainCategoryForDetail(isSwipe:Boolean = false) {
        viewModel.getCategoryListForSkinFood().observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    /**
                     * show loading if data is loading
                     * false is not SWIPE REFRESHING (TRUE)
                     *
                     * */
                    populateLoading(isSwipe)
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    // clear local category
                    viewModel.threeCateList.clear()
                    binding.swipeToRefresh.isRefreshing = false
                    if (it.data.isNullOrEmpty()){
                        populateEmptyAdapter()
                        return@observe
                    }
                    viewModel.threeCateList = ArrayList(it.data.map { category->
                        SearchCategoryResponse(
                            category.id,
                            category.url,
                            category.name,
                            category.subCategory1.size,
                            0)
                    })
                    populateAdapter()
                }
                Resource.Status.ERROR -> {
                    populateError()
                }
                else -> {}
            }
        }
    }

    /**
     * Observes the view model's category list for the given name and moves the screen between
     * loading, list, empty and error states on each emission. It is called at start, after a swipe
     * refresh and after a category is created.
     */
    private fun getCategoryList(categoryName:String="",isSwipe:Boolean = false) {
        viewModel.categoryList(categoryName).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.swipeToRefresh.isRefreshing = false
                    // An empty server result clears the adapter and shows the empty message
                    // instead of keeping any cached rows that were shown earlier.
                    if (it.data.isNullOrEmpty()) {
                        populateEmptyAdapter()
                        return@observe
                    }
                    /**
                     * Replace with 3 category data
                     * Once the data is fetched server
                     *
                     * */
                    viewModel.threeCateList = it.data as ArrayList<SearchCategoryResponse>
                    /**
                     * render data into adapter
                     *
                     * */
                    populateAdapter()
                }
                Resource.Status.LOADING -> {
                    /**
                     * show loading if data is loading
                     * false is not SWIPE REFRESHING (TRUE)
                     *
                     * */
                    populateLoading(isSwipe)
                }
                Resource.Status.ERROR -> {
                    /**
                     * show error
                     * when has network error or errorResponse
                     *
                     * */
                    populateError()
                }
                else -> {}
            }
        }
    }

    /**
     * Shared error state: it shows the error text and stops both the overlay and the swipe
     * spinner, so neither keeps running after a failure.
     */
    private fun populateError() {
        binding.tvError.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.swipeToRefresh.isRefreshing = false
    }

    /**
     * Used by both the local and server paths. It hides any error text, then hands the current
     * threeCateList to the adapter.
     */
    private fun populateAdapter() {
        binding.tvError.visibility = View.GONE
        /**
         * init adapter
         * if adapter was set , can update the adapter list
         *
         * */
        if (categoryAdapter == null) {
            setupRc()
        }
        categoryAdapter?.submitList(viewModel.threeCateList)
    }

    /**
     * A null list clears every row from the adapter before the empty message appears.
     */
    private fun populateEmptyAdapter() {
        /**
         * init adapter
         * if adapter was set , can update the adapter list
         *
         * */
        if (categoryAdapter == null) {
            setupRc()
        }
        categoryAdapter?.submitList(null)
        /**
         * show the empty textview after a short delay
         *
         * */
        viewLifecycleOwner.lifecycleScope.launch {
            // The 200 ms wait runs on the view's lifecycle scope, so it is cancelled if the view
            // is destroyed before it ends.
            delay(200)
            binding.tvError.visibility = View.VISIBLE
        }
    }

    /**
     * Both listeners only update view model state or reload data; no filtering is done in this
     * fragment.
     */
    override fun changesListeners() {
        super.changesListeners()
        /**
         *
         * swipe to refresh
         * -clear search text
         * -call api again
         *
         * */
        binding.swipeToRefresh.setOnRefreshListener(){
            // Marks the refresh as a swipe so populateLoading hides the full-screen overlay,
            // leaving the swipe spinner as the only progress shown.
            isSwipe = true
            /**
             * reset data
             *
             * */

            restData()
            // The search field is already cleared at this point, and its text watcher has pushed
            // an empty query to the view model before the reload starts.
            getCategoryList(isSwipe = isSwipe)
        }
        binding.etCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Every keystroke writes the whole current text, not just the change, to
            // viewModel.query; whatever observes that LiveData applies the search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /**
                 * set value for search query with livedata
                 *
                 * */
                viewModel.query.value = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * Clearing the field fires onTextChanged, which resets the search query as a side effect.
     */
    private fun restData() {
        binding.etCategory.text.clear()
    }

    /**
     * The overlay shows only for non-swipe loads. For example, the first load shows the overlay,
     * while a swipe refresh shows only the swipe spinner; any earlier error text is hidden either
     * way.
     */
    private fun populateLoading(isSwipe:Boolean = false) {
        binding.loadingLayout.visibility =
            if (!isSwipe) View.VISIBLE else View.GONE
        if (binding.tvError.isVisible) {
            binding.tvError.visibility = View.GONE
        }
    }

    /**
     * The adapter takes this fragment as its click listener together with appName, isCategory3 and
     * isForce, so those values must be set before this runs. A 12-unit spacing decoration is added
     * to the RecyclerView here.
     */
    private fun setupRc() {
        categoryAdapter = CategoryEntryAdapter(this,appName,isCategory3,
        isForce)
        binding.rcCategory.addItemDecoration(SpacesItemDecoration(12, false))
        binding.rcCategory.adapter = categoryAdapter
    }

    /**
     * The floating button opens the in-page add dialog, the toolbar add button navigates to the
     * add category screen, and back hides the keyboard before leaving.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.fabAddBtn.setOnClickListener() {
            openDialog()
        }

        mergBinding.imgBtnCategoryAdd.setOnClickListener() {
            findNavController().navigate(R.id.action_fragmentCategoryEntry_to_fragmentAddCategory)
        }

        mergBinding.imgBtnCategoryBack.setOnClickListener() {
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            requireActivity().onBackPressed()
        }
    }
    /**
     * Builds a fresh non-cancelable dialog on every call, so it closes only through the close
     * icon, the cancel button or a successful save.
     */
    private fun openDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialogBinding = DailogAddMainCategoryBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The add photo text starts the cover picker (mode 0). isCover has to be set before the
        // picker opens because onActivityResult routes the result by it.
        dialogBinding.tvAddPhoto.setOnClickListener {
            isCover = true
            checkPermissions(0)
        }
        // Removing an image empties its base64 string, which blocks saving until another image is
        // picked.
        dialogBinding.imgCateDelete.setOnClickListener {
            dialogBinding.categoryImg.setImageBitmap(null)
            viewModel.profile64 = ""
            dialogBinding.categoryImg.visibility = View.GONE
            dialogBinding.imgCateDelete.visibility = View.GONE
            dialogBinding.tvAddCategoryPhoto.visibility = View.VISIBLE
        }
        dialogBinding.imgCoverDelete.setOnClickListener {
            dialogBinding.coverImg.setImageBitmap(null)
            viewModel.cover64 = ""
            dialogBinding.coverImg.visibility = View.GONE
            dialogBinding.imgCoverDelete.visibility = View.GONE
            dialogBinding.tvAddPhoto.visibility = View.VISIBLE
        }

        dialogBinding.tvAddCategoryPhoto.setOnClickListener {
            // Picker mode 1 is the category image, limited to the per-app width and height.
            isCover = false
            checkPermissions(1)

        }
        dialogBinding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvDialogColorCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Saving needs a non-blank trimmed name and both images. An empty name shows an error on
        // the input layout, and a missing image shows a toast without sending anything.
        dialogBinding.tvDialogColorOkay.setOnClickListener {
            val name   = dialogBinding.etName.text.toString().trim()
              if (name.isEmpty()) {
                dialogBinding.txtInputLayoutName.error = "Category Name Empty"
                return@setOnClickListener
            }
            if (viewModel.cover64.isNotEmpty() && viewModel.profile64.isNotEmpty()) {
                    // While the request loads, both buttons are hidden so they cannot be tapped
                    // again. Success reloads the server list and closes the dialog; an error
                    // restores the buttons and keeps the dialog open.
                    viewModel.createMainCategoryV2(name).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Resource.Status.LOADING -> {
                                dialogBinding.progress.visibility = View.VISIBLE
                                dialogBinding.tvDialogColorCancel.visibility = View.GONE
                                dialogBinding.tvDialogColorOkay.visibility = View.GONE
                            }
                            Resource.Status.SUCCESS -> {
                                dialogBinding.progress.visibility = View.GONE
                                dialogBinding.tvDialogColorCancel.visibility = View.VISIBLE
                                dialogBinding.tvDialogColorOkay.visibility = View.VISIBLE
                                showToast(requireContext(),it.data!!.message)
                                getCategoryList()
                                dialog.dismiss()
                            }
                            Resource.Status.ERROR -> {
                                dialogBinding.progress.visibility = View.GONE
                                dialogBinding.tvDialogColorCancel.visibility = View.VISIBLE
                                dialogBinding.tvDialogColorOkay.visibility = View.VISIBLE
                                showToast(requireContext(),it.errorMsg.toString())
                            }
                            else -> {}
                        }
                    }
             }else{
                showToast(requireContext(),"Enter Image")
            }
        }
        dialog.show()
    }

    /**
     * Asks for read and write storage permissions through PermissionHandler and opens the gallery
     * only when checkAndRequest returns true; otherwise this tap opens nothing.
     */
    private fun checkPermissions(i:Int) {
        val permissionsList = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if(PermissionHandler.checkAndRequest(requireActivity(), permissionsList, 1000)){
            openGallery(i)
        }
    }

    /**
     * Mode 0 (cover) caps the result at 800 by 800, and any other mode (category image) uses
     * widthSize by heightSize, for example 320 by 320 by default. Both modes offer only PNG and
     * JPEG files.
     */
    private fun openGallery(i:Int) {
        if (i == 0) {
            ImagePicker.Companion.with(this)
                .galleryMimeTypes( //Exclude gif images
                    mimeTypes = arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                )
                .compress(1024)
                .maxResultSize(800, 800)
                .start()

        } else {
            ImagePicker.Companion.with(this)
                   .galleryMimeTypes( //Exclude gif images
                    mimeTypes = arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                )
                .compress(1024)
                .maxResultSize(widthSize, heightSize)
                .start()
        }
    }

    /**
     * Creates the preference helper and caches the app name that onViewCreate, the adapter and the
     * click handlers compare against.
     */
    override fun inits(binding: FragmentCategoryEntryBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        appName = sharedPreference.getValueString("app_name").toString()

    }

    override fun setBinding(inflater: LayoutInflater,container: ViewGroup?)
            : FragmentCategoryEntryBinding {
        return FragmentCategoryEntryBinding.inflate(inflater, container, false)
    }

    /**
     * Stores both ids in the phase II view model and in preferences, then navigates. For the first
     * app-name list, a tap always opens the V2 category entry screen. For other apps, it opens
     * edit category with a null first argument and the row id when level 3 is off, and the V2
     * screen otherwise.
     */
    override fun onItemClick(id: Int, mainCateId:Int) {
        /**
         * pass id to first category screen
         * when click on item
         *
         * */
        viewModelCate3.tempMainCateId = id
        viewModelCate3.mainCateId = mainCateId
        sharedPreference.save("mainId",mainCateId)
        sharedPreference.save("tempMainId",id)
        if(appName == "MyanCar" || appName == "Future Mall" ||appName == "SkinFood" ||appName == "HugKid" ||appName == "Albee" || appName == "ITBaby" || appName == "BoEain" ||appName == "MayMayShop" || appName == "AKK"|| appName == "MyPage" ||appName == "YuniEStore" || appName == "MyPet" || appName == "MyPet_Dev") {
            if (isForce && !isCategory3) {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToCategoryEntryFragmentV2()
                )
            }else {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToCategoryEntryFragmentV2()
                )
            }
        } else {
            if (!isCategory3) {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToEditCategory(
                        null,
                        id
                    )
                )
            } else {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToCategoryEntryFragmentV2()
                )

            }
        }
    }

    /**
     * Does the same id bookkeeping as onItemClick. For the listed app names, edit opens edit
     * category only when force is on and level 3 is off, and the V2 screen otherwise. Other apps
     * follow the level 3 flag exactly as onItemClick does.
     */
    override fun onItemEdit(id: Int, mainCateId:Int) {
        viewModelCate3.tempMainCateId = id
        viewModelCate3.mainCateId = mainCateId
        sharedPreference.save("mainId",mainCateId)
        sharedPreference.save("tempMainId",id)
      if(appName == "MyanCar" || appName == "Future Mall" ||appName == "SkinFood" ||appName == "HugKid" || appName == "MyPage" ||appName == "BoEain" || appName == "Albee" || appName == "MayMayShop" || appName == "AKK" ||appName == "YuniEStore" || appName == "ITBaby" || appName == "MyPet_Dev" || appName == "MyPet") {
            if (isForce && !isCategory3) {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToEditCategory(null, id)
                )
            }else {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToCategoryEntryFragmentV2()
                )
            }
        }else {
            if (!isCategory3) {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToEditCategory(
                        null,
                        id
                    )
                )
            } else {
                findNavController().navigate(
                    CategoryFragmentDirections.actionFragmentCategoryEntryToCategoryEntryFragmentV2()
                )

            }
        }
    }

    /**
     * Only records the row position and id, then asks for confirmation; onPositiveClick reads both
     * values. A second delete request before confirming overwrites them.
     */
    override fun onItemDelete(id: Int, name: String, position: Int,mainCateId:Int) {
         pos    = position
         cateId  = mainCateId
        /**
         * 
         * ask for confirmation before deleting the item
         *
         * */
        AlertBox(requireContext()).showConfirmAlert("You want to delete $name", this)
    }

    /**
     * For the two photo request codes, shows one toast per permission result, a request message
     * when denied and a confirmation when granted. The gallery is not reopened from here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PICK_PHOTO || requestCode == PICK_PHOTO_COVER) {
            for (p in grantResults) {
                if (p == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context,
                        "Please give required permissions", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context,
                        "Got permissions", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
    /**
     * Picked images arrive here, and isCover decides whether the result fills the category image
     * or the cover image. Each branch decodes the URI into a bitmap, stores its base64 string in
     * the view model and swaps the add text for a preview plus a delete button. Results that are
     * not OK leave the dialog unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // category image
        if (resultCode == AppCompatActivity.RESULT_OK
            && !isCover ) {
            val imageUri = data?.data!!
            if (imageUri.toString().isNotEmpty()) {
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, imageUri)
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                dialogBinding.categoryImg.visibility = View.VISIBLE
                dialogBinding.imgCateDelete.visibility = View.VISIBLE
                dialogBinding.tvAddCategoryPhoto.visibility = View.GONE
                // The save button checks that this string is non-empty before it calls
                // createMainCategoryV2.
                viewModel.profile64 = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                dialogBinding.categoryImg.setImageBitmap(bitmap)
            }
        }

        // cover image
        if (resultCode == AppCompatActivity.RESULT_OK
            && isCover ) {
            val imageUri = data?.data!!
            if (imageUri.toString().isNotEmpty()) {
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, imageUri)
                dialogBinding.coverImg.visibility = View.VISIBLE
                dialogBinding.imgCoverDelete.visibility = View.VISIBLE
                dialogBinding.tvAddPhoto.visibility = View.GONE

                viewModel.cover64 = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                dialogBinding.coverImg.setImageBitmap(bitmap)
            }
        }

    }

    /**
     * Picks the delete endpoint. Listed app names always use deletePhase2. Other apps use
     * deletePhase1 only when isForce=true and isCategory3=false, and every other combination goes
     * to deletePhase2.
     */
    override fun onPositiveClick() {
        if(appName == "MyanCar" || appName == "Future Mall" ||appName == "SkinFood" ||appName == "HugKid" ||appName == "BoEain" ||appName == "MyPage" ||appName == "Albee" ||appName == "MayMayShop" || appName == "AKK" ||appName == "YuniEStore" || appName == "ITBaby" || appName == "MyPet" || appName == "MyPet_Dev") {
            deletePhase2()
        }else {
            if (isForce && !isCategory3) {
                deletePhase1()
            }else {
                deletePhase2()
            }
        }
    }

    /**
     * When the success message contains Successfully Deleted, removes the category from the local
     * database and from threeCateList at the remembered position, then redraws the whole list. Any
     * other success message is only shown as a toast.
     */
    private fun deletePhase2() {
        viewModel.deleteMainCategoryv2(cateId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showToast(requireContext(), it.data!!.message)
                    /**
                     * if delete category successfully
                     * can update
                     *
                     * */
                    if (it.data.message.contains("Successfully Deleted")) {
                        /**
                         * clear category item from local
                         *
                         * */
                        lifecycleScope.launchWhenStarted {
                            // Local deletion runs in a coroutine once the fragment is started,
                            // separately from the in-memory removal that follows.
                            viewModel.deleteLocalCategory(cateId)
                        }
                        viewModel.threeCateList.removeAt(pos)
                        if (categoryAdapter == null) {
                            setupRc()
                        }
                        categoryAdapter?.notifyDataSetChanged()
                    }
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg!!.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Follows the same flow as deletePhase2 but calls deleteMainCategory; onPositiveClick chooses
     * it only for unlisted apps with force on and level 3 off.
     */
    private fun deletePhase1() {
        viewModel.deleteMainCategory(cateId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showToast(requireContext(), it.data!!.message)
                    /**
                     * if delete category successfully
                     * can update
                     *
                     * */
                    if (it.data.message.contains("Successfully Deleted")) {
                        /**
                         * clear category item from local
                         *
                         * */
                        lifecycleScope.launchWhenStarted {
                            viewModel.deleteLocalCategory(cateId)
                        }
                        viewModel.threeCateList.removeAt(pos)
                        if (categoryAdapter == null) {
                            setupRc()
                        }
                        categoryAdapter?.notifyDataSetChanged()
                    }
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg!!.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * PICK_PHOTO and PICK_PHOTO_COVER are the request codes that onRequestPermissionsResult reacts
     * to.
     */
    companion object {
        const val CATEGORY_ID = "category_id"
        const val PICK_PHOTO = 111
        const val PICK_PHOTO_COVER = 123
    }
}
