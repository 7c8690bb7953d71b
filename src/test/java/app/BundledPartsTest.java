/*
 * Exercises small library pieces under Robolectric: the big-endian StreamReader and its
 * end-of-stream errors, Options defaults, equality and disk-cache digests, the file-descriptor
 * orientation reader's use of a pooled buffer when parsing fails, the initializer view-model
 * factory, and ShapeContentList's class lookups, animation choice and trim drawing. Tests share no
 * state; each builds fresh inputs through the static helpers at the top and checks them with JUnit
 * assertions.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.ViewModel;

import animation.InterpolatedAnimation;
import animation.StaticValueAnimation;
import app.image.decode.*;
import app.lifecycle.init.*;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import content.TrimPath;
import encoders.EncoderEntry;
import imageio.EndOfStreamException;
import keyframes.KeyframeValue;
import pool.ByteArrayPool;
import transcoders.TranscoderEntry;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundledPartsTest {
    /**
     * Reads only the first size bytes of {0x12, 0x34, 0}: size 0 is an empty stream, size 2 holds
     * exactly one 16-bit value, and size 3 gives skip three bytes to consume.
     */
    private static StreamReader reader(int size) {
        return new StreamReader(new ByteArrayInputStream(new byte[]{0x12, 0x34, 0}, 0, size));
    }

    /**
     * A mutable raw ArrayList, so expected lists compare by equals with the lists findContentTypes
     * returns.
     */
    private static ArrayList list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Puts the value straight into the values map, which lets a test store null as well as a real
     * value.
     */
    private static Options options(Option option, Object value) {
        Options options = new Options();
        options.values.put(option, value);
        return options;
    }

    /**
     * Feeds the Options' cache-key contribution into a new SHA-256 digest, so two Options can be
     * compared by the bytes they add to a disk-cache key.
     */
    private static byte[] sha256(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /**
     * Each call gives a new instance, so assertSame can tell which registered entry a lookup
     * matched.
     */
    private static SizedEncoder encoder() {
        return new SizedEncoder() {
            public boolean encode(Object data, File file, Options options) { return true; }
            public int getQuality(Options options) { return 90; }
        };
    }

    @Test
    public void streamReaderReadsBigEndianAndStops() throws IOException {
        // 0x12 then 0x34 read big-endian give 0x1234 = 18 * 256 + 52 = 4660.
        assertEquals(4660, reader(2).readUInt16());
        // On an empty stream, both the single-byte read and the buffer read must throw
        // EndOfStreamException rather than return a sentinel.
        assertThrows(EndOfStreamException.class, () -> reader(0).readUInt8());
        assertThrows(EndOfStreamException.class, () -> reader(0).read(new byte[4], 4));
        // Asking to skip 10 bytes of a 3-byte stream reports only the 3 actually skipped.
        assertEquals(3L, reader(3).skip(10));
    }

    @Test
    public void optionsDefaultNullAndDigest() throws Exception {
        // Per the next assertion, "fallback" is what an unset option reads as.
        Option option = Option.of("fallback", "quality");
        assertEquals("fallback", new Options().getValue(option));
        // A stored null is returned as null; the default applies only when the option is absent.
        assertNull(options(option, null).getValue(option));

        Options a = options(option, "x"), other = options(option, "y");
        // Equal contents make equal Options and equal digests, while a different value changes the
        // digest bytes.
        assertEquals(a, options(option, "x"));
        assertArrayEquals(sha256(a), sha256(options(option, "x")));
        assertFalse(Arrays.equals(sha256(a), sha256(other)));
        // The hash is taken before changing the map in place; afterwards a equals other, hashes
        // like it and differs from before, so hashCode follows the current contents and is not
        // fixed at construction.
        int before = a.hashCode();
        a.values.put(option, "y");
        assertEquals(other, a);
        assertEquals(other.hashCode(), a.hashCode());
        assertNotEquals(before, a.hashCode());
    }

    @Test
    public void orientationReaderReleasesBufferOnError() throws Exception {
        // The file holds just {7, 8}; the parser below reads its first byte and then fails.
        File file = File.createTempFile("header", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{7, 8});
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        ByteArrayPool pool = new ByteArrayPool();
        // 1 << 16 is 65536, the same as PooledBufferedInputStream.BUFFER_SIZE, and as the smallest
        // pooled array of at least that size this one is what get hands out for the stream's
        // buffer.
        byte[] buffer = new byte[1 << 16];
        pool.put(buffer);
        List<Integer> firstBytes = new ArrayList<>();
        // Records the first byte each call sees and always throws, to drive the reader's error
        // path.
        ImageTypeParser parser = new ImageTypeParser() {
            public ImageHeaderParser.ImageType getTypeFromByteBuffer(ByteBuffer b) { return null; }
            public ImageHeaderParser.ImageType getTypeFromStream(InputStream s) { return null; }
            public int getOrientationFromByteBuffer(ByteBuffer b, ByteArrayPool p) { return 0; }
            public int getOrientationFromStream(InputStream s, ByteArrayPool p) throws IOException {
                firstBytes.add(s.read());
                throw new IOException("bad header");
            }
        };
        FileDescriptorOrientationReader reader = new FileDescriptorOrientationReader(new ParcelFileDescriptorRewinder(pfd), pool);
        // The parser's IOException reaches the caller with its message unchanged.
        assertEquals("bad header", assertThrows(IOException.class, () -> reader.getOrientation(parser)).getMessage());
        // A second read through the same reader starts again at the file's first byte.
        assertThrows(IOException.class, () -> reader.getOrientation(parser));
        // Both calls saw 7, so the reader rewound the descriptor to the start between reads.
        assertEquals(Arrays.asList(7, 7), firstBytes);
        // The pooled array was the stream's buffer, and it is back in the pool.
        assertEquals(7, buffer[0]);
        // Getting the same array back proves it was put back despite the exception; otherwise get
        // would allocate a new one.
        assertSame(buffer, pool.get(1 << 16));
        pfd.close();
    }

    @Test
    public void factoryBuildsOnlyItsClass() {
        // Empty base extras wrapped in a mutable copy, passed to both create calls.
        MutableCreationExtras extras = new MutableCreationExtras(new BaseCreationExtras() { });
        // The initializer is registered for ViewModel.class alone, so asking for String.class must
        // throw IllegalArgumentException.
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer(ViewModel.class));
        assertNotNull(factory.create(ViewModel.class, extras));
        assertThrows(IllegalArgumentException.class, () -> factory.create(String.class, extras));
    }

    @Test
    public void contentListLookupsAndAnimations() {
        SizedEncoder number = encoder(), any = encoder();
        ShapeContentList encoders = new ShapeContentList(list(new EncoderEntry(Number.class, number),
                new EncoderEntry(Object.class, any)));
        // Integer is a Number, so the first entry matches before the Object one; String matches
        // only the Object entry.
        assertSame(number, encoders.findContent(Integer.class));
        assertSame(any, encoders.findContent(String.class));

        ShapeContentList transcoders = new ShapeContentList(list(new TranscoderEntry(String.class, Integer.class),
                new TranscoderEntry(CharSequence.class, Integer.class), new TranscoderEntry(String.class, Long.class),
                new TranscoderEntry(Integer.class, Double.class)));
        // String already is a CharSequence and no entry targets one; the expected answer is
        // CharSequence alone.
        assertEquals(list(CharSequence.class), transcoders.findContentTypes(String.class, CharSequence.class));
        // Integer is listed once although both the String and the CharSequence entries map to it,
        // and Double is left out because its entry starts from Integer, which String is not.
        assertEquals(list(Integer.class, Long.class), transcoders.findContentTypes(String.class, Number.class));

        // Equal start and end values make the keyframe static, and a static list must yield a
        // StaticValueAnimation; 1 to 2 gives an InterpolatedAnimation.
        ShapeContentList still = new ShapeContentList(list(new KeyframeValue(1, 1)));
        assertTrue(still.isStatic());
        assertTrue(still.createAnimation() instanceof StaticValueAnimation);
        ShapeContentList moving = new ShapeContentList(list(new KeyframeValue(1, 2)));
        assertFalse(moving.isStatic());
        assertTrue(moving.createAnimation() instanceof InterpolatedAnimation);
    }

    @Test
    public void drawPathSkipsHiddenTrims() {
        // An L-shaped open path whose bounds are 0 to 100 by 0 to 50.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        path.lineTo(100, 50);
        // start == end would empty the path if the hidden trim were applied.
        new ShapeContentList(list(new TrimPath(true, 40, 40, 0))).drawPath(path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Unchanged bounds show the hidden trim was never applied.
        assertEquals(new RectF(0, 0, 100, 50), bounds);
        // The same zero-length range on a visible trim empties the path.
        new ShapeContentList(list(new TrimPath(false, 40, 40, 0))).drawPath(path);
        assertTrue(path.isEmpty());
    }
}
