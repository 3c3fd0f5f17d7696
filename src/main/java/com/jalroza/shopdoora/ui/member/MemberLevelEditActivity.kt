/*
 * Lets a user add a new member level or edit an existing one: its name, its point range, an icon
 * picked from a server-supplied list and a header colour. onCreate reads the mode from the
 * launching intent, attaches listeners, then loads the icon list; in EDIT mode the level's details
 * are fetched only after that list arrives, so the current icon can be found in it. Text watchers
 * and the colour picker write each edit into MemberViewModel, which holds the form state. The save
 * button checks that state and then calls create or update, closing the screen when the server
 * reports success.
 */
package com.jalroza.shopdoora.ui.member

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityMemberLevelEditBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.adapter.MemberLevelIconAdapter
import com.jalroza.shopdoora.ui.member.data.MemberViewModel
import com.jalroza.shopdoora.ui.member.model.LevelIcon
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.showLog

class MemberLevelEditActivity : AppCompatActivity(), MemberLevelIconAdapter.ItemClickListener {

    /**
     * Set from the intent's "Mode" value; only "ADD" and "EDIT" select a branch in setupView, the
     * save handler and the icon-list handler.
     */
    private var mode = "Add"
    private lateinit var binding: ActivityMemberLevelEditBinding
    private var memberLevelData: MemberLevel? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var memberLevelIconAdapter: MemberLevelIconAdapter
    /**
     * Holds the same list as viewModel.memberLevelIconList once the adapter is built; onItemClick
     * indexes into it by the adapter position.
     */
    var dataList: List<LevelIcon> = listOf()

