/*
 * Holds a dependency graph, a provider for an EventRuntime and a pool of reusable ArrayLists in
 * one object. The four public fields are typed Object, and each method casts them to the type its
 * role needs. The graph maps each node to its list of edges in a CompactMap, and visit orders the
 * nodes so that each one comes after the nodes it depends on. get builds an EventRuntime from four
 * injected providers, while acquireList and releaseList lend lists out of a pool.
 */
package app.deeplink;

import collection.CompactMap;

import inject.InstanceProvider;

import java.util.ArrayList;
import java.util.HashSet;

import pools.ListPool;
import pools.ObjectPool;

import runtime.EventRuntime;
import runtime.EventScheduler;
import runtime.EventUploader;

import time.TimeSource;

/**
 * The dependency-graph (androidx DirectedAcyclicGraph) and TransportRuntime-provider roles that R8
 * had merged into NavigationRequest, split out of it unchanged. No app job uses them, so this file
 * stays out of the build (see README).
 */
final class NavigationRequestRoles implements InstanceProvider {
   public Object uriBuilder;
   public Object extras;
   public Object registry;
   public Object sender;

   /**
    * Type 4 leaves all four fields null; any other value fills them with a ListPool built with 10,
    * an empty CompactMap, an ArrayList and a HashSet.
    */
   NavigationRequestRoles(int type) {
      if (type != 4) {
         uriBuilder = new ListPool<>(10);
         extras = new CompactMap<>();
         registry = new ArrayList<>();
         sender = new HashSet<>();
         return;
      }
   }

   /**
    * A node that is already present keeps its edge list; a new node starts with a null edge list.
    */
   public void addNode(Object node) {
      if (!(((CompactMap) extras).indexOfKey(node) >= 0)) {
         ((CompactMap) extras).put(node, null);
      }
   }

   // depth-first walk that appends each node after the nodes it depends on
   public void visit(Object node, ArrayList result, HashSet visiting) {
      // A node on the current path that turns up again is a cycle: if a depends on b and b on a,
      // then visit(a) visits b, b reaches a while a is still in visiting, and the call throws.
      if (result.contains(node)) {
         return;
      }
      if (visiting.contains(node)) {
         throw new RuntimeException("This graph contains cyclic dependencies");
      }
      visiting.add(node);
      ArrayList edges = (ArrayList) ((CompactMap) extras).getOrDefault(node, null);
      if (edges != null) {
         int size = edges.size();
         for (int i = 0; i < size; i++) {
            visit(edges.get(i), result, visiting);
         }
      }
      visiting.remove(node);
      result.add(node);
   }

   @Override
   public Object get() {
      TimeSource clock = (TimeSource)((InstanceProvider)this.uriBuilder).get();
      TimeSource otherClock = (TimeSource)((InstanceProvider)this.extras).get();
      Object scheduler = ((InstanceProvider)this.registry).get();
      Object uploader = ((InstanceProvider)this.sender).get();
      return new EventRuntime(clock, otherClock, (EventScheduler)scheduler, (EventUploader)uploader);
   }

   /**
    * An empty pool gives a fresh list; releaseList clears each list before pooling it, so an
    * acquired list is always empty.
    */
   public ArrayList acquireList() {
      ArrayList list = (ArrayList) ((ObjectPool) uriBuilder).acquire();
      return list == null ? new ArrayList<>() : list;
   }

   public void releaseList(ArrayList list) {
      list.clear();
      ((ObjectPool) uriBuilder).release(list);
   }

}
