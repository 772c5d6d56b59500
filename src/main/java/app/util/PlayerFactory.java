package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.u0;

import app.selvadex.DeviceInfo;

import java.io.File;

import r7.s_2;

import s5.g0_2;
import s5.u_2;

import t7.d0_2;

public final class PlayerFactory {
   public static final PlayerFactory INSTANCE = new PlayerFactory();
   /**
    * Class loading needs DeviceInfo's application to be available already, since the static block
    * reads it.
    */
   public static final s7.r_2 cache;
   public static final s5.k_2 loadControl;

   static {
      File playerDir = (File)((nc.g_2)StorageDirs.playerDir$delegate).getValue();
      // 838860800 bytes is 800 × 1048576, i.e. 800 MiB.
      s7.o_2 evictor = new s7.o_2(838860800L);
      Context applicationContext = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
      v5.b_2 databaseProvider = new v5.b_2(applicationContext);
      cache = new s7.r_2(playerDir, evictor, databaseProvider);
      t7.a_2.e(!false);
      // These checks use the same millisecond values as loadControl below: 2500 start, 3000 after
      // rebuffer, 3000 minimum, 15000 maximum. Change both together.
      s5.k_2.j(2500, 0, "bufferForPlaybackMs", "0");
      s5.k_2.j(3000, 0, "bufferForPlaybackAfterRebufferMs", "0");
      s5.k_2.j(3000, 2500, "minBufferMs", "bufferForPlaybackMs");
      s5.k_2.j(3000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
      s5.k_2.j(15000, 3000, "maxBufferMs", "minBufferMs");
      t7.a_2.e(!false);
      r7.o_2 allocator = new r7.o_2(true, 65536);
      loadControl = new s5.k_2(allocator, 3000, 15000, 2500, 3000, -1, false, 0, false);
   }

   /**
    * Each call builds a new player, but all players share the one cache and loadControl.
    */
   public final s5.p_2 createExoPlayer(Context context) {
      s_2.b_2 httpFactory = new s_2.b_2();
      httpFactory.e = true;
      int sdkInt = d0_2.a;
      // Stays "?" if the package lookup fails.
      String versionName = "?";

      try {
         String packageName = context.getPackageName();
         versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      String release = Build.VERSION.RELEASE;
      // User agent: CCFacePlayG/<version> (Linux;Android <release>) ExoPlayerLib/2.17.1
      httpFactory.b = u0.c(b3.e_2.f(z_2.a(release, z_2.a(versionName, 49)), "CCFacePlayG", "/", versionName, " (Linux;Android "), release, ") ",
            "ExoPlayerLib/2.17.1");
      r7.r_2.a_2 dataSourceFactory = new r7.r_2.a_2(context, httpFactory);
      s7.c_2.c_3 cacheFactory = new s7.c_2.c_3();
      // The shared cache is used for reading and also as the write sink, so all players fill one
      // store under playerDir.
      s7.r_2 sinkCache = (s7.r_2)(cacheFactory.a = cache);
      cacheFactory.f = dataSourceFactory;
      s7.b_2.b_3 sinkFactory = new s7.b_2.b_3();
      sinkFactory.a = sinkCache;
      cacheFactory.c = sinkFactory;
      cacheFactory.e = false;
      cacheFactory.g = 2;
      s5.p_2.b_2 builder = new s5.p_2.b_2(context);
      s5.k_2 control = loadControl;
      t7.a_2.e(!builder.r);
      builder.f = new u_2(control);
      y5.f_2 extractorsFactory = new y5.f_2();
      v6.j_2 mediaSourceFactory = new v6.j_2(cacheFactory, extractorsFactory);
      t7.a_2.e(!builder.r);
      builder.d = new s5.s_2(mediaSourceFactory, 0);
      t7.a_2.e(!builder.r);
      // Set last because the earlier setters check this flag before changing the builder.
      builder.r = true;
      return new g0_2(builder, null);
   }
}
