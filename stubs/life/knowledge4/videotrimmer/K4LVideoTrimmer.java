/*
 * Stand-in for the K4L video trimmer view (not served; a video editing view, not rebuilt here): it
 * cannot cut video. It shows a note and two buttons. "Save" hands the input Uri back through
 * getResult when the video is within the maximum duration, else it says the video is too long;
 * "Cancel" calls cancelAction.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {
    private final TextView note;
    private Uri videoUri;
    /** In seconds. */
    private int maxDuration;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        note = new TextView(context);
        note.setText("Videos cannot be trimmed here: Save keeps a video that is short enough.");
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.cancelAction();
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        column.addView(note);
        column.addView(cancel);
        column.addView(save);
        addView(column);
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
    }

    /** The longest video that Save accepts, in seconds. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    private void save() {
        if (listener == null) return;
        if (durationMs() <= maxDuration * 1000L) {
            listener.getResult(videoUri);
        } else {
            note.setText("This video is longer than " + maxDuration + " s and cannot be cut here: pick a shorter one.");
        }
    }

    /** 0 when the duration cannot be read. */
    private long durationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
