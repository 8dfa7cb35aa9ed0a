/*
 * Stand-in for AndroidAudioConverter (an FFmpeg codec for Android, not served, handing on to JAVE):
 * see AndroidAudioConverter.
 */
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