    private val viewModel: MemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberLevelEditBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)
        // Must run before loadData, because the icon-list handler branches on mode and EDIT needs
        // viewModel.levelId set before the detail request.
        getBundleData()
        setupClickEvents()
        // Watchers are attached before any data loads, so the setText calls in setupView also pass
        // the loaded values back into the view model.
        setupInputEvents()
        loadData()
    }

    /**
     * Requires a "MemberLevelBundle" extra that contains "Mode"; the !! throws if either is
     * missing. LevelId is read only in EDIT mode.
     */
    private fun getBundleData() {
        val bundle = intent.getBundleExtra("MemberLevelBundle")
        mode = bundle?.getString("Mode")!!
        if (mode == "EDIT") {
            viewModel.levelId = bundle.getInt("LevelId")
        }
    }

    /**
     * Copies the fetched level into the view model. The !! calls throw if the server omits either
     * point value, and a null url becomes the text "null" through toString.
     */
    private fun getData(data: MemberLevel) {
        viewModel.apply {
            viewModel.levelName = data.name
            levelIcon = data.url.toString()
            levelColor = data.bgColor
            levelMinPoint = data.minPoint!!
            levelMaxPoint = data.maxPoint!!
        }
        setupView()
    }

    private fun loadData() {
        getLevelIconList()
    }

    /**
     * In ADD mode only the first icon's image is previewed; viewModel.levelIcon is left as it is
     * until the user taps an icon.
     */
    private fun setupView() {
        if (mode == "ADD") {
            binding.tvTitle.text = "Member Level \u1021\u101e\u1005\u103a\u1011\u100a\u103a\u1037\u101b\u1014\u103a"
            binding.etMinPoint.setText(viewModel.levelMinPoint.toString())
            binding.etMaxPoint.setText(viewModel.levelMaxPoint.toString())

            if (viewModel.memberLevelIconList.isNotEmpty()) {
                Glide.with(this).load(viewModel.memberLevelIconList[0].url)
                    .circleCrop()
                    .placeholder(R.drawable.ic_preview_photo)
                    .into(binding.ivMemberLevel)
            }
        } else if (mode == "EDIT") {
            binding.tvTitle.text = viewModel.levelName

            Glide.with(this).load(viewModel.levelIcon)
                .circleCrop()
                .placeholder(R.drawable.ic_preview_photo)
                .into(binding.ivMemberLevel)

            binding.etLevelName.setText(viewModel.levelName)
            binding.etMinPoint.setText(viewModel.levelMinPoint.toString())
            binding.etMaxPoint.setText(viewModel.levelMaxPoint.toString())
            // These filters are installed only in EDIT mode; the ADD fields keep their default
            // filters.
            binding.etMinPoint.filters = arrayOf<InputFilter>(NumberInputFilter(1, 999999))
            binding.etMaxPoint.filters = arrayOf<InputFilter>(NumberInputFilter(1, 999999))

            // A fixed dark colour is used when the stored colour is empty or cannot be parsed,
            // since Color.parseColor throws on bad input.
            var bgColor = Color.parseColor("#333333")

            if (!viewModel.levelColor.isNullOrEmpty()) {
                try {
                    bgColor = Color.parseColor(viewModel.levelColor)
                } catch (ex: Exception) {
                    showLog(
                        this,
                        "exception : $ex"
                    )
                }
            }
            binding.bgTop.setBackgroundColor(bgColor)
        }
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvColorPicker.setOnClickListener {
            val colorPicker = ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton(
                    "ok"
                ) { dialog, selectedColor, allColors ->
                    changeBackgroundColor(selectedColor)
                }.build()
            colorPicker.show()
        }

        // Checks run in a fixed order and stop at the first failure: name, icon, minimum, maximum,
        // then the range. A blank " " error turns on the field's error state without a message.
        binding.btnSave.setOnClickListener {
            if (viewModel.levelName == null) {
                binding.tilLevelName.error = " "
            } else if (viewModel.levelIcon == "") {
                Toast.makeText(
                    this,
                    "\u1015\u102f\u1036\u1010\u1004\u103a\u101b\u1014\u103a \u101c\u102d\u102f\u1021\u1015\u103a\u101e\u100a\u103a",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (viewModel.levelMinPoint == null || viewModel.levelMinPoint == 0) {
                binding.tilMinPoint.error = " "
            } else if (viewModel.levelMaxPoint == null || viewModel.levelMaxPoint == 0) {
                binding.tilMaxPoint.error = " "
            } else {
                val maxPoint = viewModel.levelMaxPoint!!
                val minPoint = viewModel.levelMinPoint!!
                if (mode == "ADD") {
                    // The maximum must be strictly greater than the minimum: min 100 with max 500
                    // is saved, but min 100 with max 100 is rejected.
                    if (maxPoint > minPoint) {
                        createMemberLevel()
                    } else {
                        Toast.makeText(
                            this,
                            "Point range \u1019\u103e\u102c\u1038\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u101e\u100a\u103a",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (mode == "EDIT") {
                    if (maxPoint > minPoint) {
                        updateMemberLevel()
                    } else {
                        Toast.makeText(
                            this,
                            "Point range \u1019\u103e\u102c\u1038\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u101e\u100a\u103a",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Integer.toHexString writes the full ARGB int, so an opaque red 0xFFFF0000 is stored as
     * "#ffff0000", a form Color.parseColor reads back in EDIT mode.
     */
    private fun changeBackgroundColor(selectedColor: Int) {
        val hex = Integer.toHexString(selectedColor)
        viewModel.levelColor = "#$hex"
        binding.bgTop.setBackgroundColor(selectedColor)
    }

    private fun setupInputEvents() {
        binding.etLevelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clears any error left by a failed save, and stores null for empty text so the save
            // check sees the name as missing.
            override fun afterTextChanged(input: Editable?) {
                binding.tilLevelName.isErrorEnabled = false
                if (!input.isNullOrEmpty()) {
                    viewModel.levelName = input.toString()
                } else {
                    viewModel.levelName = null
                }
            }
        })

        binding.etMinPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilMinPoint.isErrorEnabled = false
                if (!input.isNullOrEmpty()) {
                    // toInt throws NumberFormatException for text that is not a valid Int, such as
                    // a value beyond the Int range.
                    viewModel.levelMinPoint = input.toString().toInt()
                } else {
                    viewModel.levelMinPoint = null
                }
            }
        })

        binding.etMaxPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilMaxPoint.isErrorEnabled = false
                if (!input.isNullOrEmpty()) {
                    viewModel.levelMaxPoint = input.toString().toInt()
                } else {
                    viewModel.levelMaxPoint = null
                }
            }
        })
    }

    private fun setupMemberLevelIconAdapter() {
        val listSize = viewModel.memberLevelIconList.size
        binding.rvLevelIcon.setHasFixedSize(true)
        // Each icon cell is a quarter of the screen width; on a 1080 px wide screen that is 270
        // px.
        val viewWidth = resources.displayMetrics.widthPixels / 4
        dataList = viewModel.memberLevelIconList

        // In edit mode, preselect the icon matching the level's current icon
        var selectedPos = 0
        if (dataList.isNotEmpty()) {
            if (mode == "EDIT") {
                for (i in 0 until listSize) {
                    // If several icons share the level's URL, the last match is selected. With no
                    // match, or in ADD mode, position 0 is selected.
                    if (dataList[i] != null && viewModel.levelIcon == dataList[i].url) {
                        selectedPos = i
                    }
                }
            }
        }

        memberLevelIconAdapter =
            MemberLevelIconAdapter(viewWidth, selectedPos, dataList, listSize, this)
        binding.rvLevelIcon.adapter = memberLevelIconAdapter
    }

    private fun getMemberLevelDetail() {
        // Has no LOADING branch: the dialog shown while the icon list loaded stays up until this
        // result arrives.
        viewModel.getMemberLevelDetail().observe(this, Observer {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // getData already calls setupView, so the view is filled before the adapter is
                    // built on the next lines.
                    getData(it.data as MemberLevel)
                    setupView()
                    setupMemberLevelIconAdapter()
                }
                else -> {
                }
            }
        })
    }

    private fun createMemberLevel() {
        // Each save tap calls createMemberLevel again and observes the LiveData it returns, tied
        // to this activity's lifecycle.
        viewModel.createMemberLevel().observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        Toast.makeText(this, it.data.message, Toast.LENGTH_LONG).show()
                        // Only this exact server message closes the screen; any other message is
                        // shown, and the form stays open.
                        if (it.data.message == "Successfully Added.") {
                            finish()
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun updateMemberLevel() {
        viewModel.updateMemberLevel().observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        Toast.makeText(this, it.data.message, Toast.LENGTH_LONG).show()
                        // As with create, the screen closes only when the message matches this
                        // text exactly.
                        if (it.data.message == "Successfully Updated.") {
                            finish()
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun getLevelIconList() {
        viewModel.getLevelIconList().observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                    // An icon list is needed to choose an icon, so a failure here closes the
                    // screen after showing the error.
                    finish()
                }
                Resource.Status.SUCCESS -> {
                    if (mode == "ADD") {
                        loadingDialog.hideDialog()
                        // Both branches cast the data to ArrayList<LevelIcon>, which fails if the
                        // response holds a different type.
                        viewModel.memberLevelIconList = it.data as ArrayList<LevelIcon>
                        setupView()
                        setupMemberLevelIconAdapter()
                    } else {
                        // The loading dialog stays up until the level detail arrives
                        viewModel.memberLevelIconList = it.data as ArrayList<LevelIcon>
                        getMemberLevelDetail()
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Updates three things at once: the icon URL that will be saved, the preview image and the
     * adapter's highlighted item.
     */
    override fun onItemClick(position: Int) {
        viewModel.levelIcon = dataList[position].url
        Glide.with(this).load(dataList[position].url)
            .circleCrop()
            .into(binding.ivMemberLevel)
        memberLevelIconAdapter.setSelected(position)
    }
}
