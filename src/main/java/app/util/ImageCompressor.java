/*
 * A suspend function that fixes the orientation of an image at a content Uri and then compresses
 * it. It reads the EXIF orientation, decodes the image, and redraws it through a matrix that
 * undoes the recorded rotation or mirroring. The upright bitmap goes to the destination file, and
 * the Compressor library then shrinks that file in place on the IO dispatcher. The Uri is opened
 * twice because ExifInterface consumes its stream, which cannot be rewound for decoding.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import app.image.BitmapExt;

import androidx.exifinterface.media.ExifInterface;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.constraint.Compression;
import id.zelory.compressor.constraint.DestinationConstraint;
import id.zelory.compressor.constraint.QualityConstraint;
import id.zelory.compressor.constraint.ResolutionConstraint;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

public final class ImageCompressor {
   public static final Object rotateAndCompress(Context context, Uri uri, int size, File destination, Continuation continuation) throws IOException {
      InputStream exifStream = context.getContentResolver().openInputStream(uri);
      ExifInterface exif;
      if (exifStream != null) {
         // The stream is closed on both paths. On failure, closeFinally adds any close error to e
         // as a suppressed exception before rethrowing.
         try {
            exif = new ExifInterface(exifStream);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(exifStream, e);
            }
         }

         CloseableKt.closeFinally(exifStream, null);
      } else {
         exif = null;
      }

      // Orientation 1 means upright. It is also the fallback when there is no stream or no tag,
      // which leaves the matrix as identity.
      int orientation = exif != null ? exif.getAttributeInt("Orientation", 1) : 1;

      // Build the transform that undoes the EXIF orientation.
      Matrix matrix = new Matrix();
      switch (orientation) {
         case 2:
            // EXIF 2: mirrored horizontally.
            matrix.setScale(-1.0F, 1.0F);
            break;
         case 3:
            matrix.setRotate(180.0F);
            break;
         case 4:
            // EXIF 4: flipped vertically, built as a 180° turn followed by a horizontal mirror.
            matrix.setRotate(180.0F);
            matrix.postScale(-1.0F, 1.0F);
            break;
         case 5:
            // EXIF 5: transposed, built as a 90° turn followed by a mirror.
            matrix.setRotate(90.0F);
            matrix.postScale(-1.0F, 1.0F);
            break;
         case 6:
            // EXIF 6: the stored image must turn 90° clockwise to stand upright.
            matrix.setRotate(90.0F);
            break;
         case 7:
            // EXIF 7: transverse, built as a −90° turn followed by a mirror.
            matrix.setRotate(-90.0F);
            matrix.postScale(-1.0F, 1.0F);
            break;
         case 8:
            // EXIF 8: the image must turn 90° counter-clockwise.
            matrix.setRotate(-90.0F);
            break;
         default:
            break;
      }

      InputStream bitmapStream = context.getContentResolver().openInputStream(uri);
      Bitmap bitmap;
      if (bitmapStream != null) {
         try {
            Bitmap decoded = BitmapFactory.decodeStream(bitmapStream);
            if (decoded != null) {
               // The last argument enables filtering, which smooths pixels when the matrix rotates
               // or scales. With an identity matrix, createBitmap may return the decoded bitmap
               // itself.
               bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            } else {
               bitmap = null;
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(bitmapStream, e);
            }
         }

         CloseableKt.closeFinally(bitmapStream, null);
      } else {
         bitmap = null;
      }

      if (bitmap == null) {
         // Reached when the second stream is null or decoding fails, for example when the data is
         // not an image.
         throw new IllegalStateException(("Actual Image File is empty.").toString());
      }

      // The corrected bitmap is written to destination first, and the later job on Dispatchers.IO works
      // from that same file.
      BitmapExt.saveTo(bitmap, destination, 100);
      CompressBlock block = new CompressBlock(size, destination);
      // Under Kotlin's calling convention, this returns either the compressed file or the
      // suspension marker. The result arrives through continuation.
      return Compressor.INSTANCE.compress(context, destination, Dispatchers.getIO(), block, continuation);
   }

   /**
    * The configuration block that Compressor runs on its Compression object. It adds three
    * constraints in order: a size bound, quality 75, and output to the same destination file.
    */
   private static final class CompressBlock extends Lambda implements Function1 {
      private final int size;
      private final File destination;

      CompressBlock(int size, File destination) {
         super(1);
         this.size = size;
         this.destination = destination;
      }

      @Override
      public Object invoke(Object value) {
         Compression compression = (Compression)value;
         int resolution = this.size;
         // The same bound is used for width and height; for example, size 1080 gives a 1080×1080
         // limit.
         compression.constraint(new ResolutionConstraint(resolution, resolution));
         compression.constraint(new QualityConstraint(75));
         File file = this.destination;
         compression.constraint(new DestinationConstraint(file));
         return Unit.INSTANCE;
      }
   }
}
