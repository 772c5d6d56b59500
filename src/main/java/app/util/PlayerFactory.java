/*
 * Builds ExoPlayer instances that share one on-disk media cache and one load control, both created
 * when the class loads. Each player fetches media over HTTP through a caching data source. Reads
 * try the cache first, and data fetched on a miss is written back through a cache sink. The HTTP
 * layer sends a user agent made from the app's version name and the Android release.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.selvadex.DeviceInfo;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public final class PlayerFactory {
   public static final PlayerFactory INSTANCE = new PlayerFactory();
   /**
    * Static because SimpleCache allows only one instance per directory in a process; a second one
    * on playerDir would throw.
    */
   public static final SimpleCache cache;
   public static final DefaultLoadControl loadControl;

   static {
      File playerDir = (File)StorageDirs.playerDir.getValue();
      // 838,860,800 bytes is 800 × 1024 × 1024, so once the cache passes 800 MiB, the least
      // recently used content is evicted.
      LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(838860800L);
      Context applicationContext = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
      // The database provider stores the cache's index, so cached content survives app restarts.
      ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(applicationContext);
      cache = new SimpleCache(playerDir, evictor, databaseProvider);
      // Buffer durations in milliseconds: 2500 start, 3000 after rebuffer, 3000 minimum, 15000
      // maximum (the builder checks that they fit together).
      DefaultAllocator allocator = new DefaultAllocator(true, 65536);
      // The allocator hands out 64 KiB segments. Passing true trims unused memory whenever the
      // load control resets.
      loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(3000, 15000, 2500, 3000).build();
   }

   public final ExoPlayer createExoPlayer(Context context) {
      DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
      // Lets redirects switch between http and https, which the HTTP source otherwise refuses.
      httpFactory.setAllowCrossProtocolRedirects(true);
      int sdkInt = Util.SDK_INT;
      // "?" stays in the user agent if the package lookup throws.
      String versionName = "?";

      try {
         String packageName = context.getPackageName();
         versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      String release = Build.VERSION.RELEASE;
      // User agent: CCFacePlayG/<version> (Linux;Android <release>) ExoPlayerLib/2.17.1
      httpFactory.setUserAgent("CCFacePlayG" + "/" + versionName + " (Linux;Android " + release + ") "
            + "ExoPlayerLib/2.17.1");
      // Handles file, asset and content Uris directly and sends http and https requests to
      // httpFactory.
      DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, httpFactory);
      CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
      SimpleCache sinkCache = cache;
      // The same cache backs both reading here and writing through the sink below.
      cacheFactory.setCache(sinkCache);
      cacheFactory.setUpstreamDataSourceFactory(dataSourceFactory);
      CacheDataSink.Factory sinkFactory = new CacheDataSink.Factory();
      sinkFactory.setCache(sinkCache);
      cacheFactory.setCacheWriteDataSinkFactory(sinkFactory);
      // 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR.
      cacheFactory.setFlags(2);
      SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
      DefaultLoadControl control = loadControl;
      builder.setLoadControl(control);
      DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
      // Every media item this player loads goes through the cache-aware data source.
      DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheFactory, extractorsFactory);
      builder.setMediaSourceFactory(mediaSourceFactory);
      // Each call returns a new player; the caller owns it and must release it.
      return builder.build();
   }
}
