/*
 * Builds thirteen feature descriptors, each named by a string from StringDecoder._se_v1 and each
 * at version 1. It also gathers them into one shared array. Every field is static and final, so
 * the descriptors are built once, when the class is first initialised, in declaration order.
 */
package com.google.android.gms.cast;

import apkmanager.stringen.v1.StringDecoder;

/**
 * Feature descriptors, each at version 1, and the array holding all of them.
 */
public abstract class CastFeatures {

    /**
     * The name passed to StringDecoder._se_v1 is turned into a string and interned, so equal names
     * share one String instance. The second argument casts 1 to long because that is the version
     * type the Feature constructor takes. The twelve fields below follow the same pattern.
     */
    public static final com.google.android.gms.common.Feature featureOne = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureTwo = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureThree = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureFour = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureFive = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureSix = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureSeven = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureEight = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureNine = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureTen = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureEleven = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureTwelve = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    public static final com.google.android.gms.common.Feature featureThirteen = new com.google.android.gms.common.Feature(StringDecoder._se_v1("")
            .intern(), (long) 1);

    /**
     * Lists the thirteen descriptors in declaration order, from featureOne to featureThirteen. It
     * can refer to them because static initialisers run top to bottom, so all thirteen already
     * exist here. The array is final but its slots can still be reassigned, so code that shares it
     * should not write into it.
     */
    public static final com.google.android.gms.common.Feature[] allFeatures = new com.google.android.gms.common.Feature[]{
        CastFeatures.featureOne, CastFeatures.featureTwo, CastFeatures.featureThree, CastFeatures.featureFour,
        CastFeatures.featureFive, CastFeatures.featureSix, CastFeatures.featureSeven, CastFeatures.featureEight,
        CastFeatures.featureNine, CastFeatures.featureTen, CastFeatures.featureEleven, CastFeatures.featureTwelve,
        CastFeatures.featureThirteen
    };
}
