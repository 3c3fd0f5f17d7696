/*
 * Lets the user set up to four banner or ad images, each tied to a link id, and submit them
 * together through the view model. At start it reads the type from the intent and the stored size
 * strings, asks the view model for the saved banners, and on success downloads each one's image in
 * turn and rebuilds imageRequestList from the base64 results. Gallery picks go through bindImg,
 * which checks the picked dimensions against the configured size and either stores the encoded
 * image in the current slot or only shows a preview. The Okay button checks that every slot has
 * image content and a nonzero link id, then posts the list with createBanner.
 * viewModel.tabPosition, kept current by the page callback, decides which slot each pick, delete
 * and link choice writes to.
 */
package com.jalroza.shopdoora.ui.banner

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityBannerHomeBinding
import com.jalroza.shopdoora.model.Banners
import com.jalroza.shopdoora.model.response.MultipleBannerListResponseItem
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The adapter calls back into this activity through OnBannerAction for edit, delete, upload and
 * link selection on the page at a given position.
 */
class BannerActivity : FragmentActivity(), BannerRcAdapter.OnBannerAction {

    lateinit var binding: ActivityBannerHomeBinding

    private val viewModel by viewModels<BannerViewModel>()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var bannerAdapter: BannerRcAdapter
    private var mediator: TabLayoutMediator? = null
    private lateinit var sharePref: AppSharedPreference
    /**
     * Set by onBannerEdit before the gallery opens, so bindImg and the crop result replace the
     * current slot instead of placing a new entry; both clear it once used.
     */
    private var isEdit = false
    /**
     * Last link id chosen in a spinner; copied into each Banner built from a new pick.
     */
    private var linkType = 0
    /**
     * One entry per tab, where the index is the tab position; it starts with four empty entries
     * and is rebuilt from server data on each fetch unless a delete just happened.
     */
    internal val imageRequestList = arrayListOf<Banners.Banner>()
    /**
     * Rebuilt from scratch on every Okay tap and cleared after a successful create.
     */
    internal val serverRequestList = arrayListOf<Banners.Banner>()
    /**
     * True after a server delete succeeds, so the refetch that follows skips the rebuild in
     * observe and Okay just finishes; a new pick or a failed delete sets it back to false.
     */
    private var isDelete = false
    private lateinit var arrayList: ArrayList<MultipleBannerListResponseItem>
    private var bitmap: Bitmap? = null
    /**
     * Preview bitmaps parallel to the tabs, four slots from initImageList, passed to the adapter
     * when a tab is updated or flagged.
     */
    private val bitmapList: ArrayList<Bitmap?> = ArrayList()
    /**
     * Shared by encoder callers, encoderFormOnline and the observe loop, so it holds whatever was
     * encoded last.
     */
    internal var base64 = ""
    /**
     * Tab index to link id; the Okay handler scans it for a zero value to choose which tab to show
     * the user.
     */
    internal val tabPositionList: HashMap<Int, Int> = hashMapOf()
    /**
     * Expected in the form "W x H px", because getCropSize parses it that way.
     */
    private var bannerSize = ""
    private var adSize = ""
    companion object {
        const val PICK_PHOTO = 1000
        const val NEW = "New"
        const val EDIT = "Edit"
    }
    private val bannerList:ArrayList<String> = arrayListOf()
    /**
     * Set when a non-edit pick has the wrong size; the next matching edit pick then adds a new
     * entry instead of replacing the slot, and clears the flag.
     */
    private var mismatchedPick = false
    /**
     * Number of banners the server returned; the Okay handler compares the size of the built list
     * against it.
     */
    internal var imgSize = 0
    /**
     * Lazy, so onDestroy can release the manager only if some download actually created it.
     */
    private val sharedDownloadManager = lazy { ThinDownloadManager() }
    /**
     * One waiting result per banner index, completed by the download callbacks with the encoded
     * image or with "".
     */
    private val pendingDownloads: HashMap<Int, CompletableDeferred<String>> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first because getBannerType writes into the binding's text views.
        binding = ActivityBannerHomeBinding.inflate(layoutInflater)
        sharePref = AppSharedPreference(this)
        // Runs before getBannerType, which puts bannerSize or adSize into the size hint text.
        getImageSize()
        getBannerType()
        initImageList()
        // Needs bannerTypeId, so getBannerType must already have run; observe() is registered a
        // few lines later and reads the latest result.
        viewModel.fetchBannersInfo(viewModel.bannerTypeId)
        arrayList = arrayListOf()
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        // The adapter must exist before observe, because the success branch calls
        // bannerAdapter.addBanners.
        setupTabAndPagers()
        observe()
        onClickEvents()
    }

    /**
     * Each size falls back to "1080 x 564 px" when the stored value is null or empty.
     */
    private fun getImageSize(){
        bannerSize = if (sharePref.getValueString("banner_size").isNullOrEmpty()){
            "1080 x 564 px"
        }else{
            sharePref.getValueString("banner_size")!!
        }
        adSize = if (sharePref.getValueString("ad_size").isNullOrEmpty()){
            "1080 x 564 px"
        }else{
            sharePref.getValueString("ad_size")!!
        }
    }

    /**
     * Chooses banner or ad size by bannerTypeId and returns [width, height] as strings, which
     * bindImg converts with toInt; a stored value not in "W x H px" form makes that conversion
     * throw.
     */
    private fun getCropSize(type:String): List<String> {
        val size = if (viewModel.bannerTypeId == 1){
            bannerSize
        }else{
            adSize
        }.replace("\\s".toRegex(), "")
        // drop the trailing "px" unit
        val data = size.slice(IntRange(0, size.length-3))
        Log.i("SFSFDSFSDFSDF", "getCropSize: "+data)
        // For example, "1080 x 564 px" becomes "1080x564px", then "1080x564", then ["1080",
        // "564"].
        return data.split("x")
    }

    /**
     * Four empty entries and four null bitmaps, so index-based writes for tabs 0 to 3 have a slot
     * to land in.
     */
    private fun initImageList() {
        viewModel.initArrayLists()
        for (i in 0..3){
            imageRequestList.add(Banners.Banner())
            bitmapList.add(null)
        }
    }

    private fun getBannerLinkIndex(name:String):Int{
        return bannerList.indexOf(name)
    }

    /**
     * LOADING shows the dialog. SUCCESS hands the data to the adapter, records the count and,
     * unless a delete just happened, rebuilds imageRequestList. ERROR shows the message.
     */
    private fun observe() {
        viewModel.bannersInfo.observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        bannerAdapter.addBanners(it.data)
                        imgSize = it.data.bannerList.size
                        if (!isDelete){
                            viewModel.bannerActionList.clear()
                            imageRequestList.clear()
                            // Runs on Main, but await suspends without blocking the UI. The
                            // banners are handled one at a time, so each download finishes before
                            // the next one starts.
                            lifecycleScope.launch(Dispatchers.Main) {
                                // imageRequestList was just cleared and indices come in order from
                                // 0, so add(index, ...) always appends at the end.
                                it.data.bannerList.forEachIndexed { index, banner ->
                                    base64 = ""
                                    var content = ""
                                    val url = banner.url
                                    if (!url.isNullOrEmpty()){
                                        // The waiting result is registered before the download
                                        // starts, so the completion callback can always find it
                                        // under this index.
                                        val download = CompletableDeferred<String>()
                                        pendingDownloads[index] = download
                                        downloader(Uri.parse(url), index)
                                        // wait for this banner's own download to finish
                                        content = download.await()
                                    }
                                    val id = banner.id
                                    // content comes from this banner's download callback through
                                    // encoderFormOnline. If the download failed or the file could
                                    // not be read, the entry is stored with empty imageContent,
                                    // which the Okay handler rejects. This wait also runs when the
                                    // banner has no URL, so each such entry costs 2 s.
                                    if (content == ""){
                                        delay(2000)
                                    }
                                    val imageRequest = Banners.ImageRequest(id, content, "jpeg", "EDIT")
                                    imageRequestList.add(
                                        index,
                                        Banners.Banner(
                                            banner.name,
                                            imageRequest,
                                                viewModel.bannerLinkIdList[viewModel.tabPosition],
                                            viewModel.bannerTypeId
                                        )
                                    )
                                    Log.i("TAGGGO", "observe: "+imageRequestList.toString())
                                    // The Okay handler reads link ids from bannerLinkIdList, not
                                    // from the entry built above, so this line and the
                                    // tabPositionList copy decide what is submitted for this slot.
                                    viewModel.bannerLinkIdList[index] = banner.bannerLinkId
                                    tabPositionList[index] = viewModel.bannerLinkIdList[index]
                                }
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.rootBannerView.showSnackBar("Something wrong ${it.errorMsg}")
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the Int extra "banner_type"; if the intent has no extras at all, the !! throws. A
     * value of 1 gives banner labels, and any other value gives ad labels.
     */
    private fun getBannerType(){
        val data = intent.extras?.getInt("banner_type")
        viewModel.bannerTypeId = data!!
        if (viewModel.bannerTypeId == 1){
            binding.tvBannerTitle.text = "Banner Setup"
            binding.textView5.text = "***Banner Image Size \u1019\u103b\u102c\u1038\u101e\u100a\u103a\n$bannerSize \u101b\u103e\u102d\u101b\u1019\u100a\u103a***"
        }else{
            binding.tvBannerTitle.text = "Ad Setup"
            binding.textView5.text = "***Ad Image Size \u1019\u103b\u102c\u1038\u101e\u100a\u103a\n$adSize \u101b\u103e\u102d\u101b\u1019\u100a\u103a***"
        }
    }

    /**
     * The Okay handler validates the first four slots and sends them; back calls onBackPressed and
     * then finish.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    fun onClickEvents() {
        binding.tvOkayBanner.setOnClickListener {
            serverRequestList.clear()
            // After a delete the server already holds the change, so Okay only closes the screen.
            if (isDelete){
                finish()
            }else{
                // Validation runs on Default; the snackbar, recreate and createBanner calls
                // further down are posted back to Main with nested launches.
                lifecycleScope.launch(Dispatchers.Default) {
                    if (imageRequestList.isEmpty()){
                        binding.root.showSnackBar("Empty Banner")
                        return@launch
                    }
                    // Caps at four slots, matching the four tabs.
                    val size =  if (imageRequestList.size < 4)
                        imageRequestList.size
                    else 4
                    for (i in 0 until size) {
                        // The first slot without image content stops the whole run, and recreate
                        // reloads the screen and fetches the banners again.
                        if (imageRequestList[i].imageRequest.imageContent.isEmpty()){
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.rootBannerView.showSnackBar("Fill Require Data!!")
                                recreate()
                            }
                            return@launch
                        }
                        // A slot counts only with a nonzero link id. Each one is sent as a new
                        // image (id 0, "jpg", "new") named "Banner n" after its tab.
                        if (viewModel.bannerLinkIdList[i] != 0){
                            val name = "Banner ${i + 1}"
                            val imageContent = imageRequestList[i].imageRequest.imageContent
                            val imageRequest = Banners.ImageRequest(0,imageContent,"jpg","new",0)
                            val banner = Banners.Banner(
                                name,
                                imageRequest,
                                viewModel.bannerLinkIdList[i],
                                viewModel.bannerTypeId
                            )
                            // If the new banner equals the first entry, that entry is removed
                            // before appending; either way the new banner ends up last in the
                            // list.
                            if (serverRequestList.isEmpty()){
                                serverRequestList.add(banner)
                            }else if (serverRequestList.size > 0){
                                if (serverRequestList[0] == banner){
                                    serverRequestList.removeAt(0)
                                    serverRequestList.add(banner)
                                }else{
                                    serverRequestList.add(banner)
                                }
                            }
                        }else{
                            // point the user at the first tab without a link
                            tabPositionList.forEach {
                                if (it.value == 0){
                                    notifyUser(it.key)
                                    return@launch
                                }
                            }
                        }
                    }
                    // For example, if the server returned 2 banners and 3 slots pass, 3 differs
                    // from 2 and the list is posted; if all 4 pass and the server had 4, only the
                    // fixed message is shown.
                    val banners = Banners(serverRequestList)
                    lifecycleScope.launch(Dispatchers.Main) {
                       if (banners.banners.size == imgSize){
                            binding.root.showSnackBar("\u1000\u103b\u1031\u102c\u103a\u1011\u100a\u1037\u103a\u101c\u102d\u102f\u1037\u1019\u101b\u1015\u102b\u104b")
                       }else if (banners.banners.size <= 4){
                           createBanner(banners)
                       }
                    }
                }
            }
        }
        binding.imgBtnBannerBack.setOnClickListener {
            onBackPressed()
            finish()
        }
    }

    /**
     * Scrolls to the tab, waits 200 ms after starting the smooth scroll, then lets the adapter
     * flag it with the tab's preview bitmap, which may be null.
     */
    internal fun notifyUser(index:Int){
        lifecycleScope.launch(Dispatchers.Main) {
            binding.vpBanner.setCurrentItem(index, true)
            delay(200)
            bannerAdapter.notifyUser(index, bitmapList[index])
        }
    }

    /**
     * Each call observes a new LiveData bound to this activity. On success it clears
     * serverRequestList, shows a message and goes back after 500 ms.
     */
    internal fun createBanner(banner: Banners) {
        Log.i("sssddd", "createBanner: ${banner.banners.size} ")
        viewModel.createMultipleBanners(banner).observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    serverRequestList.clear()
                    loadingDialog.hideDialog()
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.rootBannerView.showSnackBar("Successfully created")
                        delay(500)
                        onBackPressed()
                    }
                }
                Resource.Status.ERROR -> {
                    binding.rootBannerView.showSnackBar("Create Failed!! ${it.errorMsg}")
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    private fun setupTabAndPagers() {
        // The adapter receives bannerTypeId, so this must run after getBannerType.
        bannerAdapter = BannerRcAdapter(this@BannerActivity, viewModel.bannerTypeId)
        val pager = binding.vpBanner
        // The callback keeps viewModel.tabPosition equal to the visible page, which every pick,
        // delete and link choice uses as its slot.
        pager.registerOnPageChangeCallback(onPageChange)
        pager.setPageTransformer(MarginPageTransformer(40))

        pager.adapter = bannerAdapter

        mediator = TabLayoutMediator(
            binding.tabBanner, binding.vpBanner
        ) { tab, position ->
            if (viewModel.bannerTypeId == 1){
                tab.text = "Banner ${position + 1}"
            }else{
                tab.text = "AD ${position + 1}"
            }
        }
        mediator?.attach()
    }

    private val onPageChange: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.tabPosition = position
            Log.i("TAGGGGGO", "onPageSelected: ${viewModel.tabPosition}")
        }
    }


    override fun onDestroy() {
        binding.vpBanner.unregisterOnPageChangeCallback(onPageChange)
        // isInitialized avoids creating a manager only to release it.
        if (sharedDownloadManager.isInitialized()) sharedDownloadManager.value.release()
        super.onDestroy()
        mediator?.detach()
    }

    /**
     * isEdit is set after checkPermissions, but the pick only comes back later in
     * onActivityResult, so the flag is in place when bindImg reads it.
     */
    override fun onBannerEdit(position: Int) {
        checkPermissions()
        isEdit = true
    }

    /**
     * Overwrites the link id at the position with 0, so later link ids keep their places and the
     * list keeps its size.
     */
    private fun removeBanner(position:Int){
        // removeAt shifts later entries down by one, so imageRequestList shrinks while
        // bannerLinkIdList keeps its size. The caller checks that the index exists first.
        if (imageRequestList.isNotEmpty()){
            imageRequestList.removeAt(position)
            viewModel.bannerLinkIdList[position] = 0
        }
    }

    /**
     * Pads with empty entries until the index exists, then replaces it. For example, with size 2
     * and position 3, two entries are added and index 3 is set.
     */
    private fun setRequestAt(position: Int, banner: Banners.Banner) {
        while (imageRequestList.size <= position) imageRequestList.add(Banners.Banner())
        imageRequestList[position] = banner
    }

    /**
     * With isEmpty, only the local slot is cleared and the adapter is told with zero sizes.
     * Otherwise the banner at position in the adapter's list is deleted on the server.
     */
    override fun onBannerDelete(
        position: Int,
        bannerList: ArrayList<MultipleBannerListResponseItem>,
        base64: String,
        isEmpty: Boolean
    ) {
        if (isEmpty){
            if (imageRequestList.size > viewModel.tabPosition) removeBanner(viewModel.tabPosition)
             bitmapList[viewModel.tabPosition] = null
            showLog(this, "Position $position image ${imageRequestList.size}")
            // Here base64 is the parameter, which shadows the field.
            bannerAdapter.updateImage(bitmapList[viewModel.tabPosition], viewModel.tabPosition, base64, 0, 0, 0,0,0)
            return
        }
        Log.i("TAGGGGGO", "onBannerDelete: ${bannerList!![position].id}")
        // An id of 0 means the banner was never saved, so no server call is made.
        if (bannerList[position].id != 0){
            viewModel.deleteBanner(bannerList[position].id)
                .observe(this) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            isDelete = true
                            binding.root.showSnackBar("Delete Success")
                            // Refetches with isDelete already true, so observe refreshes the
                            // adapter but keeps imageRequestList as it is.
                            viewModel.fetchBannersInfo(viewModel.bannerTypeId)
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            isDelete = false
                            binding.rootBannerView.showSnackBar("${it.errorMsg}")
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Same as edit but leaves isEdit alone, so the pick is placed at the tab rather than replacing
     * the slot.
     */
    override fun onBannerImageUpload(position: Int) {
        checkPermissions()
    }

    /**
     * tabPositionList is keyed by the visible tab, while bannerLinkIdList is keyed by the position
     * the adapter passes in.
     */
    override fun onSpinnerSelect(position: Int, linkType: Int) {
        this.linkType = linkType
        tabPositionList[viewModel.tabPosition] = this.linkType
        viewModel.bannerLinkIdList[position] = this.linkType
        for (i in 0 until viewModel.bannerLinkIdList.size){
            showLog(this,"id ${viewModel.bannerLinkIdList[i]}")
        }
    }

    /**
     * Opens the gallery only when checkAndRequest returns true, using PICK_PHOTO as the request
     * code.
     */
    private fun checkPermissions() {
        if (PermissionHandler.checkAndRequest(
                this, arrayListOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                ), PICK_PHOTO
            )
        ) {
            openGallery()
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO)
    }

    /**
     * createTempFile adds a unique part between the prefix and ".jpeg" inside cacheDir; the file
     * serves as the crop output.
     */
    private fun getImageFile(): File {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "Edited_$timeStamp"
        val storageDir = File(cacheDir.path)
        val imageFile = File.createTempFile(
            imageFileName,  // prefix
            ".jpeg",   // suffix
            storageDir      // directory
        )
        return imageFile
    }

    /**
     * Only RESULT_OK with data is handled. A gallery pick goes to bindImg with its pixel size, and
     * a crop result is encoded and stored at the current tab.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                PICK_PHOTO -> {
                    val selectedImage: Uri? = data.data
                    // This local bitmap is decoded only to read its width and height; it shadows
                    // the field, and bindImg uses the field that encoder fills.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver,selectedImage)
                    val width = bitmap.width
                    val height = bitmap.height
                    // Clearing isDelete makes the next Okay tap validate and submit again instead
                    // of just closing.
                    isDelete = false
                    bindImg(selectedImage, width, height)
                }
                UCrop.REQUEST_CROP -> {
                    showLog(this, "result: ${UCrop.getOutput(data)}")
                    base64 = encoder(UCrop.getOutput(data))
                    // The tab position is used as the image id here.
                    val img = Banners.ImageRequest(viewModel.tabPosition,base64,"jpeg", NEW)
                    val banner = Banners.Banner("",img,linkType,0)
                    showLog(this,"banner result $banner")
                    if (isEdit){
                        showLog(this,"isEdit")
                        imageRequestList.removeAt(viewModel.tabPosition)
                        imageRequestList.add(viewModel.tabPosition,banner)
                        isEdit = false
                    }else{
                        imageRequestList.add(banner)
                    }
                    bitmapList.removeAt(viewModel.tabPosition)
                    bitmapList.add(viewModel.tabPosition, bitmap)
                    tabPositionList[viewModel.tabPosition] = viewModel.bannerLinkIdList[viewModel.tabPosition]
                    showLog(this,"ImageReqList ${imageRequestList.size}")
                }
                UCrop.RESULT_ERROR -> {
                    showLog(this, "error: ${UCrop.getError(data)}")
                    Toast.makeText(this, "Cropping image unsuccessful", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * For example, with type 1 and "1080 x 564 px", a 1080x564 pick enables Okay in red, stores
     * the entry and shows it through updateImage. A 1200x600 pick disables Okay in gray and shows
     * it only through fakeUpdateImage. Other types use 1152x409 and leave the button unchanged.
     */
    private fun bindImg(img: Uri?, imageWidth: Int, imageHeight: Int){
        val maxWidth:Int
        val maxHeight:Int
        val matches:Boolean
        when(viewModel.bannerTypeId){
            1 -> {
                maxWidth = getCropSize("banner_size")[0].toInt()
                maxHeight = getCropSize("banner_size")[1].toInt()
                matches = maxWidth == imageWidth && maxHeight == imageHeight
                binding.tvOkayBanner.isEnabled = matches
                binding.tvOkayBanner.setTextColor(ContextCompat.getColor(this, if (matches) R.color.bgRed else R.color.bgGray))
            }
            2 -> {
                maxWidth = getCropSize("ad_size")[0].toInt()
                maxHeight = getCropSize("ad_size")[1].toInt()
                matches = maxWidth == imageWidth && maxHeight == imageHeight
                binding.tvOkayBanner.isEnabled = matches
                binding.tvOkayBanner.setTextColor(ContextCompat.getColor(this, if (matches) R.color.bgRed else R.color.bgGray))
            }
            else -> {
                maxWidth = 1152
                maxHeight = 409
            }
        }
        // Encoding runs whether or not the size matches; it also refreshes the bitmap field passed
        // to the adapter below.
        this.base64 = encoder(img)
        val imageRequest = Banners.ImageRequest(viewModel.tabPosition, base64,"jpeg",NEW)
        val banner = Banners.Banner("",imageRequest, linkType,0)
        // An edit with the wrong size changes no entry, but isEdit is still cleared.
        if (isEdit){
            showLog(this, "isEdit")
            if (maxWidth == imageWidth && maxHeight == imageHeight){
                if (mismatchedPick){
                    imageRequestList.add(banner)
                    mismatchedPick = false
                }else{
                    imageRequestList.removeAt(viewModel.tabPosition)
                    imageRequestList.add(viewModel.tabPosition,banner)
                }
            }
            isEdit = false
        }else{
            // A new pick of the wrong size is not stored; only the flag records it.
            if (maxWidth == imageWidth && maxHeight == imageHeight) setRequestAt(viewModel.tabPosition, banner) else mismatchedPick = true
        }
        if (maxWidth == imageWidth && maxHeight == imageHeight){
            bitmapList.removeAt(viewModel.tabPosition)
            bitmapList.add(viewModel.tabPosition, bitmap)
            tabPositionList[viewModel.tabPosition] =viewModel.bannerLinkIdList[viewModel.tabPosition]
            bannerAdapter.updateImage(bitmapList[viewModel.tabPosition], viewModel.tabPosition,base64, tabPositionList[viewModel.tabPosition]!!,imageWidth,imageHeight, maxWidth, maxHeight)
        }else{
            tabPositionList[viewModel.tabPosition] =viewModel.bannerLinkIdList[viewModel.tabPosition]
            Log.i("TAGGGO", "Vpos: ${viewModel.tabPosition}")
            bannerAdapter.fakeUpdateImage(bitmap, viewModel.tabPosition,imageWidth,imageHeight,maxWidth, maxHeight)
        }
    }

    /**
     * Crops into a temp file capped at the given size and returns through UCrop.REQUEST_CROP; a
     * null imageUri makes the !! throw.
     */
    private fun openCropActivity(imageUri: Uri?, width:Int, height:Int) {
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")
        UCrop.of(imageUri!!, Uri.fromFile(getImageFile()))
            .withMaxResultSize(width, height)
            .withOptions(options)
            .start(this, UCrop.REQUEST_CROP)
    }

    /**
     * Re-compresses as JPEG at quality 100 and encodes with Base64.DEFAULT, which breaks lines; a
     * null bitmap gives the encoding of zero bytes.
     */
    private fun encodeImageWithBitmap(_bitmap: Bitmap?): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        if (_bitmap != null) {
            _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        }
        val bytes: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * One manager is shared by all calls and released in onDestroy. The file name uses the current
     * time in milliseconds, and the completion callback rebuilds the same path in cacheDir to
     * encode it. The result goes to the wait registered for index, if any.
     */
    internal fun downloader(url: Uri, index: Int) {
        val downloadManager = sharedDownloadManager.value
        val fileName = "JPEG_${System.currentTimeMillis()}.jpeg"
        // The destination is a plain cacheDir path parsed as a Uri. onDownloadComplete rebuilds
        // the same path from fileName.
        val destinationUri = Uri.parse(cacheDir.toString()+"/"+fileName)
        val downloadRequest = DownloadRequest(url)
            .setDestinationURI(destinationUri)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest) {
                    val resultUri = Uri.fromFile(File(cacheDir.toString(),fileName))
                    // remove before complete means each index's waiting result is completed at
                    // most once.
                    pendingDownloads.remove(index)?.complete(encoderFormOnline(resultUri))
                    loadingDialog.hideDialog()
                }

                override fun onDownloadFailed(downloadRequest: DownloadRequest, errorCode: Int, errorMessage: String?) {
                    // Completing with "" lets the loop in observe resume after a failure.
                    pendingDownloads.remove(index)?.complete("")
                    loadingDialog.hideDialog()
                    showLog(this, "download url ${url.toString()}")
                    binding.root.showSnackBar("Please *Delete the image and upload again *")
                }
                override fun onProgress(downloadRequest: DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int) {
                }
            })

        downloadManager.add(downloadRequest)
    }

    /**
     * Writes the shared base64 field and returns it for the loop in observe, and returns "" when
     * the file cannot be resolved locally.
     */
    private fun encoderFormOnline(imageUri: Uri?): String {
        Log.i("TAGGGO", "encoderFormOnline: $imageUri")
        if (imageUri != null){
            val filePath = FileUtils.getPath(this, imageUri)
            if (filePath != null){
                // The file's bytes are encoded as they are, without the decode and re-compress
                // step that encodeImage uses.
                if (FileUtils.isLocal(filePath)){
                    val imageFile = File(filePath)
                    val imageByteArray = imageFile.readBytes()
                    base64 = Base64.encodeToString(imageByteArray, Base64.DEFAULT)
                    return base64
                }
            }
        }
        return ""
    }

    /**
     * Decodes with MediaStore below API 28 and ImageDecoder otherwise, stores the result in the
     * bitmap field, then encodes it as JPEG at quality 100.
     */
    private fun encodeImage(imageUri: Uri?): String? {
        bitmap = if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
        } else {
            val source: ImageDecoder.Source = ImageDecoder.createSource(
                this.contentResolver,
                imageUri!!
            )
            ImageDecoder.decodeBitmap(source)
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        if (bitmap != null) {
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        }
        val bytes: ByteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Decodes the image into the bitmap field for previews, but the returned string comes from the
     * file's raw bytes. It returns "" for a null uri or a path that is not local. The local base64
     * shadows the field, so callers assign it themselves.
     */
    private fun encoder(imageUri: Uri?): String {
        var base64 = ""
        if (imageUri != null){
            bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
            } else {
                val source: ImageDecoder.Source? = imageUri.let {
                    ImageDecoder.createSource(
                        this.contentResolver,
                        it
                    )
                }
                source?.let { ImageDecoder.decodeBitmap(it) }
            }
            val filePath = FileUtils.getPath(this, imageUri)
            if (filePath != null){
                if (FileUtils.isLocal(filePath.toString())){
                    val imageFile = File(filePath)
                    val imageByteArray = imageFile.readBytes()
                    base64 = Base64.encodeToString(imageByteArray, Base64.DEFAULT)
                }
            }
        }
        return base64
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, or 1x1 when either intrinsic dimension is 0 or less.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        val bitmap: Bitmap =
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                )
            } else {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Returns the first key in the map's iteration order whose value matches, or null; with
     * several matching keys in a HashMap, which one comes first is not defined.
     */
    private fun getKeyByValue(map: Map<Int, Int>, value: Int): Int? {
        for ((key, value1) in map) {
            if (value == value1) {
                return key
            }
        }
        return null
    }
}
