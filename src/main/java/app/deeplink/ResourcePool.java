package app.deeplink;

import android.content.Context;

import app.store.PoolItem;

import keyframes.AnimatableValue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import util.PoolUtil;

import value.Keyframe;

// One class for several roles chosen by type: 1 holds a keyframe list, 2 a bounded queue of
// pooled items, 3 a cache of computed values; any other type holds a deep-link registry.
public abstract class ResourcePool implements AnimatableValue {
   /**
    * The role decides the type: keyframe list, queue, map or DeepLinkRegistry. Calling a method
    * meant for another role throws ClassCastException.
    */
   public final Object storage;
   public final int type;

   public ResourcePool(int type) {
      this.type = type;
      if (type != 2) {
         if (type != 3) {
            storage = new DeepLinkRegistry();
            return;
         }
         storage = new HashMap<>();
         return;
      }
      // reads the static table, which loads the utility class
      char[] charTable = PoolUtil.CHAR_TABLE;
      // Uses the same limit of 20 that offer enforces.
      storage = new ArrayDeque<>(20);
   }

   public void register(String uri, DeepLinkHandler handler) {
      DeepLinkRegistry registry = (DeepLinkRegistry) this.storage;
      registry.addRoutes(new String[]{uri}, handler);
   }

   @Override
   public String toString() {
      switch (type) {
         case 1: {
            StringBuilder builder = new StringBuilder();
            if (!((List) storage).isEmpty()) {
               builder.append("values=");
               builder.append(Arrays.toString(((List) storage).toArray()));
            }
            return builder.toString();
         }
         default:
            return super.toString();
      }
   }

   public ResourcePool(List values) {
      this.type = 1;
      this.storage = values;
   }

   @Override
   public List getKeyframes() {
      return (List) this.storage;
   }

   @Override
   public boolean isStatic() {
      // A list is static when it is empty or holds one keyframe that is itself static.
      return ((List) storage).isEmpty() || ((List) storage).size() == 1 && ((Keyframe) ((List) storage).get(0)).isStatic();
   }

   public abstract Object compute(Object key);

   public abstract PoolItem create();

   public Object getOrCompute(Object key) {
      Object value;
      // compute runs while the lock is held, so each key is computed once. Because containsKey
      // decides, a null result is cached too.
      synchronized ((Map) storage) {
         if (!((Map) storage).containsKey(key)) {
            Object computed = compute(key);
            ((Map) storage).put(key, computed);
            return computed;
         }
         value = ((Map) storage).get(key);
      }
      return value;
   }

   public PoolItem get() {
      PoolItem item = (PoolItem) ((Queue) storage).poll();
      // When the queue is empty, a new item is built rather than returning null.
      return item == null ? create() : item;
   }

   public void offer(PoolItem item) {
      // Once 20 items are queued, further returned items are dropped.
      if (((Queue) storage).size() < 20) {
         ((Queue) storage).offer(item);
      }
   }

   public NavigationRequest request(Context context) {
      return new NavigationRequest(this, new ServiceWrapper(context));
   }
}
