/*
 * Shows one product's reward: onCreate reads a serialized Product from the "rewardData" extra and
 * a reward id from the "info" bundle. getData copies the product into activity fields and
 * viewModel.rewardProductId, then renders them with stock and discount states. The same fields are
 * packed back into a Reward by getRewardData for the edit screen. The product-entry screens
 * receive only rewardProductId. Delete goes through a confirm alert whose positive click calls
 * deleteReward, which observes the view model's LiveData to show and hide the loading dialog.
 */
package com.jalroza.shopdoora.ui.reward

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityRewardDetailBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.reward.adapter.RewardHistoryListAdapter
import com.jalroza.shopdoora.ui.reward.data.RewardViewModel
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.numberFormat

/**
 * Implements AlertBox.AlertButtonListener so the confirm alert opened by ivDelete can call back
 * into onPositiveClick.
 */
class RewardDetailActivity : AppCompatActivity(), AlertBox.AlertButtonListener {
    private lateinit var binding:ActivityRewardDetailBinding
    private lateinit var loadingDialog:LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var rewardHistoryListAdapter: RewardHistoryListAdapter
    /**
     * The fields from url to endDate hold a copy of the incoming Product, written once by getData.
     * startDate is never reassigned here, so getRewardData passes on its initial value.
     */
    private var url = ""
    private var name = ""

