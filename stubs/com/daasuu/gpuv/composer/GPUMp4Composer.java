/*
 * Stand-in for GPUVideo-android's GPUMp4Composer (not served; a GL and codec renderer, not rebuilt
 * here): it cannot filter, resize or re-encode video. start() copies the source file to the
 * destination unchanged on a background thread, then reports onProgress(1.0) and onCompleted(),
 * or onFailed(e) when the copy fails. Size, bitrate, mute and filter are kept but not applied.
 */
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class GPUMp4Composer {
    private final String srcPath;
    private final String destPath;
    private int width;
    private int height;
    private int bitrate;
    private boolean mute;
    private GlFilter filter;
    private Listener listener;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GPUMp4Composer videoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public GPUMp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        new Thread(() -> {
            try {
                File dest = new File(destPath);
                if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                Files.copy(new File(srcPath).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                if (listener != null) listener.onFailed(e);
                return;
            }
            if (listener != null) {
                listener.onProgress(1.0);
                listener.onCompleted();
            }
        }, "GPUMp4Composer").start();
        // Unlike the library, this stub has no cancel(), so onCanceled is never called.
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
