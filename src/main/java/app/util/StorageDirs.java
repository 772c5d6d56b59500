/*
 * Resolves the app's working directories lazily. Each directory is created with mkdirs the first
 * time it is read, and Kotlin's synchronized lazy makes each factory run once. The faces tree
 * (photo, tmp, video) sits under the internal files directory. The player, http/api and shareData
 * directories sit under the external cache when storage is mounted, and under the internal cache
 * otherwise. Child factories go through getCacheDir or getFacesDir, so the parent is always
 * resolved before the child.
 */
package app.util;

import android.os.Environment;

import app.selvadex.DeviceInfo;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okio.ByteString;

public final class StorageDirs {
   public static final StorageDirs INSTANCE;
   public static final Lazy<File> filesDir;
   public static final Lazy<File> cacheDir;
   public static final Lazy<File> facesDir;
   public static final Lazy<File> tmpDir;
   public static final Lazy<File> photoDir;
   public static final Lazy<File> videoDir;
   public static final Lazy<File> playerDir;
   public static final Lazy<File> httpApiDir;
   public static final Lazy<File> shareDataDir;

   static {
      // The factories read INSTANCE only when a lazy is first accessed, which is after this block
      // has finished.
      INSTANCE = new StorageDirs();
      filesDir = LazyKt.lazy(StorageDirs.FilesDirFactory.INSTANCE);
      cacheDir = LazyKt.lazy(StorageDirs.ExternalCacheDirFactory.INSTANCE);
      facesDir = LazyKt.lazy(StorageDirs.FacesDirFactory.INSTANCE);
      tmpDir = LazyKt.lazy(StorageDirs.TmpDirFactory.INSTANCE);
      photoDir = LazyKt.lazy(StorageDirs.PhotoDirFactory.INSTANCE);
      videoDir = LazyKt.lazy(StorageDirs.VideoDirFactory.INSTANCE);
      playerDir = LazyKt.lazy(StorageDirs.PlayerDirFactory.INSTANCE);
      httpApiDir = LazyKt.lazy(StorageDirs.HttpApiDirFactory.INSTANCE);
      shareDataDir = LazyKt.lazy(StorageDirs.ShareDataDirFactory.INSTANCE);
   }

   // The file name is the hex MD5 hash of the given name.
   public static File getShareFile(String name, String extension) {
      // The name is hashed as UTF-8, so the same name always maps to the same file; for example,
      // name "a" with extension "png" gives 32 hex characters followed by ".png".
      String hashedName = ByteString.encodeUtf8(name).md5().hex();
      // The first call creates the shareData directory.
      return new File((File)shareDataDir.getValue(), hashedName + "." + extension);
   }

   public final File getCacheDir() {
      Object value = cacheDir.getValue();
      return (File)value;
   }

   public final File getFacesDir() {
      return (File)facesDir.getValue();
   }

   public static final class ExternalCacheDirFactory extends Lambda implements Function0 {
      public static final ExternalCacheDirFactory INSTANCE = new ExternalCacheDirFactory();

      public ExternalCacheDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         File cacheDir;
         // "mounted" is Environment.MEDIA_MOUNTED.
         if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            cacheDir = DeviceInfo.INSTANCE.getApplication().getExternalCacheDir();
            // getExternalCacheDir can still return null while storage is mounted; that case falls
            // through to the internal cache.
            if (cacheDir != null) {
               return cacheDir;
            }
         }

         cacheDir = DeviceInfo.INSTANCE.getApplication().getCacheDir();
         return cacheDir;
      }
   }

   public static final class FacesDirFactory extends Lambda implements Function0 {
      public static final FacesDirFactory INSTANCE = new FacesDirFactory();

      public FacesDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         Object filesDir = StorageDirs.filesDir.getValue();
         File dir = new File((File)filesDir, "faces");
         // The mkdirs result is ignored: the File is returned even if creation failed, and false
         // for an existing directory is harmless.
         dir.mkdirs();
         return dir;
      }
   }

   public static final class FilesDirFactory extends Lambda implements Function0 {
      public static final FilesDirFactory INSTANCE = new FilesDirFactory();

      public FilesDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return DeviceInfo.INSTANCE.getApplication().getFilesDir();
      }
   }

   public static final class HttpApiDirFactory extends Lambda implements Function0 {
      public static final HttpApiDirFactory INSTANCE = new HttpApiDirFactory();

      public HttpApiDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // mkdirs creates both "http" and "api" when neither exists.
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "http/api");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class PhotoDirFactory extends Lambda implements Function0 {
      public static final PhotoDirFactory INSTANCE = new PhotoDirFactory();

      public PhotoDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Reading facesDir first also creates "faces" before "photo".
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "photo");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class PlayerDirFactory extends Lambda implements Function0 {
      public static final PlayerDirFactory INSTANCE = new PlayerDirFactory();

      public PlayerDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // This directory is the root of PlayerFactory's SimpleCache.
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "player");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class ShareDataDirFactory extends Lambda implements Function0 {
      public static final ShareDataDirFactory INSTANCE = new ShareDataDirFactory();

      public ShareDataDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // getShareFile places its hashed files here.
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "shareData");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class TmpDirFactory extends Lambda implements Function0 {
      public static final TmpDirFactory INSTANCE = new TmpDirFactory();

      public TmpDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Same pattern as photo and video: a subfolder of faces that is created on first use.
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "tmp");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class VideoDirFactory extends Lambda implements Function0 {
      public static final VideoDirFactory INSTANCE = new VideoDirFactory();

      public VideoDirFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Resolved like photo and tmp, through getFacesDir.
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "video");
         dir.mkdirs();
         return dir;
      }
   }
}
