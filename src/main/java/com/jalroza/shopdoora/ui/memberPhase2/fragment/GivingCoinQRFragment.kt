/*
 * Scans a member's QR code, either live from the back camera or from a gallery image, and opens a
 * dialog for that member where the seller can give or deduct points or change the member level.
 * Both scan paths check the decoded text and store it in userId, then call getMemberListByUserId.
 * That call observes the view model and, on success, builds the give-coin dialog. The dialog keeps
 * its give/deduct mode, point total and amount in local variables that its listeners share. A
 * level change goes through OkCancelDialog, whose callbacks are onPositiveClick and onCancelClick
 * here, and every successful action ends in a success dialog that navigates up when closed.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import com.bumptech.glide.Glide
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DialogGiveCoinBinding
import com.jalroza.shopdoora.databinding.DialogSuccessGiveCoinBinding
import com.jalroza.shopdoora.databinding.FragmentGivingCoinQRBinding
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.SelectMemberListAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.scanQRImage
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class GivingCoinQRFragment : BaseFragment<FragmentGivingCoinQRBinding>(),
    OkCancelDialog.AlertButtonListener {

    /**
     * Request code for the runtime camera permission; no result handler for it is shown here.
     */
    private val CAMERA_REQ_CODE = 2000
    private lateinit var codeScanner: CodeScanner
    private lateinit var sharedPreferences: AppSharedPreference
    /**
     * Rebound every time openDialogBox runs. onCancelClick reads it, so it must not run before a
     * dialog has been built.
     */
    lateinit var dialogBinding: DialogGiveCoinBinding
    private lateinit var dialogSuccessBinding: DialogSuccessGiveCoinBinding
    /**
     * Set to true on each camera decode.
     */
    private var isScan=false
    /**
     * codeScanner is lateinit and is created in inits, so inits must run before this method.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        codeScanner.apply {

            setCamera(CodeScanner.CAMERA_BACK)
            setFormats(CodeScanner.ALL_FORMATS)
            setAutoFocusMode(AutoFocusMode.SAFE)
            // In single mode the scanner stops after one result. The click listener on scannerView
            // restarts the preview for the next scan.
            setScanMode(ScanMode.SINGLE)
            setAutoFocusEnabled(true)
            setFlashEnabled(false)
        }

        okCancelDialog= OkCancelDialog(requireActivity())

        // The decode callback is not assumed to be on the main thread. Its body moves to the UI
        // thread before it touches fields, the view model or views.
        codeScanner.setDecodeCallback {

            requireActivity().runOnUiThread {
                isScan = true
                val scannedId = it.text.toIntOrNull()
                // Both checks are needed because the regex also accepts "-" and "12.5".
                // toIntOrNull rejects those, so only whole numbers such as "42" or "-7" reach the
                // lookup.
                if (it.text.isPosOrNegNumber() && scannedId != null) {
                    userId = scannedId
                    getMemberListByUserId()
                }else{
                    requireActivity().showToast("Not Correct Id")
                }
            }
        }

        codeScanner.setErrorCallback {

            requireActivity().runOnUiThread {

                Toast.makeText(requireContext(), "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG).show()
            }
        }

        binding.scannerView.setOnClickListener {

            codeScanner.startPreview()
        }
    }

    /**
     * Shared with the hosting activity, so memberLevelList and pointCoin come from state that
     * other screens of that activity also use.
     */
    private val viewModel by activityViewModels<MemberPointViewModel>()
    private lateinit var loadingDialog:LoadingDialog
    /**
     * Seller id read from shared preferences in inits; openDialogBox reads it again if it is still
     * 0.
     */
    private var sellerId=0
    private var userId=0
    /**
     * userUId, userUName, newConfigLevelId and the level strings carry state from the open dialog
     * to onPositiveClick and onCancelClick.
     */
    private var userUId=0
    private var newConfigLevelId=0
    private var oldMemberLevel=""
    private var newMemberLevel=""
    private var userUName=""

    private lateinit var dialogGive:Dialog
    private lateinit var okCancelDialog:OkCancelDialog

    /**
     * Starts a new observation on each scan. The loading dialog follows the LOADING, SUCCESS and
     * ERROR states, and only SUCCESS opens the member dialog.
     */
    private fun getMemberListByUserId() {
        viewModel.getMemberInfoByUserId(userId).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()

                    // The unchecked cast assumes a successful resource always carries a
                    // MemberUserInfo.
                    openDialogBox(it.data as MemberUserInfo)

                }
                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()

                }
                Resource.Status.LOADING->{
                    loadingDialog.showDialog()
                }
                else -> {

                }
            }
        }

    }

    private fun openDialogBox(data: MemberUserInfo) {
        // Kept so a cancelled level change can restore the old text, and so picking the current
        // level shows no prompt.
        oldMemberLevel=data.memberLevel

        // isGiving, total and amount are per dialog. All listeners below capture and share them,
        // and they start over with each openDialogBox call.
        var isGiving=true
        var total=0
        var amount=0

        dialogGive= Dialog(requireContext())
        dialogGive.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through diaClose, btnCancel, a successful save
        // or the success dialog.
        dialogGive.setCancelable(false)
        dialogBinding=DialogGiveCoinBinding.inflate(layoutInflater)
        dialogGive.setContentView(dialogBinding.root)
        dialogGive.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        Glide.with(dialogBinding.root)
            .load(data.userInfo?.url)
            .placeholder(R.drawable.loading_animation)
            .error(R.drawable.ic_preview_picture)
            .into(dialogBinding.imgProfile)

        if (sellerId==0){

            sellerId=sharedPreferences.getValueInt(this@GivingCoinQRFragment.getString(
                R.string.key_user_id)
            )
        }

        // App config id from preferences. It is sent with both give and deduct requests.
        val appId=sharedPreferences.getValueInt("app_config_id")
        dialogBinding.tvUserName.text=data.userInfo.name
        userUId=data.userId
        userUName=data.userInfo.name
        dialogBinding.tvUserPoint.text="${data.totalPoint} ${viewModel.pointCoin}s"
        dialogBinding.tvUserMember.text="${data.memberLevel} member"

        // Renders the ID label and the id value in two grey tones through HTML font tags.
        val usrID="<font color=#999999>ID </font> <font color=#7f7f7f> ${data.userId} </font>"
        dialogBinding.tvUserId.text= HtmlCompat.fromHtml(usrID, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val adapter= SelectMemberListAdapter(requireContext(), R.layout.item_member_level_select_layout,viewModel.memberLevelList)
        dialogBinding.etLv.setAdapter(adapter)
        adapter.notifyDataSetChanged()

        dialogBinding.etLv.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, position, id ->

                val level = adapter.getItem(position).name
                dialogBinding.etLv.setText(level)
                /*Alert ခေါ်*/

                if (level!=oldMemberLevel){

                    newMemberLevel=level!!
                    newConfigLevelId=adapter.getItem(position).id

                    okCancelDialog.showDialog("$oldMemberLevel Member မှ $level Member သို့ ပြောင်းဖို့သေချာပါသလား?",this,true)

                }

            }

        // Swaps the read-only level text for the dropdown field so a new level can be picked.
        dialogBinding.imgEditLevel.setOnClickListener {
            dialogBinding.etLvTIL.visibility=View.VISIBLE
            dialogBinding.tvUserMemberTitle.visibility=View.INVISIBLE
            dialogBinding.tvUserMember.visibility=View.INVISIBLE
            dialogBinding.imgEditLevel.visibility=View.INVISIBLE
        }

        dialogBinding.btnGivePoint.setOnClickListener {
            // Switching from deduct to give clears the entered total, so a number typed for one
            // mode is never sent in the other.
            if (!isGiving){
                total=0
                dialogBinding.etPoint.setTextColor(Color.GRAY)
                dialogBinding.etPoint.setText("")
            }
            dialogBinding.pointTIL.isErrorEnabled=false
            dialogBinding.tvAllReducedPoint.visibility=(View.GONE)

            isGiving=true
            dialogBinding.btnReducePoint.setTextColor(Color.GRAY)

            dialogBinding.btnGivePoint.setTextColor(Color.WHITE)

            dialogBinding.btnGivePoint.setBackgroundColor(
                dialogBinding.btnGivePoint.context.resources.getColor(R.color.green)
            )

            dialogBinding.btnReducePoint.setBackgroundColor(
                dialogBinding.btnReducePoint.context.resources.getColor(R.color.white)
            )

        }

        // Fills the field with the member's whole balance. The text watcher below then sets total
        // to the same number; this button is only visible in deduct mode.
        dialogBinding.tvAllReducedPoint.setOnClickListener {
            total=data.totalPoint
            dialogBinding.etPoint.setText("$total")
        }

        dialogBinding.btnReducePoint.setOnClickListener {

            // Same reset as in the give button, applied when switching from give to deduct.
            if (isGiving){
                total=0

                dialogBinding.etPoint.setTextColor(Color.GRAY)
                dialogBinding.etPoint.setText("")
            }

            isGiving=false
            dialogBinding.tvAllReducedPoint.visibility=(View.VISIBLE)


            dialogBinding.btnGivePoint.setTextColor(Color.GRAY)

            dialogBinding.btnReducePoint.setTextColor(Color.WHITE)

            dialogBinding.btnGivePoint.setBackgroundColor(
                dialogBinding.btnGivePoint.context.resources.getColor(R.color.colorWhite)
            )

            dialogBinding.btnReducePoint.setBackgroundColor(
                dialogBinding.btnReducePoint.context.resources.getColor(R.color.red)
            )
        }

        dialogBinding.etAmount.doAfterTextChanged {
            // Blank or non-numeric text counts as 0, for example "abc" gives 0 and " 25 " gives
            // 25.
            amount = it.toString().trim().toIntOrNull() ?: 0
        }

        dialogBinding.etPoint.doAfterTextChanged {
            // Keeps total matching the field, so typed values and button changes share one
            // counter.
            total = it.toString().trim().toIntOrNull() ?: 0
        }

        dialogBinding.btnDecrease.setOnClickListener{
            // Never goes below 1 through this button. For example, total 2 becomes 1, and at 1 the
            // tap is ignored.
            if (total > 1) {
                total -= 1
                if(isGiving){
                    dialogBinding.etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                }else{
                    dialogBinding.etPoint.setTextColor(Color.RED)
                }

                dialogBinding.etPoint.setText("$total")

            }
        }

        // Keeps incrementing while the button is held down
        dialogBinding.btnIncrease.setOnLongClickListener(object : View.OnLongClickListener {
            val handler = Handler(Looper.getMainLooper())

            override fun onLongClick(v: View?): Boolean {

                handler.postDelayed(runnable, 0)
                return true
            }

            // Posted once with no delay and not posted again. Each long press adds one only while
            // the button is still pressed and total is under 99999.
            val runnable = Runnable {
                if (dialogBinding.btnIncrease.isPressed && total < 99999) {
                    total += 1

                    if(isGiving){
                        dialogBinding.etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                    }else{
                        dialogBinding.etPoint.setTextColor(Color.RED)
                    }

                    dialogBinding.etPoint.setText("$total")

                }
            }
        })

        // Keeps decrementing while the button is held down
        dialogBinding.btnDecrease.setOnLongClickListener(object : View.OnLongClickListener {
            val handler = Handler(Looper.getMainLooper())

            override fun onLongClick(v: View?): Boolean {
                handler.postDelayed(runnable, 0)
                return true
            }

            // Same single run as the increase runnable, going down by one and stopping at 1.
            val runnable = Runnable {
                if (dialogBinding.btnDecrease.isPressed && total > 1) {
                    total -= 1

                    if(isGiving){
                        dialogBinding.etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                    }else{
                        dialogBinding.etPoint.setTextColor(Color.RED)
                    }

                    dialogBinding.etPoint.setText("$total")
                }
            }

        })


        // Plain taps have no upper limit; only the long-press path checks 99999.
        dialogBinding.btnIncrease.setOnClickListener{
                total += 1

                if(isGiving){
                    dialogBinding.etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                }else{
                    dialogBinding.etPoint.setTextColor(Color.RED)
                }

                dialogBinding.etPoint.setText("$total")
        }

        dialogBinding.btnSave.setOnClickListener {
            /*Give Point API*/
            if (total==0){
                dialogBinding.etPoint.error="Enter Point"
            }else{

                if (isGiving){

                    // Give request built from member id, seller id, total, app id, note, trimmed
                    // order id and amount, in the order the Points constructor takes them.
                    viewModel.givePoint(Points(data.userId,sellerId,total,appId,dialogBinding.etNote.text.toString(),dialogBinding.etOrderId.text.toString().trim(),amount)).observe(viewLifecycleOwner){
                        when(it.status){
                            Resource.Status.SUCCESS->{
                                loadingDialog.hideDialog()
                                dialogGive.dismiss()
                                openSuccessDialog(data.userInfo.name,"Successfully given.")
                            }
                            Resource.Status.ERROR->{
                                loadingDialog.hideDialog()
                                requireActivity().showToast("${it.errorMsg}")
                            }
                            Resource.Status.LOADING->{
                                loadingDialog.showDialog()
                            }
                            else -> {

                            }
                        }
                    }
                }else{
                    // Deduct request with the same arguments in the same order, routed to the
                    // deduct endpoint by mode.
                    viewModel.onDeductPoints(deductPoints(data.userId,sellerId,total,appId,dialogBinding.etNote.text.toString(),dialogBinding.etOrderId.text.toString().trim(),amount)).observe(viewLifecycleOwner){
                        when(it.status){
                            Resource.Status.SUCCESS->{
                                loadingDialog.hideDialog()
                                dialogGive.dismiss()
                                openSuccessDialog(data.userInfo.name,"ပွိုင့်နှုတ်ခြင်း ပြီးဆုံးပါပြီ")
                            }
                            Resource.Status.ERROR->{
                                loadingDialog.hideDialog()
                                requireActivity().showToast("${it.errorMsg}")
                            }
                            Resource.Status.LOADING->{
                                loadingDialog.showDialog()
                            }
                            else -> {

                            }
                        }
                    }
                }

            }

        }

        // Closing with the X also leaves this screen, while btnCancel only dismisses the dialog
        // and stays on the scanner.
        dialogBinding.diaClose.setOnClickListener {
            dialogGive.dismiss()
            findNavController().navigateUp()
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialogGive.dismiss()
        }


        dialogGive.show()

    }

    /**
     * The isUpdateLevel flag only switches the icon between the level-update image and the coin
     * image; name and message are shown as given.
     */
    private fun openSuccessDialog(name: String, msg: String, isUpdateLevel: Boolean = false) {
        val dialog= Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialogSuccessBinding=DialogSuccessGiveCoinBinding.inflate(layoutInflater)
        dialog.setContentView(dialogSuccessBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (isUpdateLevel)
            dialogSuccessBinding.imgIconSuccess.setImageResource(R.drawable.ic_update_member_level)
        else
            dialogSuccessBinding.imgIconSuccess.setImageResource(R.drawable.giving_suceess_coin)

        dialogSuccessBinding.tvSentName.text=name

        dialogSuccessBinding.tvSuccessMsg.text=msg

        dialogSuccessBinding.btnDiaClose.setOnClickListener {
            dialog.dismiss()
            findNavController().navigateUp()
        }
        // Dismisses the give dialog here as well, because the level-change path reaches this
        // method with that dialog still open.
        dialogGive.dismiss()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera preview whenever the fragment comes back to the front.
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera before super.onPause runs, so the scanner does not keep the camera
        // while the fragment is paused.
        codeScanner.releaseResources()
        super.onPause()

    }

    override fun inits(binding: FragmentGivingCoinQRBinding) {
        checkPermissionsCamera()
        loadingDialog=LoadingDialog(requireActivity())
        sharedPreferences=AppSharedPreference(requireActivity())
        // Initial seller id; openDialogBox reads it again only if this gave 0.
        sellerId=sharedPreferences.getValueInt(this@GivingCoinQRFragment.getString(R.string.key_user_id))

        // Bound to the layout's scanner view. It must exist before onViewCreate configures it and
        // before onResume starts the preview.
        codeScanner= CodeScanner(requireContext(),binding.scannerView)


    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGivingCoinQRBinding {
        return FragmentGivingCoinQRBinding.inflate(inflater,container,false)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.btnGallery.setOnClickListener {

            checkPermissions()
        }
    }

    /**
     * Asks for the camera only when it is not granted yet. When it is already granted, nothing
     * happens.
     */
    private fun checkPermissionsCamera(){
        if (ContextCompat.checkSelfPermission(requireContext(),android.Manifest.permission.CAMERA)
            !=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(android.Manifest.permission.CAMERA),CAMERA_REQ_CODE)
        }
    }

    private fun checkPermissions(){

        val permissions = ArrayList(
            listOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            )
        )

        // The picker starts only when the handler reports both storage permissions; 1000 is also
        // the code that onActivityResult checks.
        if (PermissionHandler.checkAndRequest(requireActivity(), permissions, 1000)) {
            val intent=Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type="image/*"

            startActivityForResult(intent,1000)

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode==1000){

            if (resultCode==Activity.RESULT_OK){

                val uriImage=data?.data

                if (uriImage!=null){

                    val bitmap: Bitmap

                    // Before API 28 the bitmap comes from MediaStore. From API 28 on, it comes
                    // from ImageDecoder, and the copy makes it mutable in RGBA_F16 format.
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.P){

                        bitmap= MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,uriImage)
                    }else{
                        val bitmapSource= ImageDecoder.createSource(requireActivity().contentResolver,uriImage)

                        bitmap=ImageDecoder.decodeBitmap(bitmapSource).copy(Bitmap.Config.RGBA_F16,true)
                    }

                    "${scanQRImage(bitmap)}".apply {
                        if(isPosOrNegNumber() && toIntOrNull() != null){
                            userId=toInt()
                            getMemberListByUserId()
                        }else{
                            requireActivity().showToast("Enter Correct User Id.")
                        }
                    }


                }
            }
        }
    }

    /**
     * Returns false for null and for empty text. Otherwise it matches an optional minus, digits
     * and an optional decimal part, so "-3", "3.25" and "-" all pass.
     */
    private fun String?.isPosOrNegNumber():Boolean {

        val pattern: String = "^(-)?[0-9]{0,}((\\.){1}[0-9]{1,}){0,1}$"
        val r = Regex(pattern)

        return this?.let {
            isNullOrEmpty().not() && r.matches(it)
        } ?: false
    }

    override fun onPositiveClick() {
        // Observed with the fragment as lifecycle owner, unlike the other calls, which use
        // viewLifecycleOwner.
        viewModel.UpdateMemberConfigLevel(userUId,newConfigLevelId).observe(this){
            when(it.status){
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()
                    // SUCCESS alone is not enough. The success dialog opens only when the
                    // response's status code converts to 200.
                    if (it.data?.statusCode?.toInt() == 200) {
                        openSuccessDialog(userUName, "ပြောင်းလဲမှုများအတည်ပြုပြီးဖြစ်ပါသည်", true)
                    }
                }
                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.LOADING->{
                    loadingDialog.showDialog()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Puts the old level name back in the dropdown text, so the field no longer shows the declined
     * choice.
     */
    override fun onCancelClick() {
        okCancelDialog.hideDialog()
        dialogBinding.etLv.setText(oldMemberLevel)

    }

}
