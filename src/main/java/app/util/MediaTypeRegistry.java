/*
 * Singleton that builds two lookup tables once, at construction: one maps a file extension to an
 * entry holding a code and a MIME type, the other maps a MIME type to its code. Codes are grouped
 * by tens (1–7, 11–13, 21–26, 31–35, 41–43), and the constructor stores each group's bounds in
 * fields. A holder class creates the instance the first time getInstance is called. Two helpers
 * open a media file with MediaMetadataRetriever: one saves a frame through MediaFiles, the other
 * reads the duration. Both release the retriever in finally.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import apkmanager.stringen.v1.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class MediaTypeRegistry {
    // Type codes by format, grouped by tens (audio, MIDI, video, image, playlist), with each group's first and last code
    private final int mp3Type;
    private final int m4aType;
    private final int wavType;
    private final int amrType;
    private final int awbType;
    private final int wmaType;
    private final int oggType;
    private final int firstAudioType;
    private final int lastAudioType;
    private final int midType;
    private final int smfType;
    private final int imyType;
    private final int firstMidiType;
    private final int lastMidiType;
    private final int mp4Type;
    private final int m4vType;
    private final int threeGppType;
    private final int threeGpp2Type;
    private final int wmvType;
    private final int asfType;
    private final int firstVideoType;
    private final int lastVideoType;
    private final int jpegType;
    private final int gifType;
    private final int pngType;
    private final int bmpType;
    private final int wbmpType;
    private final int firstImageType;
    private final int lastImageType;
    private final int m3uType;
    private final int plsType;
    private final int wplType;
    private final int firstPlaylistType;
    private final int lastPlaylistType;
    /**
     * Raw HashMap from extension string to MediaCodeEntry.
     */
    private final HashMap entryByExtension;
    /**
     * Raw HashMap from MIME string to a boxed Integer code; a MIME type registered twice keeps the
     * later code.
     */
    private final HashMap codeByMimeType;

    private MediaTypeRegistry() {
        Iterator it;
        mp3Type = 1;
        m4aType = 2;
        wavType = 3;
        amrType = 4;
        awbType = 5;
        wmaType = 6;
        oggType = 7;
        firstAudioType = 1;
        lastAudioType = 7;
        midType = 11;
        smfType = 12;
        imyType = 13;
        firstMidiType = 11;
        lastMidiType = 13;
        mp4Type = 21;
        m4vType = 22;
        threeGppType = 23;
        threeGpp2Type = 24;
        wmvType = 25;
        asfType = 26;
        firstVideoType = 21;
        lastVideoType = 26;
        jpegType = 31;
        gifType = 32;
        pngType = 33;
        bmpType = 34;
        wbmpType = 35;
        firstImageType = 31;
        lastImageType = 35;
        m3uType = 41;
        plsType = 42;
        wplType = 43;
        firstPlaylistType = 41;
        lastPlaylistType = 43;
        entryByExtension = new HashMap();
        codeByMimeType = new HashMap();
        // Each call fills both maps. Codes 11, 23, 24 and 31 are registered more than once, so
        // several extensions share one code.
        register(StringDecoder._se_v1("").intern(), 1,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 2,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 3,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 4,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 5,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 6,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 7,   StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 11,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 11,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 11,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 12,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 13,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 21,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 22,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 23,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 23,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 24,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 24,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 25,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 26,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 31,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 31,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 32,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 33,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 34,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 35,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 41,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 42,  StringDecoder._se_v1("").intern());
        register(StringDecoder._se_v1("").intern(), 43,  StringDecoder._se_v1("").intern());
        // Joins all extension keys with commas in HashMap iteration order, not in registration
        // order; for example, keys a and b give "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        it = entryByExtension.keySet().iterator();
        while(it.hasNext()) {
            if(stringBuilder.length() > 0) {
                stringBuilder.append(',');
            }

            stringBuilder.append(it.next());
        }
    }

    private void register(String extension, int code, String mimeType) {
        // A repeated extension replaces its earlier entry, and a repeated MIME type replaces its
        // earlier code.
        entryByExtension.put(extension, new MediaCodeEntry(code, mimeType));
        this.codeByMimeType.put(mimeType, code);
    }


    public static MediaTypeRegistry getInstance() {
        return MediaTypeRegistry.InstanceHolder.instance;
    }

    /**
     * Pairs a numeric code with its MIME type, as stored for each extension.
     */
    static class MediaCodeEntry {
        String mimeType;
        int code;
        MediaCodeEntry(int code, String mimeType) {
            this.code = code;
            this.mimeType = mimeType;
        }
    }


    /**
     * Hands the retrieved frame to MediaFiles.saveBitmap, with null as the first argument, and
     * returns that call's result.
     */
    public String getFrameThumbnail(String videoFilePath){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // An invalid path makes setDataSource throw IllegalArgumentException, which propagates
            // after finally releases the retriever.
            media.setDataSource(videoFilePath);

            // getFrameAtTime returns null when no frame can be taken, and that null is passed on
            // to saveBitmap.
            Bitmap bitmap = media.getFrameAtTime();

            MediaFiles mediaFiles = MediaFiles.getInstance();

            return mediaFiles.saveBitmap(null, bitmap);
        } finally {
            // The catch covers the IOException that release declares, so releasing never replaces
            // the method's own result or exception.
            try { media.release(); } catch (IOException ignored) { }
        }
    }

    public long extractDuration(String videoFilePath){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoFilePath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a decimal string in milliseconds, so "12345" becomes 12345. Missing
            // metadata gives 0, and a non-numeric string makes Long.valueOf throw
            // NumberFormatException.
            return duration == null ? 0 : Long.valueOf(duration);
        } finally {
            try { media.release(); } catch (IOException ignored) { }
        }
    }

    private static abstract class InstanceHolder {
        /**
         * The JVM initialises this field on first use of the holder, which happens only through
         * getInstance, so the registry is built once and lazily.
         */
        static final MediaTypeRegistry instance = new MediaTypeRegistry();
    }
}
