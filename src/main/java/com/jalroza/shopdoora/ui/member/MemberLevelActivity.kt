/*
 * Shows one member level and lets the user edit or delete it. The level id comes from the
 * "MemberLevelBundle" intent extra and is stored on the view model before any load starts. Detail
 * results arrive through LiveData; on success the level's fields are copied onto the view model
 * and then drawn into the header. Delete asks for confirmation through AlertBox, whose positive
 * click starts the delete request.
 */
package com.jalroza.shopdoora.ui.member

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.ActivityMemberLevelBinding
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.adapter.MemberListAdapter
import com.jalroza.shopdoora.ui.member.data.MemberViewModel
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog

class MemberLevelActivity : AppCompatActivity(),AlertBox.AlertButtonListener {
private lateinit var binding: ActivityMemberLevelBinding
private lateinit var loadingDialog: LoadingDialog
private lateinit var alertBox: AlertBox
private lateinit var memberListAdapter: MemberListAdapter
private var memberLevelData: MemberLevel? = null
private val viewModel: MemberViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)
        getBundleData()
        setupClickEvents()
        loadData()
    }

    private fun getBundleData(){
        // A missing bundle leaves levelId null. A bundle without "LevelId" gives 0, the default of
        // getInt.
        val bundle = intent.getBundleExtra("MemberLevelBundle")
        viewModel.levelId = bundle?.getInt("LevelId")
    }

    /**
     * Replaces the id taken from the intent with the one the server returned. Then it fills the
     * view model fields that setupView reads.
     */
    private fun getData(data: MemberLevel){
        viewModel.levelId = data.id
        viewModel.levelName = data?.name
        viewModel.levelIcon = data?.url.toString()
        viewModel.levelColor = data?.bgColor
        // minPoint and maxPoint must be non-null, because !! throws on null. toInt drops any
        // fraction, so 99.9 shows as 99.
        viewModel.levelMinPoint = data?.minPoint!!.toInt()
        viewModel.levelMaxPoint = data?.maxPoint!!.toInt()
        setupView()
    }

    /**
     * Runs from onCreate and again from every onResume. On first launch the detail is therefore
     * requested twice.
     */
    private fun loadData(){
        getMemberLevelDetail()
        getMemberList()
    }

    private fun setupView(){
        Glide.with(this).load(viewModel.levelIcon).circleCrop().into(binding.ivMemberLevel)
        binding.tvLevelName.text = viewModel.levelName
        binding.tvMinPoint.text = viewModel.levelMinPoint.toString()
        binding.tvMaxPoint.text = viewModel.levelMaxPoint.toString()
        // The fallback is used when levelColor is null or empty. It is also used when parseColor
        // rejects the string, for example "red1", and that exception is only logged.
        var color: Int = Color.parseColor("#333333")
        try {
            if (!viewModel.levelColor.isNullOrEmpty()){
                color = Color.parseColor(viewModel.levelColor)
            }
        }catch (e: Exception){
            showLog(this, "exception : $e")
        }
        binding.bgTop.setBackgroundColor(color)
    }

    private fun validateView() {
        if (viewModel.memberList.isEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
        }else{
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun setupClickEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivEdit.setOnClickListener {
            val intent = Intent(this, MemberLevelEditActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = Bundle()
            intent.putExtra("MemberLevelBundle", bundle)
            bundle.putString("Mode", "EDIT")
            // Throws if levelId is still null, which happens when no id arrived in the intent and
            // no detail has loaded yet.
            bundle.putInt("LevelId", viewModel.levelId!!)
            startActivity(intent)
        }

        binding.ivDelete.setOnClickListener {
            // The confirm dialog reports back through onPositiveClick, since this activity is the
            // listener.
            alertBox.showConfirmAlert("Delete this item.", this)
        }
    }

    private fun getMemberList(){

    }

    private fun setupMemberListAdapter(){
        memberListAdapter = MemberListAdapter(viewModel.memberList)
        binding.rvMemberList.adapter = memberListAdapter
        binding.lbTotalMember.text = "${viewModel.memberList.size} Members"
    }

    private fun getMemberLevelDetail(){
        // Each call attaches a new observer bound to this activity's lifecycle. The spinner shows
        // while loading and hides on both error and success.
        viewModel.getMemberLevelDetail().observe(this) {
            when(it.status){
                Resource.Status.LOADING -> {binding.progress.visibility = View.VISIBLE}
                Resource.Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    // A SUCCESS status must carry data, because !! throws otherwise.
                    getData(it.data!!)
                }
                else -> { }
            }
        }
    }

    private fun deleteMemberLevel(){
        viewModel.deleteMemberLevel().observe(this){
            when(it.status){
                Resource.Status.LOADING -> {loadingDialog.showDialog()}
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(
                        binding.root,
                        it.errorMsg.toString(),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(
                        binding.root, (it.data as MessageResponse).message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // The screen closes only when the reply text is exactly "Successfully
                    // deleted.". Any other message is shown and the activity stays open.
                    if (it.data.message.equals("Successfully deleted.")){
                        finish()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onPositiveClick() {
        deleteMemberLevel()
    }

    /**
     * Reloads the detail each time the screen returns to the front, for example after coming back
     * from the edit screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }
}
