/*
 * One class plays many library roles; which one depends on the constructor that built it and the
 * object held in delegate. Each method casts delegate to the type its role needs, so it works only
 * on an instance built for that role. The roles are a device-quirk holder, an idle-connection
 * pool, a scheduler of active event contexts, a measurement event logger, a telemetry record
 * sender, and a scheduling-config provider. It is also an HTTP transport backend that sends a
 * gzipped JSON batch and reads the reply, a resource transcoder, and a composite media loader that
 * merges the positions of several SequenceableLoaders and drives them in step.
 */
package app.deeplink;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;


import api.BaseClient;
import api.TelemetryRecord;

import app.image.ResourceTranscoder;

import app.util.collect.ContextModule;
import app.util.collect.ModuleOptions;
import app.util.collect.TemplateViewModel;

import app.view.ViewUtilsHelper;

import binder.ParcelCodec;
import binder.ServiceProxy;

import camera.quirks.DeviceQuirk;
import camera.quirks.QuirkRegistry;

import cct.TransportBackend;

import connection.IdleConnectionPool;

import drawable.LazyDrawableResource;

import encoding.EncodeFailure;
import encoding.Encoder;

import engine.Resource;

import events.EventContext;

import inject.InstanceProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonEncoder;

import load.Options;

import logs.BatchRequest;
import logs.LogReply;
import logs.LogReplyValue;

import measurement.EventLogger;
import measurement.HostComponent;
import measurement.LogEventTask;
import measurement.MeasurementHost;

import priority.EventPriority;

import remote.RemoteOperation;

import scheduling.DefaultSchedulingConfig;
import scheduling.LimitsValue;
import scheduling.SchedulingConfig;
import scheduling.WorkStarter;

import source.SequenceableLoader;

import sync.SyncGuard;

import taskrunner.TaskQueueRunner;

import tasks.TaskSource;

import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import time.TimeSource;

/**
 * Library roles that R8 had merged into ServiceWrapper, split out of it unchanged: a CameraX quirk
 * holder, an OkHttp connection pool, the datatransport WorkInitializer, SchedulerConfig and CCT
 * backend request, Play services telemetry and measurement logging, a Glide transcoder and an
 * ExoPlayer composite loader. No app job uses them, and most of their libraries are not served, so
 * this file stays out of the build (see README).
 */
class ServiceWrapperRoles implements ResourceTranscoder, InstanceProvider, SyncGuard.CriticalSection, SequenceableLoader, RemoteOperation, TemplateViewModel, EventLogger {
   public final Object delegate;
   // selects the role this instance plays; toString reads 13, the int constructor handles 14 and 15
   public int kind;

   /**
    * Kind 14 creates a pool that keeps 5 idle connections alive for 5 minutes. Kind 15 starts with
    * an empty LinkedHashSet. Any other value looks up the DeviceQuirk from QuirkRegistry.
    */
   ServiceWrapperRoles(int kind) {
      this.kind = kind;
      if (kind != 14) {
         if (kind != 15) {
            delegate = (DeviceQuirk) QuirkRegistry.get(DeviceQuirk.class);
            return;
         }
         delegate = new LinkedHashSet<>();
         return;
      }
      // same pool as ServiceWrapper(5, 5L, TimeUnit.MINUTES)
      delegate = new IdleConnectionPool(TaskQueueRunner.DEFAULT, 5, 5L, TimeUnit.MINUTES);
   }

   /**
    * Delegate is a WorkStarter: every context its store reports as active is handed to its
    * scheduler with 1 as the second argument; the operation has no result, hence null.
    */
   @Override
   public Object execute() {
      WorkStarter starter = (WorkStarter) this.delegate;
      for (EventContext context : starter.store.loadActiveContexts()) {
         starter.scheduler.schedule(context, 1);
      }

      return null;
   }

   /**
    * A null or empty name cannot be logged: an error is reported through the host's component
    * logger when there is one and is otherwise dropped; a named event is queued as a LogEventTask
    * on the host's scheduler.
    */
   @Override
   public void logEvent(String name, String origin, Bundle bundle) {
      if (TextUtils.isEmpty(name)) {
         HostComponent component = ((MeasurementHost)this.delegate).component;
         if (component != null) {
            component.logger().errors.log("AppId not known when logging event", "_err");
         }
      } else {
         ((MeasurementHost)this.delegate).scheduler().post(new LogEventTask(this, name, bundle));
      }
   }

