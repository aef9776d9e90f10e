/*
 * Runs the Av2Png conversions end to end: ffmpeg first generates a one-second 64x48 test video and
 * a still image, then each test checks the returned JSON status and the pixel size of the written
 * image.
 */
package com.teldatro.system;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;

public class Av2PngTest {
    @BeforeClass
    public static void makeInputs() throws Exception {
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=s=64x48:d=1", "target/v.avi", "target/t.png")
                .start().waitFor();
    }

    private static void assertImage(String json, String path, int width, int height) throws Exception {
        assertEquals("{\"errno\":\"comm_success\",\"msg\":\"convert success\"}", json);
        // The raster bounds start at the origin, so comparing them with a Rectangle checks width
        // and height in one assertion.
        assertEquals(new Rectangle(width, height), ImageIO.read(new File(path)).getRaster().getBounds());
    }

    @Test
    public void av2Png() throws Exception {
        assertImage(Av2Png.Av2PNG("target/v.avi", "target/f.png", 9), "target/f.png", 64, 48);
    }

    @Test
    public void av2Jpg() throws Exception {
        assertImage(Av2Png.Av2JPG("target/v.avi", "target/f.jpg", 9), "target/f.jpg", 64, 48);
    }

    @Test
    public void trimming() throws Exception {
        // The expected 32 by 16 result shows that the last two arguments set the crop size.
        assertImage(Av2Png.Trimming("target/t.png", "target/c.png", 8, 4, 32, 16), "target/c.png", 32, 16);
    }

    @Test
    public void missingInputFails() {
        // A nonexistent input returns the comm_err JSON string, not an exception.
        assertEquals("{\"errno\":\"comm_err\",\"msg\":\"convert failed\"}", Av2Png.Av2PNG("no.avi", "no.png", 9));
    }
}
