/*
 * Shows the signed-in account's profile screen: avatar, name with role, phone and address, plus a
 * footer of shortcut entries whose visibility depends on the stored app name and feature flags
 * read from shared preferences. The account data comes from an activity-scoped view model:
 * onViewCreate renders the cached response and fetches it only when none has been loaded, and
 * getProfile stores each fetched response back into the view model before rendering. Picked,
 * captured or cropped images arrive in onActivityResult and are kept in profileUri. prepareFile
 * turns that image into a multipart part, and changeAccountLogoAndName uploads it with the name
 * and then reloads the profile. onViewCreate relies on inits and setBinding having already set the
 * preferences, appName and the footer binding.
 */
package com.jalroza.shopdoora.ui.main.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentProfileBinding
import com.jalroza.shopdoora.databinding.FragmentProfileFooterBinding
import com.jalroza.shopdoora.model.akkOther.CheckBalance
import com.jalroza.shopdoora.model.akkOther.CheckId
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.about.AboutActivity
import com.jalroza.shopdoora.ui.about.BuyerSettingActivity
import com.jalroza.shopdoora.ui.addProductPhaseII.AddProductActivity
import com.jalroza.shopdoora.ui.banner.BannerActivity
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.brands.BrandActivity
import com.jalroza.shopdoora.ui.catalog.CatalogActivity
import com.jalroza.shopdoora.ui.classList.ClassListActivity
import com.jalroza.shopdoora.ui.currency.CurrencyActivity
import com.jalroza.shopdoora.ui.customers.CustomersActivity
import com.jalroza.shopdoora.ui.delivery.DeliveryActivity
import com.jalroza.shopdoora.ui.edit.EditActivity
import com.jalroza.shopdoora.ui.edit.changeAddress.ChangeAddressFragment
import com.jalroza.shopdoora.ui.edit.forogtPassword.ForgotPasswordFragment
import com.jalroza.shopdoora.ui.goldPrice.GoldPriceActivity
import com.jalroza.shopdoora.ui.levelstyle.DanceLevelStyleActivity
import com.jalroza.shopdoora.ui.login.LoginActivity
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointPhase2Activity
import com.jalroza.shopdoora.ui.nhladdressLs.NHLAddressListActivity
import com.jalroza.shopdoora.ui.policy.PolicyActivity
import com.jalroza.shopdoora.ui.qr.QRActivity
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendedSetUpActivity
import com.jalroza.shopdoora.ui.sentNoti.SentNotificationActivity
import com.jalroza.shopdoora.ui.term.TermActivity
import com.jalroza.shopdoora.ui.user.UserActivity
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.convertFileToContentUri
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getImageUri
import com.jalroza.shopdoora.util.getKsFormat
import com.jalroza.shopdoora.util.getSHA256Str
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.openCropActivity
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /**
     * Created in inits. It supplies the feature flags and app name, and setupProfile and
     * onActivityResult write profile and address values back into it.
     */
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the last part built by prepareFile. It is null when no new image is waiting.
     */
    private var body: MultipartBody.Part? = null
    /**
     * Read from preferences in inits. It is used as the profile request id, as the owner id for
     * uploads, and as the messaging topic dropped on logout.
     */
    private var userId = 0
    /**
     * Set by checkRequirements from the edit field. changeAccountLogoAndName blanks it for
     * image-only uploads, so only an explicit name edit sends a name.
     */
    private lateinit var name: String
    /**
     * The saved name from the last rendered profile. The edit button stays disabled while the
     * typed name equals it, and the name editor is prefilled with it.
     */
    private lateinit var accountName: String

    /**
     * Scoped to the activity, so accountResponse and imageUri outlive this fragment's view. A
     * recreated view can then render the cached profile without a new request.
     */
    internal val viewModel: ProfileViewModel by activityViewModels()
    /**
     * The observer callback does nothing, so this acts as a plain var. It holds the pending new
     * avatar. setupProfile resets it to null, so an upload only carries a file when an image was
     * picked after the last profile render.
     */
    private var profileUri: Uri? by Delegates.observable(null) { _, _, _ -> }
    /**
     * Toggle for the two banner sub-entries. While it is true, the next tap on the banner entry
     * shows them.
     */
    private var isBanner = true

    /**
     * When false, several footer entries are shown for the listed app names even if their own flag
     * is off.
     */
    private var isForce = false
    private var isMemberPoint = false
    private var isBrand = false
    private var isDelivery = false
    private var isPushNotification = false
    private var isSetting = false
    private var isColorCatalog = false
    /**
     * Filled from the "app_name" preference in inits. Most visibility choices in onViewCreate and
     * enableSetting compare against it.
     */
    private var appName = ""

    //footer
    private lateinit var mergBinding: FragmentProfileFooterBinding
    /**
     * Shown in parentheses after the account name. It falls back to this value when the stored
     * role is absent.
     */
    private var roleName = "Admin"

    /**
     * Sets up the back behaviour and the footer visibility, then shows the profile. The cached
     * response is drawn first, and the network is only hit when the cached id is 0.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Back finishes the whole host activity instead of popping a navigation entry.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // The balance lookup, and so the balance label, only applies to one app name.
        if (appName == "AKK") {
            checkBalance()
        }
        if (appName == "MyPet" || appName == "MyPet_Dev" || appName == "Future Mall") {
            mergBinding.tvSetUp.visibility = View.VISIBLE
        } else {
            mergBinding.tvSetUp.visibility = View.GONE
        }
        // The string template turns a null preference into the text "null". That is why the next
        // check also tests for "null": a null role becomes "null" and then falls back to "Admin".
        roleName = "${sharedPreference.getValueString("AdminRoleName")}"
        if (roleName.isEmpty() || roleName == "null") {
            roleName = "Admin"
        }
        // The flags come back as nullable Booleans. The non-null assertion throws if the
        // preference layer ever returns null despite the default.
        isForce = sharedPreference.getValueBoolean("force", false)!!
        isMemberPoint = sharedPreference.getValueBoolean("memberPoint", false)!!
        isBrand = sharedPreference.getValueBoolean("brand", false)!!
        isDelivery = sharedPreference.getValueBoolean("customDelivery", false)!!
        isSetting = sharedPreference.getValueBoolean("settings", false)!!
        isPushNotification = sharedPreference.getValueBoolean("pushNotificationNF", false)!!
        // Member points are visible in both branches. For the listed app names the setting entry
        // also shows when isForce is off; for all others only the setting flag counts.
        if (appName != "MyPage" && appName != "MyanCar" && appName != "ITBaby" && appName != "MyPet" && appName != "MyPet_Dev" && appName != "Future Mall") {
            mergBinding.tvProfileMemberPoints.visibility = View.VISIBLE
            mergBinding.tvProfileSetting.visibility = if (isSetting) View.VISIBLE else View.GONE

        } else {
            mergBinding.tvProfileMemberPoints.visibility = View.VISIBLE
            mergBinding.tvProfileSetting.visibility = if (isSetting || !isForce) View.VISIBLE else View.GONE
        }

        requireActivity().onBackPressedDispatcher.addCallback(callback)
        // The first matching branch wins. Two branches read "app_name" straight from preferences
        // rather than from appName. The listed names show the catalog when the catalog flag is on
        // or isForce is off; any other name needs the flag alone.
        when {
            sharedPreference.getValueString("app_name") == "MedicalWorld" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "MyPage" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "Future Mall" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "MyPet" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "MyanCar" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "YuniEStore" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "MyPet_Dev" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            sharedPreference.getValueString("app_name") == "ITBaby" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "Albee" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            appName == "BoEain" -> {
                mergBinding.tvProfileCatalog.visibility =
                    if (isColorCatalog || !isForce) View.VISIBLE else View.GONE
            }
            else -> {
                mergBinding.tvProfileCatalog.visibility = if (isColorCatalog) View.VISIBLE else View.GONE
            }
        }

        // Builds the version label, for example versionName "2.1" becomes "V2.1". The About entry
        // later passes this same text on as its "Version" extra.
        try {
            val pInfo =
                requireActivity().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pInfo.versionName
            mergBinding.tvProfileVersion.text = "V${version}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        enableSetting()

        // Renders whatever the activity-scoped view model already holds. An id of 0 is treated as
        // "nothing loaded yet", so only then is a network fetch started.
        setupProfile(viewModel.accountResponse)

        if (viewModel.accountResponse.id==0) {
            loadData()
        }
        getCategoryCount()

    }
    /**
     * Builds a signed request from the id strings, a seconds timestamp and the key string, then
     * asks the view model to check the id. On success the returned UserName is shown as the
     * nickname; on error the response is only logged.
     */
    private fun checkId() {
        // Request signature: SHA-256 of the ids, the timestamp and the private key
        val decryptedString =
            "YOUR_MERCHANT_ID" + "YOUR_USER_ID" + "YOUR_ZONE_ID" + getTimeStamp() + "YOUR_PRIVATE_KEY"
        // The signature is the SHA-256 digest of the concatenated string, lower-cased below before
        // sending.
        val vEncrpyt =
            getSHA256Str(decryptedString)
        val vTimeStamp = getTimeStamp()
        val vSecretString = vEncrpyt.lowercase(Locale.ROOT)
        val sendData = CheckId(
            "YOUR_MERCHANT_ID",
            "YOUR_USER_ID",
            "YOUR_ZONE_ID",
            vTimeStamp,
            vSecretString

        )
        Log.i("TAGAGAGAAGSSSD", "checkId: ${sendData}")

        viewModel.checkedID(sendData).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    binding.tvProfileNickName.text =
                        "${response.data?.UserName.toString()}"
                    Log.i(
                        "TAGAGAGAAGSSSD",
                        "checkId: ${response.errorMsg} ${response.data.toString()}"
                    )
                }
                Resource.Status.ERROR -> {
                    Log.i(
                        "TAGAGAGAAGSSSD",
                        "checkId: ${response.errorMsg} ${response.data.toString()}"
                    )
                }
                else -> {}
            }

        }
    }
    /**
     * Signs and sends a balance request. A successful response with StatusCode "200" shows the
     * formatted balance. Any other status code, or an error, hides the label. A success with no
     * data leaves the label as it was.
     */
    private fun checkBalance() {
        // Request signature: SHA-256 of the merchant id, the timestamp and the private key
        val decryptedString =
            "YOUR_MERCHANT_ID" + getTimeStamp() + "YOUR_PRIVATE_KEY"
        // The signature is the SHA-256 of the id string, the seconds timestamp and the key string,
        // lower-cased before it is put into CheckBalance.
        val vEncrpyt =
            getSHA256Str(decryptedString)
        val vTimeStamp = getTimeStamp()
        val vSecretString = vEncrpyt.lowercase(Locale.ROOT)
        val sendData = CheckBalance(
            "YOUR_MERCHANT_ID",
            vTimeStamp,
            vSecretString

        )

        viewModel.checkedAkkMlbbBalance(sendData).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val balanceResponse = response.data
                    if (balanceResponse != null) {
                        if (balanceResponse.StatusCode == "200") {
                            binding.tvProfileMlbb.visibility = View.VISIBLE
                            binding.tvProfileMlbb.text =
                                "My MLBB Balance = ${getKsFormat(getFinalFormat(balanceResponse.Balance))}"
                        } else {
                            binding.tvProfileMlbb.visibility = View.GONE
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    binding.tvProfileMlbb.visibility = View.GONE
                }

                else -> {}
            }

        }
    }

    // Current time in whole seconds
    private fun getTimeStamp(): String {
        // Converts epoch milliseconds to whole seconds by dividing and truncating. For example,
        // 1234567 ms becomes 1234.567 and then "1234".
        val timeStamp = Calendar.getInstance().time

        val millis = timeStamp.time.toDouble()
        val seconds = millis / 1000.0
        return "${seconds.toInt()}"
    }

    /**
     * Sets the optional footer entries. Policy and currency are hidden first, then the shared
     * rules apply, and the when block at the end overrides single entries for particular app
     * names, so it must stay last.
     */
    private fun enableSetting() {
        mergBinding.tvPolicy.visibility = View.GONE
        mergBinding.tvCurrency.visibility = View.GONE

        // For these app names the delivery entry also shows when isForce is off; for any other
        // name it needs the delivery flag.
        if (appName == "MyanCar" || appName == "YuniEStore" || appName == "MyPet" || appName == "Future Mall" || appName == "SkinFood" || appName == "MyPage" || appName == "BoEain" || appName == "MyPet_Dev") {
            mergBinding.tvDelivery.visibility = if (isDelivery || !isForce) View.VISIBLE else View.GONE

        } else {
            mergBinding.tvDelivery.visibility = if (isDelivery) View.VISIBLE else View.GONE

        }

        // For names in this list, push notification and brand follow only their own flags. For any
        // other name, they also show when isForce is off.
        if (appName == "VistraMyanmar" || appName == "DWM" || appName == "HiBaby" || appName == "T&H" || appName == "CKF" || appName == "NHL" || appName == "QueenOfDreamer" || appName == "Arteriors Furniture" ||
            appName == "VJV" || appName == "My Little Toes" || appName == "MandalayFootwear" || appName == "Ovigle" || appName == "PhoTharLa" || appName == "Sample Trader" || appName == "InnocentBaby" || appName == "PyinNyarChun" || appName == "TheHouse" || appName == "AppStudio" || appName == "GoodSupermarket" || appName == "MedicalWorld" || appName == "YuttaYoga" || appName == "GreenLeafStore" || appName == "Borazi") {
            mergBinding.tvProfilePushNoti.visibility = if (isPushNotification) View.VISIBLE else View.GONE
            mergBinding.tvProfileBrand.visibility =
                if (isBrand) View.VISIBLE else View.GONE
        } else {
            mergBinding.tvProfilePushNoti.visibility =
                if (isPushNotification || !isForce) View.VISIBLE else View.GONE
            mergBinding.tvProfileBrand.visibility =
                if (isBrand || !isForce) View.VISIBLE else View.GONE
        }
        // These per-name overrides run after the shared rules. One name turns push back on when
        // isForce is off, and another forces brand visible even with its flag off.
        when (appName) {
            "GoodSupermarket" -> {
                mergBinding.tvGoldRate.visibility = View.GONE
                mergBinding.tvCurrency.visibility = View.VISIBLE
            }
            "DWM" -> {
                mergBinding.levelStyles.visibility = View.VISIBLE
                mergBinding.tvProfilePushNoti.visibility =
                    if (isPushNotification || !isForce) View.VISIBLE else View.GONE
            }
            "GreenLeafStore" -> {
                mergBinding.tvProfileBrand.visibility = View.VISIBLE
            }
            "KKAGold" -> {
                mergBinding.tvGoldRate.visibility = View.VISIBLE
                mergBinding.tvProfileBrand.visibility = if (isBrand) View.VISIBLE else View.GONE
                mergBinding.tvProfilePushNoti.visibility =
                    if (isPushNotification || !isForce) View.VISIBLE else View.GONE
            }
            "NHL" -> {
                mergBinding.tvNhlAddress.visibility = View.VISIBLE
                mergBinding.tvProfileClassList.visibility = View.VISIBLE
                mergBinding.tvProfilePushNoti.visibility =
                    if (isPushNotification || !isForce) View.VISIBLE else View.GONE
            }
            else -> {
                // Every name without its own branch hides the gold-rate entry.
                mergBinding.tvGoldRate.visibility = View.GONE

            }
        }
    }

    /**
     * Observes the category count request. Both success and error hide the count label; loading
     * leaves it unchanged.
     */
    private fun getCategoryCount() {
        viewModel.getCategoryCount().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    mergBinding.tvProfileCategoryCount.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    mergBinding.tvProfileCategoryCount.visibility = View.GONE
                }

                else -> {}
            }

        }
    }

    /**
     * Each text change in the name field re-runs checkRequirements, which enables or disables the
     * edit button.
     */
    override fun changesListeners() {
        super.changesListeners()
        binding.run {
            nameEditText.afterChanges { checkRequirements(editButton) }
        }
    }

    /**
     * Wires every header and footer entry. Most entries just start another screen; the rest either
     * toggle views locally or start a screen whose result comes back through onActivityResult.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        mergBinding.tvSetUp.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    RecommendedSetUpActivity::class.java
                )
            )
        }
        mergBinding.tvProfileSetting.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    BuyerSettingActivity::class.java
                )
            )
        }
        mergBinding.lyAbout.setOnClickListener {
            val intent = Intent(requireContext(), AboutActivity::class.java)
            intent.putExtra("Version", mergBinding.tvProfileVersion.text.toString())
            startActivity(
                intent
            )
        }
        mergBinding.tvProfilePushNoti.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SentNotificationActivity::class.java
                )
            )
        }
        // Changing the image first checks storage permission. If the permission still has to be
        // requested, the result only produces toasts in onRequestPermissionsResult, and the user
        // must tap again to open the picker.
        binding.ivChangeImage.setOnClickListener {
            checkPermissions()
        }
        mergBinding.tvProfileCatalog.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    CatalogActivity::class.java
                )
            )
        }
        mergBinding.levelStyles.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    DanceLevelStyleActivity::class.java
                )
            )
        }
        mergBinding.tvProfileClassList.setOnClickListener {
            startActivity(Intent(requireContext(), ClassListActivity::class.java))
        }
        mergBinding.tvProfileMemberList.setOnClickListener {
            // For one app name the member list is not opened; a notice is shown instead.
            if (appName == "GreenLeafStore") {
                showSnackBar(binding.root, "Coming Soon.....")
            } else {
                startActivity(Intent(requireContext(), CustomersActivity::class.java))
            }
        }
        mergBinding.tvCurrency.setOnClickListener {
            startActivity(Intent(requireContext(), CurrencyActivity::class.java))
        }
        // Prefills the editor with the saved name and swaps the name display for the edit layout.
        // While the edit layout is visible, onActivityResult holds newly picked images back
        // instead of uploading them.
        binding.ivProfileNameEdit.setOnClickListener {
            binding.nameEditText.setText(accountName)
            viewLifecycleOwner.lifecycleScope.launch {
                binding.profileNameContainer.visibility = View.GONE
                binding.tempLayout.visibility = View.VISIBLE
            }
        }
        // Restores the saved avatar, or the default drawable when no URL is stored, and closes the
        // editor. The time-based signature makes Glide skip its cached copy, so a changed image at
        // the same URL shows up.
        binding.cancelButton.setOnClickListener {
            if (viewModel.imageUri.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(viewModel.imageUri)
                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                    .placeholder(R.drawable.loading_animation)
                    .into(binding.profileImage)
            } else {
                binding.profileImage.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_default_profile,
                        null
                    )
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                binding.tempLayout.visibility = View.GONE
                binding.profileNameContainer.visibility = View.VISIBLE
            }
        }
        // Uploads the typed name, plus any pending image in profileUri.
        binding.editButton.setOnClickListener {
            postData(false)
        }
        // Cropping is only offered while a picked image is pending. Its result returns through
        // onActivityResult.
        binding.profileImage.setOnClickListener {
            profileUri?.let {
                openCropActivity(it, 222, requireContext(), this@ProfileFragment)
            }
        }
        mergBinding.tvProfileExpire.setOnClickListener {
            startActivity(Intent(requireContext(), AddProductActivity::class.java))
        }
        binding.cvQr.setOnClickListener {
            startActivity(Intent(requireContext(), QRActivity::class.java))
        }
        // Each tap flips the banner and ad sub-entries between shown and hidden.
        mergBinding.tvProfileBanner.setOnClickListener {
            getBannerTypes()
        }
        mergBinding.tvAdBanner.setOnClickListener {
            getBannerList(AD)
        }
        mergBinding.tvBanners.setOnClickListener {
            getBannerList(BANNER)
        }
        mergBinding.tvProfileBrand.setOnClickListener {
            startActivity(Intent(requireContext(), BrandActivity::class.java))
        }
        // Only two app names open the member point screen, as a single-top activity. Any other
        // name shows a notice.
        mergBinding.tvProfileMemberPoints.setOnClickListener {
            when (appName) {
                "ITBaby","Future Mall" -> {
                    val intent = Intent(requireContext(), MemberPointPhase2Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
                else -> {
                    showSnackBar(binding.root, "Coming Soon....")
                }
            }
        }
        mergBinding.tvDelivery.setOnClickListener {
            startActivity(Intent(requireContext(), DeliveryActivity::class.java))
        }
        mergBinding.tvGoldRate.setOnClickListener {
            startActivity(Intent(requireContext(), GoldPriceActivity::class.java))
        }
        mergBinding.tvTerm.setOnClickListener {
            startActivity(Intent(requireContext(), TermActivity::class.java))
        }
        mergBinding.tvUser.setOnClickListener {
            startActivity(Intent(requireContext(), UserActivity::class.java))
        }
        mergBinding.tvPolicy.setOnClickListener {
            startActivity(Intent(requireContext(), PolicyActivity::class.java))
        }
        mergBinding.tvProfileCategory.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentProfile_to_categoryActivity)
        }
        // Uses CHANGE_ADDRESS as the request code, so onActivityResult can update the address
        // label and the stored town and city.
        mergBinding.tvProfileAddress.setOnClickListener {
            gotoActivity(getString(R.string.opr_change_address), ChangeAddressFragment.CHANGE_ADDRESS)
        }
        mergBinding.tvNhlAddress.setOnClickListener {
            startActivity(Intent(requireContext(), NHLAddressListActivity::class.java))
        }
        mergBinding.tvProfileLogout.setOnClickListener {
            openConfirmDialog()
        }
        // Request code 3333 is matched in onActivityResult, which stores a hash of the returned
        // password.
        mergBinding.tvProfileChangePassword.setOnClickListener {
            gotoActivity(getString(R.string.opr_password), 3333)
        }
    }
    /**
     * Asks for storage read and write permission under code 2404. The gallery picker opens right
     * away only when checkAndRequest reports that the permissions are already granted.
     */
    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionHandler.checkAndRequest(requireActivity(), permissions, 2404)) {
            openGallery()
        }
    }

    /**
     * Limits the picker to PNG and JPEG images and applies the library's size and 1800 by 1800
     * dimension limits before returning the file.
     */
    private fun openGallery() {
        ImagePicker.with(this).galleryMimeTypes(
            mimeTypes = arrayOf(
                "image/png",
                "image/jpg",
                "image/jpeg"
            )
        ).compress(1024)
            .maxResultSize(1800, 1800).start()


    }
    /**
     * Asks for confirmation before logging out. Because the dialog is not cancelable, it can only
     * be closed with one of its buttons.
     */
    private fun openConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("You will be logged out!!!")
        builder.setCancelable(false)
        // On YES, the view model's logout clearing is launched, the user's topic is unsubscribed,
        // all preferences are wiped, and the login screen is opened before this activity finishes.
        builder.setPositiveButton("YES") { _, _ ->
            lifecycleScope.launchWhenStarted {
                viewModel.clearLogout()
            }
            FirebaseMessaging.getInstance().unsubscribeFromTopic(userId.toString())
            sharedPreference.clearSharedPreference()
            activity?.startActivity(Intent(context, LoginActivity::class.java))
            activity?.finish()

        }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Opens the banner screen with BANNER or AD under BANNER_TYPE, so that one screen serves both
     * lists.
     */
    private fun getBannerList(type: Int) {
        val intent = Intent(requireContext(), BannerActivity::class.java)
        intent.putExtra(BANNER_TYPE, type)
        startActivity(intent)
    }

    /**
     * Worked toggle: the first tap sees isBanner true, shows both entries and flips it to false;
     * the second tap hides them and flips it back.
     */
    private fun getBannerTypes() {
        mergBinding.tvAdBanner.visibility = if (isBanner) View.VISIBLE else View.GONE
        mergBinding.tvBanners.visibility = if (isBanner) View.VISIBLE else View.GONE
        isBanner = !isBanner

    }

    /**
     * The operation string tells EditActivity which form to show. The id is the request code that
     * onActivityResult later matches.
     */
    private fun gotoActivity(msg: String, id: Int) {
        val intent = Intent(context, EditActivity::class.java)
        intent.putExtra(getString(R.string.account_operation), msg)
        startActivityForResult(intent, id)
    }

    /**
     * When offline, only the default toast is shown and nothing is uploaded.
     */
    private fun postData(isProfile: Boolean) {
        if (requireContext().isNetworkConnected()) changeAccountLogoAndName(isProfile)
        else requireContext().showToast()
    }

    /**
     * Must run before onViewCreate, which reads sharedPreference and appName. The assertion throws
     * if "app_name" was never stored.
     */
    override fun inits(binding: FragmentProfileBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        appName = sharedPreference.getValueString("app_name")!!

    }

    /**
     * The footer binding is bound to the same root view, so its views live in the profile layout's
     * hierarchy. It must exist before any footer view is touched.
     */
    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentProfileBinding {
        val bind = FragmentProfileBinding.inflate(inflater, container, false)

        mergBinding = FragmentProfileFooterBinding.bind(bind.root)
        return bind

    }

    /**
     * Stores the typed name and enables the edit button only for a non-empty name that differs
     * from the saved one. For example, retyping the current name keeps the button disabled.
     */
    private fun checkRequirements(editButton: Button) {
        binding.run {
            name = binding.nameEditText.text.toString()
            editButton.isEnabled = (name.isNotEmpty() && name != accountName)
        }
    }

    /**
     * Offers gallery (code 1000) or camera (code 2000). When a permission must still be requested,
     * the picker or camera is not opened right away. Below API 23 there are no runtime
     * permissions, so the camera starts directly.
     */
    private fun showImagePickerDialog() {
        val alertBuilder = android.app.AlertDialog.Builder(requireContext()).setTitle("Select Action")
        alertBuilder.setItems(arrayOf("Select image from gallery", "Take a picture with camera"))
        { _, which ->
            when (which) {
                0 -> {
                    /* gallery*/
                    if (PermissionHandler.checkAndRequest(
                            requireActivity(), PermissionHandler.galleryPermission, 1000
                        )
                    ) chooseFromGallery()
                }
                else -> {
                    /* camera */
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (PermissionHandler.checkAndRequest(
                                requireActivity(), PermissionHandler.cameraPermission, 2000
                            )
                        ) takePicture()

                    } else {
                        takePicture()
                    }
                }
            }
        }
        alertBuilder.show()
    }

    /**
     * Starts a system image pick. The chosen content URI is read back under request code 1000.
     */
    private fun chooseFromGallery() {
        showLog("Image")
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, 1000)
    }

    /**
     * Starts a capture without an output URI. The result therefore carries only a small bitmap in
     * the "data" extra, which the 2000 branch reads.
     */
    private fun takePicture() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, 2000)
    }

    /**
     * Routes each result by request code. Every image branch sets profileUri and uploads it at
     * once only when the name editor is closed; otherwise the image waits for the edit button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> if (resultCode == Activity.RESULT_OK) {
                profileUri = data!!.data
                if (binding.tempLayout.visibility != View.VISIBLE) postData(true)
            }
            2000 -> if (resultCode == Activity.RESULT_OK) {
                // The thumbnail bitmap is saved through getImageUri, so the upload code can treat
                // it like any other content URI.
                val thumbNail = data!!.extras!!["data"] as Bitmap
                profileUri = getImageUri(thumbNail, requireContext())
                showLog("Profile $profileUri")
                if (binding.tempLayout.visibility != View.VISIBLE) postData(true)
            }
            // UCrop returns a file URI. It is converted to a content URI because prepareFile asks
            // the content resolver for the MIME type.
            UCrop.REQUEST_CROP -> if (resultCode == Activity.RESULT_OK) {
                val resultUri = UCrop.getOutput(data!!)!!
                val finalFile = File(resultUri.path)

                profileUri = convertFileToContentUri(finalFile, requireContext())
                if (binding.tempLayout.visibility != View.VISIBLE) postData(true)

            }
            // Parses a "street, town, city" style result. For example, "No 5, Main, Town, City"
            // gives four parts: "No 5Main" is stored as the address (parts joined without a
            // separator), "Town" as the town and "City" as the city. The code assumes at least two
            // parts.
            ChangeAddressFragment.CHANGE_ADDRESS -> if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    mergBinding.tvProfileAddress.text = data.getStringExtra(getString(R.string.key_city_town))
                    val splitData = mergBinding.tvProfileAddress.text.toString().split(", ")
                    // Reloads the profile so the rendered address matches the server.
                    loadData()
                    var address = ""
                    if (splitData.size > 2) {
                        for (i in 0 until splitData.size - 2) {
                            address += splitData[i]
                        }
                        sharedPreference.save(getString(R.string.key_user_address), address)
                    }
                    sharedPreference.save(getString(R.string.key_city_name), splitData[splitData.size - 1])
                    sharedPreference.save(getString(R.string.key_town_name), splitData[splitData.size - 2])
                }
            }
            // Shows and stores the new phone or email. A missing extra stores an empty string.
            ForgotPasswordFragment.CHANGE_PHONE_NUMBER -> if (resultCode == Activity.RESULT_OK) {
                val emailOrPhone =
                    data?.getStringExtra(getString(R.string.key_emailOrPhoneNo)) ?: ""
                mergBinding.tvProfilePhone.text = emailOrPhone
                sharedPreference.save(getString(R.string.key_emailOrPhoneNo), emailOrPhone)
            }
            // Only the SHA-256 digest of the returned password is stored. A missing extra stores
            // an empty string.
            3333 -> if (resultCode == Activity.RESULT_OK) {
                sharedPreference.save(
                    getString(R.string.key_password),
                    data?.getStringExtra(getString(R.string.key_password))?.let(::getSHA256Str) ?: ""
                )
            }
            // Loads the picked image, saves a copy, rotates it according to its EXIF orientation,
            // and saves the rotated bitmap as the pending avatar.
            2404 -> if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data!!
                val realPath: String = fileUri.toString()
                if (realPath.isNotEmpty()) {
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(context?.contentResolver, fileUri)
                    val newImageUri = getImageUri(bitmap, requireContext())!!
                    val rotateBitmap = rotateImage(newImageUri, fileUri)
                    profileUri = getImageUri(rotateBitmap, requireContext())

                    if (binding.tempLayout.visibility != View.VISIBLE) postData(true)

                }
            }
        }
    }

    /**
     * Sends the pending image part, if any, with the name. For image-only uploads (isProfile true)
     * the name is blanked. On success the editor closes, the field is cleared, the server message
     * is toasted, and the profile is reloaded, which also clears profileUri.
     */
    private fun changeAccountLogoAndName(isProfile: Boolean) {
        body = prepareFile()
        if (isProfile) name = ""

        viewModel.changeNameAndLogo(body, userId.toString(), name)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.tempLayout.visibility = View.GONE
                        binding.profileNameContainer.visibility = View.VISIBLE
                        binding.nameEditText.setText("")
                        requireContext().showToast(it.data!!.message)
                        loadData()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                    }
                    Resource.Status.LOADING -> loadingDialog.showDialog()
                }
            }
    }

    /**
     * Builds the "LogoFile" form part from profileUri, or returns null when no image is pending.
     * The MIME type comes from the content resolver, and the assertion throws if it is unknown.
     */
    private fun prepareFile(): MultipartBody.Part? {
        var body: MultipartBody.Part? = null
        if (profileUri != null) {
            val profile = FileUtils.getFile(requireContext(), profileUri!!)
            val mime = requireActivity().contentResolver.getType(profileUri!!)
            val profileRequestBody = profile.asRequestBody(mime!!.toMediaTypeOrNull())
            body = MultipartBody.Part.createFormData(
                "LogoFile", profile.name, profileRequestBody
            )
        }
        return body
    }

    /**
     * When offline, only the default toast is shown and no request is made.
     */
    private fun loadData() {
        if (requireContext().isNetworkConnected()) getProfile()
        else requireContext().showToast()
    }

    /**
     * Shows the loading view while the request runs. On success the response is cached in the view
     * model, so later view recreations skip the fetch.
     */
    private fun getProfile() {
        viewModel.getProfile(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    binding.viewLoading.root.visibility = View.GONE
                    it.data?.let { accountResponse ->
                        viewModel.accountResponse = accountResponse
                        setupProfile(accountResponse)
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()

                    binding.viewLoading.root.visibility = View.GONE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> binding.viewLoading.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the pending image, remembers the avatar URL in the view model, and renders name,
     * phone and address. The address parts and ids are also saved to preferences for other
     * screens.
     */
    private fun setupProfile(accountResponse: ProfileResponse) {
        profileUri = null
        viewModel.run { imageUri = accountResponse.url }
        Glide.with(requireContext()).load(viewModel.imageUri)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .placeholder(R.drawable.loading_animation).into(binding.profileImage)

        val fullAddress = SpannableStringBuilder()
            .append("${accountResponse.address}, ${accountResponse.townName}, ${accountResponse.cityName}")
        //full name
        accountName = accountResponse.name ?: ""
        // The role is appended in parentheses, for example a name "Shop" with role "Admin" shows
        // "Shop(Admin)".
        binding.tvProfileName.text = "${accountResponse.name}(${roleName})"

        //phone and location
        mergBinding.tvProfilePhone.text = accountResponse.phoneNo

        // The stored address is only overwritten when the response has one. City, town and the ids
        // are saved unconditionally.
        if (!accountResponse.address.isNullOrEmpty()) {
            sharedPreference.save(getString(R.string.key_address_name), accountResponse.address)
        }
        sharedPreference.save(getString(R.string.key_city_name), accountResponse.cityName)
        sharedPreference.save(getString(R.string.key_town_name), accountResponse.townName)

        sharedPreference.save("townId", accountResponse.townId)
        sharedPreference.save("cityId", accountResponse.cityId)

        mergBinding.tvProfileAddress.visibility = if (fullAddress.isNotEmpty()) View.VISIBLE else View.GONE
        mergBinding.tvProfileAddress.text = fullAddress

    }

    /**
     * Only code 2404 is handled, with one toast per permission result. Two permissions therefore
     * give two toasts. The picker is not reopened here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2404) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation from the original URI's path and rotates the decoded bitmap by
     * 90, 180 or 270 degrees; any other orientation is left at 0. If anything throws, it repeats
     * the same steps on the file behind the saved copy.
     */
    private fun rotateImage(newImageUri: Uri, realUri: Uri): Bitmap {
        var rotateBitmap: Bitmap
        try {
            val filePath = "${realUri.path}"
            var rotate = 0
            val ei = ExifInterface(filePath)
            val orientation =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }

            val sourceBitmap = BitmapFactory.decodeFile(realUri.path)
            val matrix = Matrix()

            matrix.postRotate(rotate.toFloat())
            // Applies the rotation matrix over the full bitmap with filtering enabled.
            rotateBitmap =
                Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
            return rotateBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback path: resolves the saved copy to a file and reads its EXIF and pixels
            // instead.
            val file = FileUtils.getFile(requireContext(), newImageUri)
            val filePath = file.absolutePath
            var rotate = 0
            val ei = ExifInterface("$filePath")
            val orientation =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
            val sourceBitmap = BitmapFactory.decodeFile(file.absolutePath)
            val matrix = Matrix()

            matrix.postRotate(rotate.toFloat())
            rotateBitmap =
                Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
            return rotateBitmap
        }
    }

    /**
     * BANNER and AD are the values sent to the banner screen under the BANNER_TYPE extra key.
     */
    companion object {
        const val BANNER = 1
        const val AD = 2
        const val BANNER_TYPE = "banner_type"
    }

}
