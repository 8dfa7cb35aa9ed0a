/*
 * Stand-in for AndroidAudioConverter (an FFmpeg-based codec, not served and not rebuilt here):
 * see AndroidAudioConverter.
 */
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