    /**
     * price is the shown price and totalPrice the undiscounted one. With promotePercent 10,
     * promotePrice 900 and originalPrice 1000, price is 900 and totalPrice is 1000.
     */
    private var price = 0.0
    private var totalPrice = 0.0
    private var qty = 0
    private var point = 0
    private var percent = 0
    private var amount = 0.0
    private var startDate = ""
    private var endDate = ""
    /**
     * rewardId and rewardProductId are stored on the view model; rewardProductId is the id sent to
     * the product-entry screens and put into the edit Reward.
     */
    private val viewModel: RewardViewModel by viewModels()
    /**
     * The adapter keeps this same list instance, so items added here would be the rows it shows.
     */
    private val historyList = arrayListOf<Reward.ProductRewardHistory>()
    private var product: Product? = null
    private lateinit var sharePref:AppSharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharePref = AppSharedPreference(this)

        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)
        // rewardId falls back to 0 when the "info" bundle lacks an "id" key; nothing is set when
        // the bundle itself is absent.
        val b = intent.getBundleExtra("info")
        product = Product()
        product = intent.getSerializableExtra("rewardData") as Product
        if (product != null){
            // Runs before the click listeners and adapter are set up, so validateView checks
            // historyList while it is still empty.
            getData(product)
        }
        b?.let {
            viewModel.rewardId = it.getInt("id",0)
        }
        setupClickEvents()
        setupHistoryAdapter()

    }

    override fun onResume() {
        super.onResume()
    }

    private fun getData(reward: Product?){
        viewModel.rewardProductId = reward!!.id
        url = reward.url
        name = reward.name
        price = if (reward.promotePercent > 0) reward.promotePrice else reward.originalPrice
        totalPrice = reward.originalPrice
        qty = reward.qty
        point = reward.point
        percent = reward.promotePercent
        amount = reward.fixedAmount
        // endDate comes from the nested productReward_V2 and is shown through localDateFormat in
        // setupView.
        endDate = reward.productReward_V2.expiredDate

        setupView()
        validateView()
    }

    private fun setupView(){
        Glide.with(this).load(url).into(binding.ivPhoto)
        binding.tvName.text = name
        binding.tvPrice.text = price.toString()
        binding.tvOriginPrice.text = totalPrice.toString()
        // OR-ing keeps the view's other paint flags and adds strike-through; the discount branches
        // below set the same flag again.
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPoint.text = point.toString()
        binding.tvDate.text = "Ends in ${localDateFormat(endDate)}"
        binding.tvQty.text = "In Stock : ${qty}"

        // Out of stock greys out the photo; low stock shows the unchecked badge state
        if (qty == 0){
            binding.tvQty.isEnabled = false
            binding.tvQty.text = "Out of Stock"
            binding.tvQty.setTextColor(ContextCompat.getColor(this,R.color.textGray))
            // Saturation 0 turns the photo greyscale. The other branches apply a reset (identity)
            // matrix so the photo shows in its normal colors.
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter
        }else if (qty < 10){
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = false
            binding.tvQty.setTextColor(ContextCompat.getColor(this,R.color.colorWhite))
            val matrix = ColorMatrix()
            matrix.reset()
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter
        }else{
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = true
            binding.tvQty.setTextColor(ContextCompat.getColor(this,R.color.colorWhite))
            val matrix = ColorMatrix()
            matrix.reset()
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter
        }

        // A percent discount takes priority over a fixed amount. With percent 10, price 900 and
        // totalPrice 1000, the text reads "10% Off" and "900 Ks", with "1,000 Ks" struck through,
        // assuming numberFormat groups digits.
        if (percent > 0){
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "$percent% Off"
            binding.tvPrice.text = "${numberFormat(price)} Ks"
            binding.tvOriginPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text = "${numberFormat(totalPrice)} Ks"
            binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else if(amount > 0.0){
            binding.tvPercent.visibility = View.VISIBLE
            binding.tvPercent.text = "${numberFormat(amount)} Ks Off"
            binding.tvPrice.text = "${numberFormat(totalPrice)} Ks"
            binding.tvOriginPrice.visibility = View.VISIBLE
            binding.tvOriginPrice.text = "${numberFormat(price)} Ks"
            binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.tvPercent.visibility = View.GONE
            binding.tvOriginPrice.visibility = View.GONE
            binding.tvPrice.text = "${numberFormat(price)} Ks"
        }

        // Zero or negative points hide the points label entirely.
        if (point > 0){
            binding.tvPoint.visibility = View.VISIBLE
            binding.tvPoint.text = point.toString()
        }else{
            binding.tvPoint.visibility = View.GONE
        }
    }

    private fun validateView(){
        if (historyList.isEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
        }else if (historyList.isNotEmpty()){
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun loadData(){
    }

    private fun setupClickEvents(){
        binding.btnBack.setOnClickListener { finish() }
        binding.btnProductDetail.setOnClickListener { checkPermissions() }
        binding.ivEdit.setOnClickListener {
            val intent = Intent(this,RewardEditActivity::class.java)
            val b = Bundle()
            // Reward goes in as a Parcelable. Its originalPrice takes the shown price and its
            // rewardAmount takes totalPrice, as mapped in getRewardData.
            b.putParcelable("rewardData",getRewardData())
            b.putString("mode","EDIT")
            intent.putExtra("info",b)
            startActivity(intent)
        }
        // Passes this activity as the listener, so confirming runs onPositiveClick and then
        // deleteReward.
        binding.ivDelete.setOnClickListener { alertBox.showConfirmAlert("Delete reward from product",this) }
    }

    private fun getRewardData():Reward{
        val reward = Reward()
        reward.id = viewModel.rewardId
        reward.productId = viewModel.rewardProductId
        reward.url = url
        reward.name = name
        reward.originalPrice = price
        reward.rewardAmount = totalPrice
        reward.rewardPercent = percent
        reward.fixedAmount = amount
        reward.point = point
        reward.qty = qty
        reward.startDate = startDate
        reward.endDate = endDate
        return reward
    }

    private fun checkPermissions(){
        // Request code 1000 ties this request to the branch in onRequestPermissionsResult. That
        // handler only shows toasts, so after a grant the user must tap btnProductDetail again to
        // reach getDestination.
        if (PermissionHandler.checkAndRequest(this,
                arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000))
        getDestination()
        else
            Toast.makeText(this,"Need Permission",Toast.LENGTH_SHORT).show()
    }

    private fun getDestination(){
        // The stored "app_name" value selects which product-entry screen opens. Both branches send
        // the same bundle: the product id, mode "EDIT" and source "REWARD".
        if (sharePref.getValueString("app_name") == "KKAGold") {
            val intent = Intent(this, ProductEntryActivity::class.java)
            val b = Bundle()
            b.putInt("id", viewModel.rewardProductId)
            b.putString("mode", "EDIT")
            b.putString("source", "REWARD")
            intent.putExtra("info", b)
            startActivity(intent)
        }else{
            val intent = Intent(this, ProductEntryPhase2Activity::class.java)
            val b = Bundle()
            b.putInt("id", viewModel.rewardProductId)
            b.putString("mode", "EDIT")
            b.putString("source", "REWARD")
            intent.putExtra("info", b)
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            1000 -> {
                // One toast is shown per entry in grantResults, so the two storage permissions
                // produce two toasts.
                for (i in grantResults){
                    if (i == PackageManager.PERMISSION_DENIED){
                        Toast.makeText(this,"Please give required permissions",
                            Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(this,"Got permissions",
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun setupHistoryAdapter(){
        rewardHistoryListAdapter = RewardHistoryListAdapter(historyList)
        binding.rvRewardHistory.adapter = rewardHistoryListAdapter
    }

    private fun getRewardDetail(){
        // Observes the view model's LiveData with this activity as lifecycle owner. On success it
        // only hides the loading dialog and does not change any field or view.
        viewModel.getRewardDetail().observe(this,{
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(this,"Something wrong",Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                }
            }
        })
    }

    private fun deleteReward(){
        // Called from onPositiveClick after the delete confirmation. It follows the same LOADING,
        // ERROR and SUCCESS handling as getRewardDetail, and the activity stays open after
        // success.
        viewModel.deleteReward().observe(this,{
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(this,"Something wrong",Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        })
    }

    /**
     * AlertBox calls this when the user confirms the "Delete reward from product" alert.
     */
    override fun onPositiveClick() {
        deleteReward()
    }
}
