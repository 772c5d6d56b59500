/*
 * Compresses a decoded Bitmap resource into JPEG bytes at quality 100, wraps them in a new
 * byte-array resource and releases the source resource.
 */
package app.image;

import android.graphics.Bitmap;

import app.buffer.ByteArrayResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public  class BitmapJpegEncoder implements ResourceTranscoder<Bitmap, byte[]>{

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;
    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, bytes);
        // The source is recycled only after compress has written the pixels into the stream, so
        // callers must not use toTranscode after this returns.
        toTranscode.recycle();
        return new ByteArrayResource(bytes.toByteArray());
    }
}
