/*
 * Stand-in for AndroidAudioConverter (an FFmpeg-based codec, not served and not rebuilt here): it
 * cannot convert audio. An input that already is AAC in ADTS frames is copied beside it under the
 * target name (same path, extension .aac) and reported as a success; any other input is answered
 * with onFailure saying that conversion is not available. The callback runs on the calling thread.
 */
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AndroidAudioConverter {
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        try {
            if (!isAdts(audioFile)) {
                callback.onFailure(new IOException("Audio conversion is not available in this build: "
                        + audioFile + " is not AAC (ADTS)"));
                return;
            }
            String name = audioFile.getName();
            int dot = name.lastIndexOf('.');
            File converted = new File(audioFile.getParentFile(),
                    (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
            if (!converted.equals(audioFile)) {
                Files.copy(audioFile.toPath(), converted.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            callback.onSuccess(converted);
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }

    /** ADTS frames start with the 12-bit sync word 0xFFF followed by layer bits 00. */
    private static boolean isAdts(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            int first = in.read();
            int second = in.read();
            return first == 0xFF && second >= 0 && (second & 0xF6) == 0xF0;
        }
    }
}
