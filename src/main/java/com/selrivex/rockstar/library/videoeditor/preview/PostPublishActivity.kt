/*
 * Lets the user caption, tag, categorise and post a recorded video. The video and thumbnail paths
 * and the caption arrive as intent extras, and PostVM holds the post being built in postDO.
 * onCreate copies the extras into postDO, then setData fills the form from postDO and wires the
 * listeners. saveData copies the form back into postDO, both when Post is tapped and in onPause,
 * so a recreated activity finds its earlier choices in the view model. The outcome of
 * postVM.save() comes back only through the postVM.result observer.
 */
package com.selrivex.rockstar.library.videoeditor.preview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.makeToast
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.databinding.ActivityPostPublishBinding
import com.selrivex.rockstar.enums.CategoryEnum
import com.selrivex.rockstar.extensions.selectedList
import com.selrivex.rockstar.extensions.setList
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.vm.PostVM
import com.pchmn.materialchips.ChipsInput
import com.pchmn.materialchips.model.ChipInterface
import java.io.File

class PostPublishActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPostPublishBinding

    private lateinit var postVM: PostVM
    private var mVideoPath: String? = ""
    private var mThumbnailPath: String? = ""
    private var mDesc: String? = ""
    private var mIsUpload: Boolean = false
    private var mRatio: Float = 0f

    companion object {
        @JvmField
        var KEY_UPLOAD_VIDEO = "video_path"
        @JvmField
        var KEY_UPLOAD_THUMBNAIL = "video_thumbnail"
        @JvmField
        var KEY_UPLOAD_DESC = "video_desc"
        @JvmField
        var KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_publish)
        postVM = ViewModelProviders.of(this).get(PostVM::class.java)
        binding.data = postVM
        // getStringExtra gives null for a missing key, and the !! on the next lines then throws,
        // so a caller must always pass both the video and thumbnail paths.
        mVideoPath = intent.getStringExtra(KEY_UPLOAD_VIDEO)
        mThumbnailPath = intent.getStringExtra(KEY_UPLOAD_THUMBNAIL)
        mRatio = intent.getFloatExtra(KEY_PARAM_VIDEO_RATIO, 0f)
        // These URL fields are overwritten on every creation, while the other postDO fields keep
        // what saveData stored before recreation.
        postVM.postDO.thumbnailURL = mThumbnailPath!!
        postVM.postDO.videoURL = mVideoPath!!
        mDesc = intent.getStringExtra(KEY_UPLOAD_DESC)

        // A null description leaves the caption empty.
        binding.etCaption.setText(mDesc)

        setData()
    }

    private fun setData() {

        binding.video.setAutoPlay(true)
        binding.video.setPlayLoop(false)
        // videoURL holds a local file path here, so it is wrapped as a file URI rather than parsed
        // as a URL.
        binding.video.setVideoURI(Uri.fromFile(File(postVM.postDO.videoURL)))

        binding.ivInsta.setOnClickListener { selectSocialSharing(it) }
        binding.ivWhatsapp.setOnClickListener { selectSocialSharing(it) }

        // Refills the chips from the lists saveData last stored, so picks survive recreation.
        binding.ciFollowers.setList(postVM.postDO.followerList)
        binding.ciHashtags.setList(postVM.postDO.hashTagList)

        // On success the progress bar is hidden, MainActivity is opened and this screen finishes.
        // On failure the spinner is hidden and the message is shown.
        postVM.result.observe(this, Observer<DataSource<PostDO>> { source ->
            if (source.isSuccess) {
                binding.progressBar.visibility = View.GONE
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                makeToast( getString(R.string.post_success))
            } else {
                binding.progressBar.visibility = View.GONE
                makeToast(source.msg)
            }
        })
        // DataHolder.followers is the list the follower chips can be picked from.
        binding.ciFollowers.setFilterableList(DataHolder.followers)

        binding.ciHashtags.addChipsListener(object : ChipsInput.ChipsListener {

            // A trailing space turns the typed text into a hashtag chip
            override fun onTextChanged(text: CharSequence?) {
                // Clearing the edit text below fires this callback again with empty text, and this
                // early return stops that second call from adding a chip.
                if (text == null || text.isEmpty()) {
                    return
                }
                // Example: typing "Fun " adds a chip labelled "#Fun" with "fun" as its second
                // value, then empties the field for the next tag.
                if (text.endsWith(" ")) {
                    text.trim().toString().let {
                        binding.ciHashtags.addChip("#$it", it.lowercase())
                        binding.ciHashtags.getEditText().setText("")
                    }
                }
            }

            override fun onChipAdded(chip: ChipInterface, newSize: Int) {}

            override fun onChipRemoved(chip: ChipInterface, newSize: Int) {}
        })

        // Handler() is bound to the main looper here, so the caption gets focus about 100 ms after
        // onCreate returns.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                binding.etCaption.requestFocus()
            }
        }, 100)

        // These boxes are set before maxCategories attaches its listeners, so restoring them
        // triggers no cap toast.
        binding.cbComedy.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.C.name)
        binding.cbMimicry.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.M.name)
        binding.cbRockstar.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.ROCKSTAR.name)
        binding.cbMusic.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.MUSIC.name)
        binding.cbOther.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.OTHER.name)
        binding.cbDrama.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.DRAMA.name)
        binding.cbDance.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.Dance.name)
        binding.cbKids.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.KIDS.name)
        binding.cbReligious.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.Religious.name)
        binding.cbScary.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.SCARY.name)
        binding.cbRomantic.isChecked = postVM.postDO.categoryList.contains(CategoryEnum.ROMANTIC.name)
        // viewers holds the spinner's item position, not a label, and saveData writes the same
        // position back.
        binding.spViewers.setSelection(postVM.postDO.viewers)

        // The icons' click listeners are not involved here. The saved sharedOn is cleared first,
        // so selectSocialSharing lights the matching icon again rather than toggling it off.
        when (postVM.sharedOn.also { postVM.sharedOn = 0 }) {
            R.id.iv_insta -> {
                selectSocialSharing(binding.ivInsta)
            }
            R.id.iv_whatsapp -> {
                selectSocialSharing(binding.ivWhatsapp)
            }
            else -> {
            }
        }
        // The spinner is shown before the category check. On an empty list it is hidden again with
        // the error toast.
        binding.btnPost.setOnClickListener {
            // saveData runs first so the empty check reads the boxes as they are now, not a stale
            // list.
            saveData()
            binding.progressBar.visibility = View.VISIBLE
            if (postVM.postDO.categoryList.isEmpty()) {
                binding.progressBar.visibility = View.GONE
                makeToast(getString(R.string.error_cat))
            } else {
                // No result is handled here; the observer registered above reacts when save
                // finishes.
                postVM.save()
            }
        }

        // The order of this list does not matter, since only the number of checked boxes is used.
        maxCategories(
                listOf(
                        binding.cbComedy,
                        binding.cbMimicry,
                        binding.cbMusic,
                        binding.cbOther,
                        binding.cbRockstar,
                        binding.cbDrama,
                        binding.cbDance,
                        binding.cbKids,
                        binding.cbReligious,
                        binding.cbScary,
                        binding.cbRomantic
                )
        )


    }

    /**
     * Caps the checked boxes in the list at two. When a box is checked, the count already includes
     * it. So any count above 2 means two other boxes were on, and the new one is turned back off.
     * Boxes turned on in code before these listeners are attached are not checked against the cap.
     */
    private fun maxCategories(checkBoxList: List<CheckBox>) {
        for (checkBox in checkBoxList) {
            checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
                if (checked) {
                    // Example: with Comedy and Music on, checking Drama gives a count of 3, so
                    // Drama is unchecked. That unchecking fires this listener again with checked
                    // false, which does nothing.
                    val count = checkBoxList.count { it.isChecked }
                    if (count > 2) {
                        compoundButton.isChecked = false
                        makeToast("You can select Maximum 2 categories")
                    }
                }
            }
        }
    }

    /**
     * Dims both icons, then lights the tapped one only if it was not the current choice. Tapping
     * the selected icon again leaves both dimmed and clears sharedOn, so the next tap on that icon
     * lights it again.
     */
    private fun selectSocialSharing(view: View) {
        // 0.3 marks an icon as unselected and 1 as selected.
        binding.ivInsta.alpha = 0.3f
        binding.ivWhatsapp.alpha = 0.3f
        if (postVM.sharedOn != view.id) {
            postVM.sharedOn = view.id
            view.alpha = 1F
        } else {
            postVM.sharedOn = 0
        }
    }

    private fun saveData() {
        // Chips and categories are rebuilt from the current UI each time rather than merged with
        // older values.
        postVM.postDO.hashTagList = binding.ciHashtags.selectedList()
        postVM.postDO.followerList = binding.ciFollowers.selectedList()
        // Clearing first means boxes turned off since the last save are dropped. The list follows
        // the order of the checks below, so Kids plus Comedy gives [C, KIDS].
        postVM.postDO.categoryList.clear()
        if (binding.cbComedy.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.C.name)
        }
        if (binding.cbMimicry.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.M.name)
        }
        if (binding.cbRockstar.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.ROCKSTAR.name)
        }
        if (binding.cbMusic.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.MUSIC.name)
        }
        if (binding.cbOther.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.OTHER.name)
        }
        if (binding.cbDrama.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.DRAMA.name)
        }
        if (binding.cbDance.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.Dance.name)
        }
        if (binding.cbScary.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.SCARY.name)
        }
        if (binding.cbRomantic.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.ROMANTIC.name)
        }
        if (binding.cbKids.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.KIDS.name)
        }
        if (binding.cbReligious.isChecked) {
            postVM.postDO.categoryList.add(CategoryEnum.Religious.name)
        }

        postVM.postDO.viewers = binding.spViewers.selectedItemPosition
        // A song already set on the post is kept. Otherwise the chosen music fills songId and
        // credits, or both become empty strings if no music is set.
        if (postVM.postDO.songId.isEmpty()) {
            postVM.postDO.songId = postVM.music.value?.id ?: ""
            postVM.postDO.credits = postVM.music.value?.credits ?: ""
        }
    }

    /**
     * Saving on pause keeps the form in postVM when the activity is recreated. Saving also runs on
     * leaving the screen after a successful post, since finish() leads to onPause.
     */
    override fun onPause() {
        super.onPause()
        saveData()
        binding.video.pause()
    }
}
