/*
 * Final step of building a post: it plays the recorded video and lets the user edit hashtags,
 * tagged followers, categories, a viewer setting and a sharing target before posting. All state
 * lives in the activity-scoped PostVM, mainly postDO. setData copies that state into the views,
 * and saveData copies the views back into it, both when Post is tapped and in onPause, so edits
 * survive the view being rebuilt. The Post button saves the view state, requires at least one
 * category, then calls postVM.save().
 */
package com.selrivex.rockstar.fragments.post

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.FragPostStepFinalBinding
import com.selrivex.rockstar.enums.CategoryEnum
import com.selrivex.rockstar.extensions.selectedList
import com.selrivex.rockstar.extensions.setList
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.vm.PostVM
import com.pchmn.materialchips.ChipsInput
import com.pchmn.materialchips.model.ChipInterface
import java.io.File

class NewPostFinalFragment : BaseFragment() {

    private lateinit var binding: FragPostStepFinalBinding
    private lateinit var postVM: PostVM

    override fun initVM() {
        // The ViewModel is taken from the activity rather than the fragment, so the same PostVM
        // and postDO are shared with any other fragment of that activity; onCreateView reads
        // postVM, so this must have run first.
        postVM = ViewModelProviders.of(requireActivity()).get(PostVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_post_step_final, container, false)
        // Assigning postVM to the layout's data variable is what lets the layout's bindings read
        // the post state.
        binding.data = postVM

        setData()
        setHasOptionsMenu(true)
        return binding.root
    }

    private fun setData() {
        binding.video.setAutoPlay(true)
        binding.video.setPlayLoop(false)
        // videoURL is treated as a local file path, not a remote URL.
        binding.video.setVideoURI(Uri.fromFile(File(postVM.postDO.videoURL)))
        binding.ivInsta.setOnClickListener { view -> selectSocialSharing(view) }
        binding.ivWhatsapp.setOnClickListener { view -> selectSocialSharing(view) }


        binding.ciFollowers.setList(postVM.postDO.followerList)
        binding.ciHashtags.setList(postVM.postDO.hashTagList)
        // The follower input is given DataHolder.followers as its filterable source, while
        // ciHashtags gets no such list and builds chips only from typed text.
        binding.ciFollowers.setFilterableList(DataHolder.followers)

        /**
         * Setting text listener to auto add chips on typing ' '
         */
        binding.ciHashtags.addChipsListener(object : ChipsInput.ChipsListener {
            override fun onTextChanged(text: CharSequence?) {
                if (text.isNullOrEmpty())
                    return
                // A trailing space ends a tag: typing "Rock " trims to "Rock" and adds a chip
                // labelled "#Rock" with "rock" as its second value. Clearing the text afterwards
                // fires onTextChanged again with empty text, which returns early.
                if (text.endsWith(" ")) {
                    val s = text.trim().toString()

                    binding.ciHashtags.addChip("#$s", s.lowercase())
                    binding.ciHashtags.editText?.setText("")
                }
            }

            override fun onChipRemoved(chip: ChipInterface?, newSize: Int) {

            }

            override fun onChipAdded(chip: ChipInterface?, newSize: Int) {

            }

        })

        // The caption gets focus after a 100 ms delay on this thread's looper instead of at once
        // during view creation.
        Handler().postDelayed({
            binding.etCaption.requestFocus()
        }, 100)

        // Checkboxes are restored before maxCategories installs its listeners, so this restore
        // never runs the limit check or shows its toast.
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
        // viewers holds a spinner position index, the same value saveData reads back from
        // selectedItemPosition.
        binding.spViewers.setSelection(postVM.postDO.viewers)


        /**
         * Restore the previously selected sharing target: it is cleared first, so the tap below
         * selects it again rather than toggling it off
         */
        when (postVM.sharedOn.also { postVM.sharedOn = 0 }) {
            R.id.iv_insta -> selectSocialSharing(binding.ivInsta)
            R.id.iv_whatsapp -> selectSocialSharing(binding.ivWhatsapp)
        }

        /**
         * on post button click
         */

        binding.btnPost.setOnClickListener {
            // Saving first means the empty-category check below sees the checkboxes as they are
            // now, not as they were last saved.
            saveData()

            if (postVM.postDO.categoryList.isEmpty())
                makeToast(getString(R.string.error_cat))
            else
                postVM.save()
        }

        /**
         * Limiting max 2 category selection
         */
        maxCategories(listOf<CheckBox>(binding.cbRomantic, binding.cbDrama, binding.cbScary,
                binding.cbRockstar, binding.cbReligious, binding.cbKids, binding.cbDance,
                binding.cbOther, binding.cbMusic, binding.cbMimicry, binding.cbComedy))
    }


    private fun maxCategories(checkBoxList: List<CheckBox>) {
        for (checkBox in checkBoxList) {
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The count is taken after the change, so checking a third box gives 3 and
                    // that box is unchecked. Unchecking it fires this listener again with
                    // isChecked false, which does nothing.
                    val count = checkBoxList.count { it.isChecked }
                    if (count > 2) {
                        buttonView?.isChecked = false
                        makeToast("You can select Maximum 2 categories")
                    }
                }
            }

        }
    }


    /**
     * Dims all sharing targets and highlights the newly selected one
     */
    private fun selectSocialSharing(view: View) {
        binding.ivInsta.alpha = 0.3f
        binding.ivWhatsapp.alpha = 0.3f
        // Tapping the target that is already selected clears postVM.sharedOn and leaves both icons
        // dimmed. Any other tap records the new id and highlights only that icon.
        if (postVM.sharedOn != view.id) {
            postVM.sharedOn = view.id
            view.alpha = 1f
        } else {
            postVM.sharedOn = 0
        }

    }

    private fun saveData() {
        postVM.postDO.hashTagList = binding.ciHashtags.selectedList()
        postVM.postDO.followerList = binding.ciFollowers.selectedList()


        // The list is rebuilt from the checkboxes on every call, so unchecked categories are
        // dropped and repeated calls add no duplicates.
        postVM.postDO.categoryList.clear()
        if (binding.cbComedy.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.C.name)
        if (binding.cbMimicry.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.M.name)
        if (binding.cbRockstar.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.ROCKSTAR.name)
        if (binding.cbMusic.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.MUSIC.name)
        if (binding.cbOther.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.OTHER.name)
        if (binding.cbDrama.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.DRAMA.name)
        if (binding.cbDance.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.Dance.name)
        if (binding.cbScary.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.SCARY.name)
        if (binding.cbRomantic.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.ROMANTIC.name)
        if (binding.cbKids.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.KIDS.name)
        if (binding.cbReligious.isChecked)
            postVM.postDO.categoryList.add(CategoryEnum.Religious.name)

        postVM.postDO.viewers = binding.spViewers.selectedItemPosition


        // A song id already on the post is kept; only an empty one is filled from the music
        // LiveData, and if no music is set both fields become empty strings.
        if (postVM.postDO.songId.isEmpty()) {
            val music = postVM.music.value

            postVM.postDO.songId = music?.id ?: ""
            postVM.postDO.credits = music?.credits ?: ""
        }
    }


    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the user's edits in the shared postDO, which setData reads again
        // when the view is next created.
        saveData()
        binding.video.pause()
    }
}
