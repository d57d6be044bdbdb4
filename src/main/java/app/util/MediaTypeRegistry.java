package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import apkmanager.stringen.v1.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class MediaTypeRegistry {
    // Type codes, grouped by tens, with each group's first and last code
    private final int group1Type1;
    private final int group1Type2;
    private final int group1Type3;
    private final int group1Type4;
    private final int group1Type5;
    private final int group1Type6;
    private final int group1Type7;
    private final int group1First;
    private final int group1Last;
    private final int group2Type1;
    private final int group2Type2;
    private final int group2Type3;
    private final int group2First;
    private final int group2Last;
    private final int group3Type1;
    private final int group3Type2;
    private final int group3Type3;
    private final int group3Type4;
    private final int group3Type5;
    private final int group3Type6;
    private final int group3First;
    private final int group3Last;
    private final int group4Type1;
    private final int group4Type2;
    private final int group4Type3;
    private final int group4Type4;
    private final int group4Type5;
    private final int group4First;
    private final int group4Last;
    private final int group5Type1;
    private final int group5Type2;
    private final int group5Type3;
    private final int group5First;
    private final int group5Last;
    private final HashMap nameToEntry;
    private final HashMap codeByName;

    private MediaTypeRegistry() {
        Iterator it;
        group1Type1 = 1;
        group1Type2 = 2;
        group1Type3 = 3;
        group1Type4 = 4;
        group1Type5 = 5;
        group1Type6 = 6;
        group1Type7 = 7;
        group1First = 1;
        group1Last = 7;
        group2Type1 = 11;
        group2Type2 = 12;
        group2Type3 = 13;
        group2First = 11;
        group2Last = 13;
        group3Type1 = 21;
        group3Type2 = 22;
        group3Type3 = 23;
        group3Type4 = 24;
        group3Type5 = 25;
        group3Type6 = 26;
        group3First = 21;
        group3Last = 26;
        group4Type1 = 31;
        group4Type2 = 32;
        group4Type3 = 33;
        group4Type4 = 34;
        group4Type5 = 35;
        group4First = 31;
        group4Last = 35;
        group5Type1 = 41;
        group5Type2 = 42;
        group5Type3 = 43;
        group5First = 41;
        group5Last = 43;
        nameToEntry = new HashMap();
        codeByName = new HashMap();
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
        StringBuilder stringBuilder = new StringBuilder();
        it = nameToEntry.keySet().iterator();
        while(it.hasNext()) {
            if(stringBuilder.length() > 0) {
                stringBuilder.append(',');
            }

            stringBuilder.append(it.next());
        }
    }

    private void register(String name, int code, String contentType) {
        nameToEntry.put(name, new MediaCodeEntry(code, contentType));
        this.codeByName.put(contentType, code);
    }


    public static MediaTypeRegistry getInstance() {
        return MediaTypeRegistry.InstanceHolder.instance;
    }

    static class MediaCodeEntry {
        String name;
        int code;
        MediaCodeEntry(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }


    public String getFrameThumbnail(String videoFilePath){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoFilePath);

            Bitmap bitmap = media.getFrameAtTime();

            MediaFiles mediaFiles = MediaFiles.getInstance();

            return mediaFiles.saveBitmap(null, bitmap);
        } finally {
            try { media.release(); } catch (IOException ignored) { }
        }
    }

    public long extractDuration(String videoFilePath){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoFilePath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.valueOf(duration);
        } finally {
            try { media.release(); } catch (IOException ignored) { }
        }
    }

    private static abstract class InstanceHolder {
        static final MediaTypeRegistry instance = new MediaTypeRegistry();
    }
}
