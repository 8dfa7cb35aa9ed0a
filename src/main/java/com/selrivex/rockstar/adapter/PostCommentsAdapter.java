/*
 * Shows a post's comments in a RecyclerView, with an input row pinned at position 0 and each
 * CommentDO shifted down one place. getItemViewType marks the input row as type 2 and comment rows
 * as type 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it,
 * reading comments through getItem. Text submitted from the input row is trimmed and passed to the
 * Callback given at construction. setList swaps the backing list and redraws every row.
 */
package com.selrivex.rockstar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.common.utils.DateUtils;
import com.selrivex.rockstar.R;
import com.selrivex.rockstar.network.nosql.CommentDO;

import java.util.List;

public class PostCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private Callback callback;
    private List<CommentDO> list;

    public PostCommentsAdapter(Context context, List<CommentDO> list, Callback callback) {
        mContext = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 1 or 2, but getItemViewType only yields those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new ViewHolderComment(LayoutInflater.from(mContext).inflate(R.layout.item_post_comment, parent, false));
                break;
            case 2:
                viewHolder = new ViewHolderNewComment(LayoutInflater.from(mContext).inflate(R.layout.item_post_new_comment, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ViewHolderComment viewHolderComment = (ViewHolderComment) holder;
                // Position p shows list element p - 1, so position 3 shows the comment at index 2.
                CommentDO item = getItem(position);

                String timeAgo = DateUtils.INSTANCE.getTimeAgo(item.timestamp());
                viewHolderComment.tvNameDate.setText(item.getUserName() + " | " + timeAgo);
                viewHolderComment.tvComment.setText(item.getComment());
                break;
            case 2:
                ViewHolderNewComment holderNewComment = (ViewHolderNewComment) holder;
                // A new listener is set on each bind, replacing any left from the holder's earlier
                // use.
                holderNewComment.btnAddComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment = holderNewComment.etComment.getText().toString().trim();
                        // Trimming first means input of only spaces counts as empty and shows the
                        // toast instead of being sent.
                        if (comment.length() > 0) {
                            // The field is cleared before the callback runs, so the callback
                            // cannot read the typed text back from it.
                            holderNewComment.etComment.setText("");
                            onCommentSubmitClick(comment);
                        } else
                            Toast.makeText(mContext, mContext.getString(R.string.type_comment), Toast.LENGTH_LONG).show();

                    }
                });
                break;
        }
    }

    private void onCommentSubmitClick(String comment) {
        callback.onCommentSubmitClicked(comment);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 2 : 1;
    }

    /**
     * Maps an adapter position to list index position - 1, or returns null when the list is null
     * or too short; only comment rows, at positions 1 and up, call it.
     */
    public CommentDO getItem(int position) {
        if (list != null && list.size() > position - 1)
            return list.get(position - 1);
        else
            return null;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the input, so a null or empty list still shows it, and three
        // comments give four rows.
        return list != null ? list.size() + 1 : 1;
    }

    public void setList(List<CommentDO> list) {
        this.list = list;
        // Rebinds every row, the input row included, since no finer change is reported.
        notifyDataSetChanged();
    }

    class ViewHolderComment extends RecyclerView.ViewHolder {

        final TextView tvNameDate;
        final TextView tvComment;

        ViewHolderComment(View view) {
            super(view);
            tvNameDate = view.findViewById(R.id.tv_username_date);
            tvComment = view.findViewById(R.id.tv_comment);
        }
    }

    static class ViewHolderNewComment extends RecyclerView.ViewHolder {

        final EditText etComment;
        final View btnAddComment;

        ViewHolderNewComment(View view) {
            super(view);
            etComment = view.findViewById(R.id.et_comment);
            btnAddComment = view.findViewById(R.id.btn_add_comment);
        }
    }

    /**
     * Receives the trimmed, non-empty text from the input row's button.
     */
    public interface Callback {
        void onCommentSubmitClicked(String comment);
    }

}
