package app.deeplink;

import app.store.PoolItem;

import keyframes.AnimatableValue;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import util.PoolUtil;

import value.Keyframe;

/**
 * The Lottie keyframe-list, Glide key-pool and cache roles that R8 had merged into ResourcePool,
 * split out of it unchanged. No app job uses them (only the deep-link registry role is used), so
 * this file stays out of the build (see README).
 */
abstract class ResourcePoolRoles implements AnimatableValue {
   public final Object storage;
   public final int type;

   static {
      // reads the static table, which loads the utility class
      char[] charTable = PoolUtil.CHAR_TABLE;
   }

   ResourcePoolRoles(List values) {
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
}
