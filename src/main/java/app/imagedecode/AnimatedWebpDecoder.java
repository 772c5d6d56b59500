/*
 * Decodes animated WebP data into an AnimatedImageDrawable through the platform ImageDecoder and
 * wraps it in AnimatedDrawableResource. Each nested decoder first tests its input with Glide's
 * ImageHeaderParserUtils against the shared parser list and accepts only ANIMATED_WEBP. It then
 * turns its ByteBuffer or InputStream into an ImageDecoder.Source for the shared decode method.
 * AnimatedDrawableResource carries the drawable, reports a size estimate and stops the animation
 * when released.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import n3.h_2;
import n3.j_2;

import p3.u_2;

/**
 * 动态webp解码器
 */
public final class AnimatedWebpDecoder {

  public final List<ImageHeaderParser> parsers;
  /**
   * Only the stream path uses this, passing it to header sniffing.
   */
  public final q3.b_2 bitmapPool;

  public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, q3.b_2 bitmapPool) {
    this.parsers = parsers;
    this.bitmapPool = bitmapPool;
  }

  public u_2<Drawable> decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull h_2 options) throws IOException {
    final Drawable drawable = ImageDecoder.decodeDrawable(source, new v3.a_2(width, height, options));
    // Any non-animated result is rejected with an IOException that includes the drawable's string
    // form.
    if (!(drawable instanceof AnimatedImageDrawable)) {
      throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }
    return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
  }

  /**
   * The ByteBuffer decoder for animated WebPs.
   */
  public static final class ByteBufferDecoder implements j_2<ByteBuffer, Drawable> {
    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public u_2<Drawable> a(@NonNull ByteBuffer source, int width, int height,
        @NonNull h_2 options)
        throws IOException {
      return decoder.decode(ImageDecoder.createSource(source), width, height, options);
    }

    @Override
    public boolean b(@NonNull ByteBuffer source, @NonNull h_2 options)
        throws IOException {
      // Type sniffing over the ByteBuffer accepts only ANIMATED_WEBP, so this decoder declines
      // static WebP and every other format.
      ImageHeaderParser.ImageType imageType =
          ImageHeaderParserUtils.getType(decoder.parsers, source);
      return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }
  }

  /**
   * The InputStream decoder for animated WebPs.
   */
  public static final class StreamDecoder implements j_2<InputStream, Drawable> {
    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public u_2<Drawable> a(@NonNull InputStream source, int width, int height,
        @NonNull h_2 options)
        throws IOException {

      final ImageDecoder.Source newSource = ImageDecoder.createSource(j4.a_2.b(source));
      return decoder.decode(newSource, width, height, options);
    }

    @Override
    public boolean b(@NonNull InputStream source, @NonNull h_2 options)
        throws IOException {
      // Unlike the ByteBuffer path, stream sniffing also passes the bitmap pool to getType.
      final ImageHeaderParser.ImageType type =
          ImageHeaderParserUtils.getType(decoder.parsers, source, decoder.bitmapPool);
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }
  }

  public static final class AnimatedDrawableResource implements u_2<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public @NonNull Class<Drawable> c() {
      return Drawable.class;
    }

    @NonNull
    @Override
    public Drawable get() {
      return drawable;
    }

    @Override
    public int b() {
      // The estimate is width × height × bytes per pixel, doubled. For example, a 100×50 image at
      // 4 bytes per pixel reports 100·50·4·2 = 40000 bytes.
      final int width = drawable.getIntrinsicWidth();
      final int height = drawable.getIntrinsicHeight();
      final int pixelCount = width * height;
      final int bytesPerPixel = j4.l_2.d(Bitmap.Config.ARGB_8888);
      return pixelCount * bytesPerPixel * 2;
    }

    @Override
    public void d() {
      // Stops playback and drops the registered animation callbacks, so the released drawable no
      // longer calls back into its former listeners.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
