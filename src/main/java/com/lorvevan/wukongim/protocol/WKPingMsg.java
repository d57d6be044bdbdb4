package com.lorvevan.wukongim.protocol;

/** The heartbeat packet of the IM connection. */
public class WKPingMsg {
    public static final byte PACKET_TYPE = 7;

    public byte[] encode() {
        return new byte[]{(byte) (PACKET_TYPE << 4)};
    }
}
