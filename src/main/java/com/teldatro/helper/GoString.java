/*
 * Sends a Java string by value to native code as a pointer plus its byte length without the NUL.
 */
package com.teldatro.helper;

import com.sun.jna.Native;
import com.sun.jna.Structure;

@Structure.FieldOrder({"p", "n"})
public class GoString extends Structure implements Structure.ByValue {
    public String p;
    public long n;

    public GoString(String p) {
        this.p = p;
        this.n = Native.toByteArray(p).length - 1;
    }
}
