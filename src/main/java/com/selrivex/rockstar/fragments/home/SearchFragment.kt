/*
 * Lets the user type a query and shows the results in tabbed pages, passing searches and resets to
 * the MainVM that the hosting activity shares with sibling fragments. Pressing the keyboard's
 * search key and tapping the search button both end in the same click handler. That handler hides
 * the keyboard, rejects empty text with a toast, and otherwise calls mainVM.search. The clear
 * button empties the field and resets the view model to its default data. The listeners use
 * mainVM, so initVM has to have run before any of them fires.
 */
package com.selrivex.rockstar.fragments.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.common.utils.UIUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.SearchAdapter
import com.selrivex.rockstar.databinding.FragSearchBinding
import com.selrivex.rockstar.vm.MainVM

class SearchFragment : BaseFragment() {

    private lateinit var binding: FragSearchBinding

    private lateinit var mainVM: MainVM
    private var query: String? = null


    override fun initVM() {

        // Scoping to the activity returns the same MainVM instance that other fragments of this
        // activity get, so search results reach them.
        mainVM = ViewModelProviders.of(activity!!).get(MainVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.frag_search, container, false)
        setData()
        return binding.root
    }

    private fun setData() {
        binding.etQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Sending the key through performClick means empty-query checks live in one place.
                binding.tvSearch.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // A null sequence counts as length 0, so the clear button is hidden both for empty
                // and for null text.
                if (s?.let { it.length } ?: 0 > 0) {
                    binding.tvClear.show()
                } else binding.tvClear.hide()
            }
        })
        binding.tvClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the clear button.
            binding.etQuery.setText("")
            mainVM.setDataDefault()
            query = null
        }

        binding.viewPager.adapter = SearchAdapter(childFragmentManager)
        // Up to three pages on each side of the current one stay alive, so switching tabs does not
        // recreate their fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabs.setupWithViewPager(binding.viewPager)


        binding.tvSearch.setOnClickListener {
            UIUtils.hideSoftKeyboard(getActivity()!!);
            val s = binding.etQuery.text.toString()
            if (s.isEmpty()) {
                makeToast(getString(R.string.search_empty_error))
                return@setOnClickListener
            }
            mainVM.search(s)
        }

        // Scrolls the content back to its top whenever the view is built.
        binding.scrollView.fullScroll(View.FOCUS_UP);

    }

}
