/*
 * Turns a numeric status code into a text message. Codes 1000, 1201 to 1203, 2000, 2100, 2101 and
 * 2201 to 2204 each map to a fixed string from StringDecoder. Any other code returns a fixed
 * prefix followed by the number itself.
 */
package com.huawei.hms.availableupdate;

import apkmanager.stringen.v1.StringDecoder;

public final class StatusMessages
{
    /**
     * The groups are tried in turn: 1000 first, then 2000, 2100 and 2101, then 1201 to 1203, then
     * 2201 to 2204. For example, 1202 misses the first two groups and gets its string in the
     * second nested switch, while 1500 falls through to the innermost default.
     */
    public static String getStatusMessage(int statusCode) {
        String s;
        if (statusCode != 1000) {
            switch (statusCode) {
                case 2000: {
                    s = StringDecoder._se_v1("").intern();
                    break;
                }
                case 2100: {
                    s = StringDecoder._se_v1("").intern();
                    break;
                }
                case 2101: {
                    s = StringDecoder._se_v1("").intern();
                    break;
                }
                default: {
                    switch (statusCode) {
                        case 1201: {
                            s = StringDecoder._se_v1("").intern();
                            break;
                        }
                        case 1202: {
                            s = StringDecoder._se_v1("").intern();
                            break;
                        }
                        case 1203: {
                            s = StringDecoder._se_v1("").intern();
                            break;
                        }
                        default: {
                            switch (statusCode) {
                                case 2201: {
                                    s = StringDecoder._se_v1("").intern();
                                    break;
                                }
                                case 2202: {
                                    s = StringDecoder._se_v1("").intern();
                                    break;
                                }
                                case 2203: {
                                    s = StringDecoder._se_v1("").intern();
                                    break;
                                }
                                case 2204: {
                                    s = StringDecoder._se_v1("").intern();
                                    break;
                                }
                                default: {
                                    // Unknown codes return at once instead of breaking out, so the
                                    // result always contains the code. For example, 1500 gives the
                                    // prefix followed by "1500".
                                    return StringDecoder._se_v1("").intern() + statusCode;
                                }
                            }
                            // This break and the one after it only leave the enclosing default
                            // blocks, because s has already been assigned.
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            s = StringDecoder._se_v1("").intern();
        }
        return s;
    }
}
