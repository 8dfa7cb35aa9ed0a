/*
 * Stand-in for the K4L video trimmer view (not served): a note and two buttons instead of its
 * timeline. "Save" cuts the MP4 to the range it holds, from the start to the maximum duration (the
 * whole video when shorter), with the served isoparser, writes the cut to a new file in the app's
 * cache folder and hands that file's Uri to getResult; "Cancel" calls cancelAction.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        note.setText("Save keeps the start of the video, up to the maximum length.");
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

    /** The longest video that Save keeps, in seconds. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    private void save() {
        if (listener == null) return;
        try {
            listener.getResult(Uri.fromFile(cut()));
        } catch (IOException | RuntimeException e) {
            note.setText("This video cannot be cut: " + e.getMessage());
        }
    }

    /** Each track keeps its samples that end within the maximum duration. */
    private File cut() throws IOException {
        Movie cut = new Movie();
        for (Track track : MovieCreator.build(videoUri.getPath()).getTracks()) {
            long[] durations = track.getSampleDurations();
            long limit = maxDuration * track.getTrackMetaData().getTimescale();
            long time = 0;
            int samples = 0;
            while (samples < durations.length && time + durations[samples] <= limit) {
                time += durations[samples++];
            }
            cut.addTrack(new CroppedTrack(track, 0, samples));
        }
        File out = new File(getContext().getCacheDir(), "trimmed-" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            new DefaultMp4Builder().build(cut).writeContainer(stream.getChannel());
        }
        return out;
    }
}
