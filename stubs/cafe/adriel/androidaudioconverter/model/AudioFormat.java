/*
 * Stand-in for AndroidAudioConverter (an FFmpeg-based codec, not served and not rebuilt here):
 * see AndroidAudioConverter.
 */
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    AAC;

    /** The file extension of the format. */
    public String getFormat() {
        return "aac";
    }
}
