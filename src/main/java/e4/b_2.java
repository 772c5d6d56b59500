/*
 * Holds three Glide pieces: a map from MultiClassKey to LoadPath, an AtomicReference slot for one
 * MultiClassKey, and one static LoadPath. That LoadPath uses Object for all three classes and has
 * a single DecodePath with a UnitTranscoder.
 */
package e4;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public class b_2 {
   // Shared placeholder path built only from Object types
   public static final LoadPath<?, ?, ?> c = new LoadPath(
      Object.class,
      Object.class,
      Object.class,
      Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)),
      null
   );
   public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> a = new ArrayMap();
   public final AtomicReference<MultiClassKey> b = new AtomicReference();
}
