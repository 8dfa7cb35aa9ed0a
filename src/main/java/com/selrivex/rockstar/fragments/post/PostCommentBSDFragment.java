/*
 * Shows one post's comments in a bottom sheet and lets the user post a new one. onCreateView
 * recovers the post if needed, builds the list with an adapter over the commentDOS list, then asks
 * DataProviderImp for the post's comments. A successful response fills that list in reversed order
 * and refreshes the adapter. Submitting a comment sends it and closes the sheet at once, then
 * closes the passed-in dialog when the send call answers.
 */
package com.selrivex.rockstar.fragments.post;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.common.communicator.DataResponse;
import com.selrivex.common.communicator.DataSource;
import com.selrivex.common.utils.UIUtils;
import com.selrivex.rockstar.R;
import com.selrivex.rockstar.adapter.PostCommentsAdapter;
import com.selrivex.rockstar.network.nosql.CommentDO;
import com.selrivex.rockstar.network.nosql.PostDO;
import com.selrivex.rockstar.repo.DataProviderImp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom sheet listing one post's comments. The post is also kept in the arguments, so it is read
 * back if the system recreates the fragment; the listener is a plain field set in getInstance and
 * is null then.
 */
public class PostCommentBSDFragment extends BottomSheetDialogFragment
        implements PostCommentsAdapter.Callback {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private PostCommentsAdapter postCommentsAdapter;
    /**
     * Filled only by the comments request and handed to the adapter in setData.
     */
    private List<CommentDO> commentDOS = new ArrayList<>();
    private PostDO currPost;
    private DialogInterface listener;

    public static PostCommentBSDFragment getInstance(PostDO pdo,
                                                     DialogInterface dialogInterface) {
        PostCommentBSDFragment bsdFragment = new PostCommentBSDFragment();
        bsdFragment.currPost = pdo;
        bsdFragment.listener = dialogInterface;
        Bundle args = new Bundle();
        args.putSerializable("POST", pdo);
        bsdFragment.setArguments(args);
        return bsdFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_comments, container, false);
        // currPost is set only by getInstance, so after the system recreates the fragment it is
        // null and comes back from the "POST" argument.
        if (currPost == null && getArguments() != null) {
            currPost = (PostDO) getArguments().getSerializable("POST");
        }
        // initViews must run before getData, because the response callback uses progressBar and
        // postCommentsAdapter, which exist only once initViews has run.
        initViews(v);
        getData();
        return v;
    }

    private void getData() {
        if (currPost != null) {
            fetchCurrentVideoComments(currPost);
        }
    }

    private void fetchCurrentVideoComments(PostDO pdo) {
        // Cleared before the request so a repeated fetch does not keep earlier comments beside the
        // new ones.
        commentDOS.clear();
        DataProviderImp.INSTANCE.getComments(pdo.getId(), new DataResponse.Listener<List<CommentDO>>() {
            @Override
            public void onResponse(DataSource<List<CommentDO>> response) {
                if (response.isSuccess()) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccess()) {
                        commentDOS.addAll(response.getData());
                        // setData(false) reverses the whole list, so a response of [c1, c2, c3] is
                        // shown as [c3, c2, c1].
                        setData(false);
                    } else {
                        UIUtils.INSTANCE.makeToast(getContext(), R.string.no_comments);
                    }
                    postCommentsAdapter.notifyDataSetChanged();
                } else {
                    progressBar.setVisibility(View.GONE);
                    // On failure the list is emptied before the refresh, so the sheet shows no
                    // rows.
                    commentDOS.clear();
                    UIUtils.INSTANCE.makeToast(getContext(), R.string.no_comments);
                    postCommentsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * With addToTop false the list is reversed in place, and with true its order is kept. The
     * adapter is created on the first call and given the list through setList on later calls.
     */
    private void setData(boolean addToTop) {
        if (!addToTop) {
            Collections.reverse(commentDOS);
        }
        if (postCommentsAdapter == null) {
            postCommentsAdapter = new PostCommentsAdapter(getContext(), commentDOS, this);
            recyclerView.setAdapter(postCommentsAdapter);
        } else {
            postCommentsAdapter.setList(commentDOS);
        }
    }

    private void initViews(View v) {
        recyclerView = v.findViewById(R.id.rec_comments);
        progressBar = v.findViewById(R.id.progress_bar);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp4);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The list is still empty here, so this only creates and attaches the adapter before any
        // data arrives.
        setData(false);
    }

    @Override
    public void onCommentSubmitClicked(String comment) {
        CommentDO cdo = new CommentDO();
        cdo.setComment(comment);
        // The author fields come from the user held by DataProviderImp, and the post fields tie
        // the comment to currPost and its creator.
        cdo.setUserId(DataProviderImp.INSTANCE.getUser().getId());
        cdo.setUserName(DataProviderImp.INSTANCE.getUser().name());
        cdo.setPostId(currPost.getId());
        cdo.setPostTitle(currPost.getCaption());
        cdo.setUserPostId(currPost.getCreatedBy());
        // The callback closes the passed-in dialog, if one was given, whatever the send result.
        // The sheet itself is dismissed below without waiting for it.
        DataProviderImp.INSTANCE.addNewComment(cdo, new DataResponse.Listener<Boolean>() {
            @Override
            public void onResponse(DataSource<Boolean> response) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        dismiss();
    }
}
