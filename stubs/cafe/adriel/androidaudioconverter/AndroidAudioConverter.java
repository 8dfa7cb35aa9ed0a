/*
 * Stand-in for AndroidAudioConverter (an FFmpeg codec for Android, not served): it hands the work
 * on to the served JAVE (FFmpeg for the JVM). The input is encoded to AAC in ADTS frames beside it
 * under the target name (same path, extension of the format); any failure goes to onFailure. The
 * callback runs on the calling thread.
 */
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;

import ws.schild.jave.Encoder;
import ws.schild.jave.MultimediaObject;
import ws.schild.jave.encode.AudioAttributes;
import ws.schild.jave.encode.EncodingAttributes;

public class AndroidAudioConverter {
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static AndroidAudioConverter with(Context context) {
        // The context is ignored here; the library keeps it to run its FFmpeg binary.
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
        String name = audioFile.getName();
        int dot = name.lastIndexOf('.');
        File converted = new File(audioFile.getParentFile(),
                (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
        AudioAttributes audio = new AudioAttributes();
        audio.setCodec("aac");
        EncodingAttributes attributes = new EncodingAttributes();
        attributes.setOutputFormat("adts");
        attributes.setAudioAttributes(audio);
        try {
            new Encoder().encode(new MultimediaObject(audioFile), converted, attributes);
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(converted);
    }
}