   /**
    * Delegate is the TelemetryRecord to send; it is written into a parcel obtained from the
    * service proxy.
    */
   @Override
   public void invoke(Object client, Object completion) {
      try {
         TelemetryRecord record = (TelemetryRecord) this.delegate;
         BaseClient baseClient = (TelemetryClient) client;
         TaskSource source = (TaskSource) completion;
         ServiceProxy proxy = (TelemetryServiceProxy) baseClient.getService();
         Parcel parcel = proxy.obtainData();
         ParcelCodec.writeParcelable(parcel, record);

         try {
            // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel; the
            // finally recycles the parcel even when transact throws.
            proxy.remote.transact(1, parcel, null, 1);
         } finally {
            parcel.recycle();
         }

         // The completion task gets its null result only after a successful send; any throwable
         // instead leaves through sneakyThrow unchanged.
         source.task.setResult(null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Delegate supplies the clock; the map gives each EventPriority its delta and its maximum delay
    * in milliseconds.
    */
   @Override
   public Object get() {
      TimeSource clock = (TimeSource)((InstanceProvider)this.delegate).get();
      HashMap<EventPriority, SchedulingConfig.Limits> transport = new HashMap<>();
      EventPriority defaultPriority = EventPriority.DEFAULT;
      SchedulingConfig.Limits.Builder defaultBuilder = SchedulingConfig.Limits.builder();
      // DEFAULT: 30000 ms is 30 s between attempts, and 86400000 ms is a 24 h maximum delay.
      defaultBuilder.setDelta(30000L);
      defaultBuilder.setMaxAllowedDelay(86400000L);
      transport.put(defaultPriority, defaultBuilder.build());
      EventPriority highestPriority = EventPriority.HIGHEST;
      SchedulingConfig.Limits.Builder highestBuilder = SchedulingConfig.Limits.builder();
      // HIGHEST retries every 1 s, with the same 24 h ceiling.
      highestBuilder.setDelta(1000L);
      highestBuilder.setMaxAllowedDelay(86400000L);
      transport.put(highestPriority, highestBuilder.build());
      EventPriority veryLowPriority = EventPriority.VERY_LOW;
      SchedulingConfig.Limits.Builder veryLowBuilder = SchedulingConfig.Limits.builder();
      // VERY_LOW waits 24 h and may only run while the device is idle on an unmetered network.
      veryLowBuilder.setDelta(86400000L);
      veryLowBuilder.setMaxAllowedDelay(86400000L);
      SchedulingConfig.Flag[] flags = {SchedulingConfig.Flag.NETWORK_UNMETERED, SchedulingConfig.Flag.DEVICE_IDLE};
      Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
      // The flags are set directly on the builder's field, so the null check above it takes the
      // place of a setter's check.
      LimitsValue.Builder builder = (LimitsValue.Builder) veryLowBuilder;
      Objects.requireNonNull(set, "Null flags");
      builder.flags = set;
      transport.put(veryLowPriority, builder.build());
      Objects.requireNonNull(clock, "missing required property: clock");
      // There are three entries, so this passes only while EventPriority has no more than three
      // values; adding a priority without limits makes it throw.
      if (transport.keySet().size() < EventPriority.values().length) {
         throw new IllegalStateException("Not all priorities have been configured");
      }
      new HashMap<>();
      return new DefaultSchedulingConfig(clock, transport);
   }

   // posts the gzipped JSON body; 500 when the connection cannot be opened, 400 when the body cannot be written
   public Object sendRequest(Object input) throws IOException {
      TransportBackend backend = (TransportBackend) this.delegate;
      TransportBackend.Request request = (TransportBackend.Request) input;
      ViewUtilsHelper.logFormat("CctTransportBackend", "Making request to: %s", request.url);
      // The connect timeout is fixed at 30 s, and the read timeout comes from the backend.
      HttpURLConnection httpController = (HttpURLConnection) request.url.openConnection();
      httpController.setConnectTimeout(30000);
      httpController.setReadTimeout(backend.readTimeout);
      httpController.setDoOutput(true);
      // Redirects are not followed here, so 301, 302 and 307 reach the caller below with their
      // Location.
      httpController.setInstanceFollowRedirects(false);
      httpController.setRequestMethod("POST");
      httpController.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
      httpController.setRequestProperty("Content-Encoding", "gzip");
      httpController.setRequestProperty("Content-Type", "application/json");
      httpController.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = request.apiKey;
      // The API key header is sent only when the request carries a key.
      if (apiKey != null) {
         httpController.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Try-with-resources closes the gzip stream before the raw stream, which writes the gzip
      // trailer before the response is read.
      try (OutputStream outputStream = httpController.getOutputStream();
           OutputStream stream = new GZIPOutputStream(outputStream)) {
         Encoder encoder = backend.encoder;
         BatchRequest body = request.body;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
         ((JsonEncoder) encoder).encode(body, writer);
      } catch (ConnectException | UnknownHostException e) {
         ViewUtilsHelper.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new TransportBackend.Response(500, null, 0L);
      } catch (EncodeFailure | IOException e) {
         ViewUtilsHelper.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new TransportBackend.Response(400, null, 0L);
      }

      // Reading the response code sends the request body and waits for the server's status.
      int responseCode = httpController.getResponseCode();
      ViewUtilsHelper.logInfo("CctTransportBackend", "Status Code: " + responseCode);
      ViewUtilsHelper.logInfo("CctTransportBackend", "Content-Type: " + httpController.getHeaderField("Content-Type"));
      ViewUtilsHelper.logInfo("CctTransportBackend", "Content-Encoding: " + httpController.getHeaderField("Content-Encoding"));
      // 301, 302 and 307 skip to the Location branch; any other non-200 code, such as 503, gives
      // Response(503, null, 0).
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0L);
         }

         // The body is unzipped only when the server says gzip; nextRequestWaitMillis from the
         // reply tells the caller how long to wait before the next request.
         try (InputStream inputStream = httpController.getInputStream();
              InputStream stream = "gzip".equals(httpController.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWaitMillis = ((LogReplyValue) LogReply.fromJson(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
            return new TransportBackend.Response(responseCode, null, nextRequestWaitMillis);
         }
      }

      String location = httpController.getHeaderField("Location");
      return new TransportBackend.Response(responseCode, new URL(location), 0L);
   }

   /**
    * Hands the new pool to the pool constructor, so kind ends up 14, as with the int constructor.
    */
   ServiceWrapperRoles(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
      this(new IdleConnectionPool(TaskQueueRunner.DEFAULT, maxIdleConnections, keepAliveDuration, timeUnit));
   }

   /**
    * Kind 9 holds a list of modules: one ContextModule when options are enabled, otherwise an
    * empty list.
    */
   ServiceWrapperRoles(Context context, ModuleOptions options) {
      this.kind = 9;
      this.delegate = new ArrayList<>();
      if (options.isEnabled()) {
         ((List) this.delegate).add(new ContextModule(context, options));
      }
   }

   /**
    * Kind 3 keeps the Resources that transcode wraps drawables with.
    */
   ServiceWrapperRoles(Resources resources) {
      this.kind = 3;
      this.delegate = resources;
   }

   ServiceWrapperRoles(IdleConnectionPool pool) {
      this.kind = 14;
      this.delegate = pool;
   }

   // Long.MIN_VALUE marks a loader with nothing left to load
   @Override
   public long getNextLoadPositionUs() {
      // Takes the minimum over loaders that still have work, with Long.MAX_VALUE as the start
      // value: positions 5000, MIN_VALUE and 3000 give 3000; an empty array or all MIN_VALUE
      // leaves MAX_VALUE, which maps to MIN_VALUE.
      SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
      long nextLoadPositionUs = Long.MAX_VALUE;
      for (SequenceableLoader loader : loaders) {
         long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
         if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
            nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
         }
      }
      return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
   }

   @Override
   public long getBufferedPositionUs() {
      // Same rule as getNextLoadPositionUs, applied to buffered positions.
      SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
      long bufferedPositionUs = Long.MAX_VALUE;
      for (SequenceableLoader loader : loaders) {
         long loaderBufferedPositionUs = loader.getBufferedPositionUs();
         if (loaderBufferedPositionUs != Long.MIN_VALUE) {
            bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
         }
      }
      return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
   }

   @Override
   public boolean continueLoading(long positionUs) {
      boolean madeProgress = false;
      boolean madeProgressThisIteration;
      // Each pass recomputes the overall next position and stops when no loader has anything left.
      do {
         long trackNextLoadPositionUs = this.getNextLoadPositionUs();
         if (trackNextLoadPositionUs == Long.MIN_VALUE) {
            return madeProgress;
         }

         SequenceableLoader[] loaders = (SequenceableLoader[])this.delegate;
         madeProgressThisIteration = false;

         for (SequenceableLoader subsequentLoadingPeriod : loaders) {
            long nextLoadPositionUs = subsequentLoadingPeriod.getNextLoadPositionUs();
            boolean isLoadingAheadThisTrack = nextLoadPositionUs == trackNextLoadPositionUs;
            // A loader loads if it is the furthest behind (its position equals the minimum) or has
            // pending data at or before positionUs. For example, at positionUs 4000, loaders at
            // 3000 and 6000 give a minimum of 3000, so only the first loads.
            if (isLoadingAheadThisTrack || nextLoadPositionUs != Long.MIN_VALUE && nextLoadPositionUs <= positionUs) {
               madeProgressThisIteration |= subsequentLoadingPeriod.continueLoading(positionUs);
            }
         }

         madeProgress |= madeProgressThisIteration;
      } while(madeProgressThisIteration);

      return madeProgress;
   }

   @Override
   public void reevaluateBuffer(long positionUs) {
      // Passes positionUs unchanged to every loader.
      SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
      for (SequenceableLoader loader : loaders) {
         loader.reevaluateBuffer(positionUs);
      }
   }

   @Override
   public Resource transcode(Resource toTranscode, Options options) {
      // Delegate is the Resources stored by the kind 3 constructor.
      return LazyDrawableResource.obtain((Resources)this.delegate, toTranscode);
   }

   @Override
   public boolean isLoading() {
      // True as soon as one loader reports loading; an empty array gives false.
      SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
      for (SequenceableLoader loader : loaders) {
         if (loader.isLoading()) {
            return true;
         }
      }
      return false;
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
      // throwable escapes; the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
