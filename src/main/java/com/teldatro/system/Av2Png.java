/*
 * Wraps a native library loaded through JNA and exposes its PNG and JPG conversion and image
 * trimming as static methods. Each wrapper passes its strings as GoString values, calls the native
 * function, and maps the int result to one of two fixed JSON strings: zero means success, anything
 * else failure.
 */
package com.teldatro.system;

import com.teldatro.helper.GoString;
import com.sun.jna.Library;
import com.sun.jna.Native;

public class Av2Png {


    public interface GoCqmTransformer extends Library {
        // 视频转 图片
        public int Av2PNGFile(GoString in, GoString out, long timeout);
        public int Av2JPGFile(GoString in, GoString out, long timeout);
        // 裁剪图片
        public int Trimming(GoString in, GoString out, long x, long y, long w, long h);
    }

    /**
     * Loaded once when the class initializes; if the av2png library cannot be found, JNA throws
     * and the class fails to initialize.
     */
    public static GoCqmTransformer GO_AV_2_PNG = Native.load("av2png", GoCqmTransformer.class);


    public static String Av2PNG(String in, String out, long timeout){
        int i  = GO_AV_2_PNG.Av2PNGFile(new GoString(in),new GoString(out),timeout);
        // Any nonzero code, negative included, gives the same error JSON, so the native code's
        // specific value is lost.
        if(i != 0){
            return "{\"errno\":\"comm_err\",\"msg\":\"convert failed\"}";
        }else{
            return  "{\"errno\":\"comm_success\",\"msg\":\"convert success\"}";
        }
    }

    public static String Av2JPG(String in, String out, long timeout){
        int i  = GO_AV_2_PNG.Av2JPGFile(new GoString(in),new GoString(out),timeout);
        if(i != 0){
            return "{\"errno\":\"comm_err\",\"msg\":\"convert failed\"}";
        }else{
            return  "{\"errno\":\"comm_success\",\"msg\":\"convert success\"}";
        }
    }

    public static String Trimming(String in, String out, long x, long y, long w, long h){
        // The crop values go through unchecked, each as a 64-bit native integer.
        int i  = GO_AV_2_PNG.Trimming(new GoString(in),new GoString(out),x,y,w,h);
        if(i != 0){
            return "{\"errno\":\"comm_err\",\"msg\":\"convert failed\"}";
        }else{
            return  "{\"errno\":\"comm_success\",\"msg\":\"convert success\"}";
        }
    }
}
