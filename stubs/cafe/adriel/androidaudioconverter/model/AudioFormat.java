/*
 * Stand-in for AndroidAudioConverter (an FFmpeg codec for Android, not served, handing on to JAVE):
 * see AndroidAudioConverter.
 */
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    AAC;

    /** The file extension of the format. */
    public String getFormat() {
        // Fixed to aac; the library's enum has more formats, each giving its own extension.
        return "aac";
    }
}
