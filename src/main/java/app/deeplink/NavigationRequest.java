package app.deeplink;

import android.net.Uri;
import android.os.Bundle;

import collection.CompactMap;

import inject.InstanceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import pools.ListPool;
import pools.ObjectPool;

import runtime.EventRuntime;
import runtime.EventScheduler;
import runtime.EventUploader;

import time.TimeSource;

// Serves as a dependency graph (list pool, adjacency map, result list, visited set),
// as a provider built from four other providers, or as a deep-link request.
public final class NavigationRequest implements InstanceProvider {
   public Object uriBuilder;
   public Object extras;
   public Object registry;
   public Object sender;

   public NavigationRequest(int type) {
      if (type != 4) {
         uriBuilder = new ListPool<>(10);
         extras = new CompactMap<>();
         registry = new ArrayList<>();
         sender = new HashSet<>();
         return;
      }
   }

   /**
    * A node already present keeps its edge list; a new node starts with none.
    */
   public void addNode(Object node) {
      if (!(((CompactMap) extras).indexOfKey(node) >= 0)) {
         ((CompactMap) extras).put(node, null);
      }
   }

   // depth-first walk that appends each node after the nodes it depends on
   public void visit(Object node, ArrayList result, HashSet visiting) {
      // Nodes already emitted are skipped, so a shared dependency appears once; with A→B and B→C,
      // visiting A yields [C, B, A].
      if (result.contains(node)) {
         return;
      }
      // A node met again while its own walk is still open means a cycle such as A→B→A.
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

   // sorts the routes once, then hands the built uri to the first route whose
   // scheme, authority and path match
   public boolean navigate() {
      // Without a uri builder there is no uri, and the method returns false.
      ResourcePool pool = (ResourcePool) registry;
      ServiceWrapper from = (ServiceWrapper) this.sender;
      Uri.Builder builder = (Uri.Builder) uriBuilder;
      DeepLinkHandler handler = null;
      Uri uri;
      if (builder != null) {
         uri = builder.build();
      } else {
         uri = null;
      }
      if (uri != null) {
         DeepLinkRegistry routes = (DeepLinkRegistry) pool.storage;
         // The flag is cleared by addRoutes, so routes are sorted again only after new ones are
         // added.
         if (!routes.sorted) {
            routes.sorted = true;
            List list = routes.routes;
            if (list.size() > 1) {
               Collections.sort(list);
            }
         }
         Iterator<DeepLinkRoute> iterator = routes.routes.iterator();
         DeepLinkRoute match = null;
         while (iterator.hasNext()) {
            DeepLinkRoute route = iterator.next();
            if (route.matchesPart(route.uri.getScheme(), uri.getScheme())
                  && route.matchesPart(route.uri.getAuthority(), uri.getAuthority())
                  && route.matchesPart(route.uri.getPath(), uri.getPath())) {
               match = route;
               break;
            }
         }
         // The first match decides. If its handler is null, no later route is tried and the method
         // returns false.
         if (match != null) {
            handler = match.handler;
         }
         if (handler != null) {
            handler.onDeepLink(from, uri, (Bundle) extras);
            return true;
         }
      }
      return false;
   }

   public NavigationRequest(Object uriBuilder, Object extras, Object registry, Object sender) {
      this.uriBuilder = uriBuilder;
      this.extras = extras;
      this.registry = registry;
      this.sender = sender;
   }

   /**
    * Each call asks all four providers once, in order: clock, second clock, scheduler, uploader.
    * It builds a new runtime every time.
    */
   @Override
   public Object get() {
      TimeSource clock = (TimeSource)((InstanceProvider)this.uriBuilder).get();
      TimeSource otherClock = (TimeSource)((InstanceProvider)this.extras).get();
      Object scheduler = ((InstanceProvider)this.registry).get();
      Object uploader = ((InstanceProvider)this.sender).get();
      return new EventRuntime(clock, otherClock, (EventScheduler)scheduler, (EventUploader)uploader);
   }

   /**
    * Starts with empty extras and no uri until withUri is called.
    */
   public NavigationRequest(ResourcePool pool, ServiceWrapper sender) {
      this.registry = pool;
      this.sender = sender;
      this.extras = new Bundle();
   }

   public ArrayList acquireList() {
      // An empty pool falls back to a fresh list.
      ArrayList list = (ArrayList) ((ObjectPool) uriBuilder).acquire();
      return list == null ? new ArrayList<>() : list;
   }

   public void releaseList(ArrayList list) {
      // The list is cleared before it goes back to the pool, so the next acquirer gets it empty.
      list.clear();
      ((ObjectPool) uriBuilder).release(list);
   }

   public NavigationRequest withUri(String s) {
      Uri uri;
      Uri.Builder builder;
      // A null string clears the builder, so navigate then returns false.
      if (s != null && (uri = Uri.parse(s)) != null) {
         builder = uri.buildUpon();
      } else {
         builder = null;
      }
      uriBuilder = builder;
      return this;
   }
}
