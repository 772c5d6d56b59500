package app.util;

import android.os.Environment;

import app.selvadex.DeviceInfo;

import java.io.File;

import w8.fb_2;

/**
 * Every directory is resolved lazily on first access. Sub-directory factories call mkdirs and
 * ignore its result, which is also false when the directory already exists.
 */
public final class StorageDirs {
   public static final StorageDirs INSTANCE;
   public static final nc.c_2 filesDir$delegate;
   public static final nc.c_2 cacheDir$delegate;
   public static final nc.c_2 facesDir$delegate;
   public static final nc.c_2 tmpDir$delegate;
   public static final nc.c_2 photoDir$delegate;
   public static final nc.c_2 videoDir$delegate;
   public static final nc.c_2 playerDir$delegate;
   public static final nc.c_2 httpApiDir$delegate;
   public static final nc.c_2 shareDataDir$delegate;

   static {
      INSTANCE = new StorageDirs();
      // These are lazy, so this order is not creation order. Factories that depend on filesDir or
      // the cache directory resolve them on demand.
      filesDir$delegate = fb_2.v(StorageDirs.FilesDirFactory.INSTANCE);
      cacheDir$delegate = fb_2.v(StorageDirs.ExternalCacheDirFactory.INSTANCE);
      facesDir$delegate = fb_2.v(StorageDirs.FacesDirFactory.INSTANCE);
      tmpDir$delegate = fb_2.v(StorageDirs.TmpDirFactory.INSTANCE);
      photoDir$delegate = fb_2.v(StorageDirs.PhotoDirFactory.INSTANCE);
      videoDir$delegate = fb_2.v(StorageDirs.VideoDirFactory.INSTANCE);
      playerDir$delegate = fb_2.v(StorageDirs.PlayerDirFactory.INSTANCE);
      httpApiDir$delegate = fb_2.v(StorageDirs.HttpApiDirFactory.INSTANCE);
      shareDataDir$delegate = fb_2.v(StorageDirs.ShareDataDirFactory.INSTANCE);
   }

   // The file name is the hex MD5 hash of the given name.
   public final File getShareFile(String name, String extension) {
      String hashedName = ae.i_2.e.c(name).k().h();
      return new File((File)((nc.g_2)shareDataDir$delegate).getValue(), hashedName + "." + extension);
   }

   public final File getCacheDir() {
      Object value = ((nc.g_2)cacheDir$delegate).getValue();
      return (File)value;
   }

   public final File getFacesDir() {
      return (File)((nc.g_2)facesDir$delegate).getValue();
   }

   public static final class ExternalCacheDirFactory extends yc.i_2 implements xc.a_2 {
      public static final ExternalCacheDirFactory INSTANCE = new ExternalCacheDirFactory();

      public ExternalCacheDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         File cacheDir;
         if (c3.b_2.a("mounted", Environment.getExternalStorageState())) {
            cacheDir = DeviceInfo.INSTANCE.getApplication().getExternalCacheDir();
            if (cacheDir != null) {
               return cacheDir;
            }
         }

         cacheDir = DeviceInfo.INSTANCE.getApplication().getCacheDir();
         return cacheDir;
      }
   }

   public static final class FacesDirFactory extends yc.i_2 implements xc.a_2 {
      public static final FacesDirFactory INSTANCE = new FacesDirFactory();

      public FacesDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         // Lives under internal files, not cache. The photo, tmp and video directories all nest
         // under it.
         Object filesDir = ((nc.g_2)StorageDirs.filesDir$delegate).getValue();
         File dir = new File((File)filesDir, "faces");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class FilesDirFactory extends yc.i_2 implements xc.a_2 {
      public static final FilesDirFactory INSTANCE = new FilesDirFactory();

      public FilesDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         return DeviceInfo.INSTANCE.getApplication().getFilesDir();
      }
   }

   public static final class HttpApiDirFactory extends yc.i_2 implements xc.a_2 {
      public static final HttpApiDirFactory INSTANCE = new HttpApiDirFactory();

      public HttpApiDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         // mkdirs creates both the http and api levels.
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "http/api");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class PhotoDirFactory extends yc.i_2 implements xc.a_2 {
      public static final PhotoDirFactory INSTANCE = new PhotoDirFactory();

      public PhotoDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "photo");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class PlayerDirFactory extends yc.i_2 implements xc.a_2 {
      public static final PlayerDirFactory INSTANCE = new PlayerDirFactory();

      public PlayerDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         // Root of the shared player cache that PlayerFactory opens at class load.
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "player");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class ShareDataDirFactory extends yc.i_2 implements xc.a_2 {
      public static final ShareDataDirFactory INSTANCE = new ShareDataDirFactory();

      public ShareDataDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         File dir = new File(StorageDirs.INSTANCE.getCacheDir(), "shareData");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class TmpDirFactory extends yc.i_2 implements xc.a_2 {
      public static final TmpDirFactory INSTANCE = new TmpDirFactory();

      public TmpDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "tmp");
         dir.mkdirs();
         return dir;
      }
   }

   public static final class VideoDirFactory extends yc.i_2 implements xc.a_2 {
      public static final VideoDirFactory INSTANCE = new VideoDirFactory();

      public VideoDirFactory() {
         super(0);
      }

      @Override
      public Object a() {
         File dir = new File(StorageDirs.INSTANCE.getFacesDir(), "video");
         dir.mkdirs();
         return dir;
      }
   }
}
