// Stand-in for android-gif-drawable's GifDrawable (the served library decodes through a native library built
// only for Android devices, which a JVM host can't load). It decodes the GIF with Glide's pure-Java gifdecoder
// and plays its frames: each frame shows for its own delay (divided by the speed), and the animation listeners
// hear the end of each loop. Only the members the app calls.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable implements Animatable, Runnable {
    private final StandardGifDecoder decoder;
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private float speed = 1f;
    private boolean running;

    public GifDrawable(@NonNull Resources res, int id) throws IOException {
        this(read(res.openRawResource(id)));
    }

    public GifDrawable(@NonNull File file) throws IOException {
        this(Files.readAllBytes(file.toPath()));
    }

    private GifDrawable(byte[] data) throws IOException {
        GifHeaderParser parser = new GifHeaderParser().setData(data);
        decoder = new StandardGifDecoder(new BitmapProvider());
        decoder.setData(parser.parseHeader(), ByteBuffer.wrap(data));
        if (decoder.getStatus() != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) throw new IOException("not a GIF");
        decoder.advance();
        frame = decoder.getNextFrame();
        start();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = s.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    public void addAnimationListener(@NonNull AnimationListener listener) { listeners.add(listener); }

    /**
     * The factor is not checked here, unlike android-gif-drawable, which throws
     * IllegalArgumentException for a factor that is not positive; in this stub 0 makes delay()
     * divide by zero, and the long cast turns the infinite result into Long.MAX_VALUE, so the next
     * frame never comes.
     */
    public void setSpeed(float factor) { speed = factor; }

    /** Back to the first frame, playing. */
    public void reset() {
        decoder.resetFrameIndex();
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        start();
    }

    @Override public void start() {
        if (running) return;
        running = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + delay());
    }

    @Override public void stop() { running = false; unscheduleSelf(this); }

    @Override public boolean isRunning() { return running; }

    private long delay() { return (long) (Math.max(decoder.getNextDelay(), 10) / speed); }

    @Override public void run() {
        if (!running) return;
        boolean last = decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1;
        if (last) {
            // a loop ended: the listeners may reset(); the animation pauses until then
            running = false;
            // The loop number is always 0 here, unlike android-gif-drawable, which passes the
            // number of the loop that ended and keeps looping as the GIF's loop count allows, with
            // no reset() needed.
            for (int i = 0; i < listeners.size(); i++) listeners.get(i).onAnimationCompleted(0);
            return;
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + delay());
    }

    @Override public void draw(@NonNull Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override public int getIntrinsicWidth() { return decoder.getWidth(); }
    @Override public int getIntrinsicHeight() { return decoder.getHeight(); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(@Nullable ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    private static final class BitmapProvider implements GifDecoder.BitmapProvider {
        @NonNull @Override public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
        @Override public void release(@NonNull Bitmap bitmap) { }
        @NonNull @Override public byte[] obtainByteArray(int size) { return new byte[size]; }
        @Override public void release(@NonNull byte[] bytes) { }
        @NonNull @Override public int[] obtainIntArray(int size) { return new int[size]; }
        @Override public void release(@NonNull int[] array) { }
    }
}
