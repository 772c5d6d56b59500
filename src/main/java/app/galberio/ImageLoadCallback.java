/*
 * Handles a response whose payload is a map of VideoTask entries, matching each entry against the
 * pending tasks in ListStore's making map. Each task takes the image sign of its pending
 * counterpart and is sorted into a success list or a failure list. Tasks that are neither stay
 * pending. Glide then loads one image for each non-empty list into a completion or failure target.
 * Finally the code posts the new pending count and the combined list to LiveData, and cancels the
 * query work once nothing is pending.
 */
package app.galberio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.fast.http.api.Data;
import android.fast.http.api.Resp;

import androidx.lifecycle.MutableLiveData;

import app.selvadex.DeviceInfo;
import app.model.VideoTask;
import app.net.ApiFactory;
import app.network.Callback;
import app.util.WorksCompleteTarget;
import app.util.WorksFailedTarget;

import java.util.Map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ImageLoadCallback implements Callback {
   public static final ImageLoadCallback INSTANCE = new ImageLoadCallback();

   @Override
   public final void onResult(Object o) {
      Resp data = (Data) o;
      Intrinsics.checkNotNullParameter(data, "data");
      ArrayList list = new ArrayList();
      ArrayList failedList = new ArrayList();
      Map res = (Map) data.getRes();
      boolean changed = false;
      if (res != null) {
         Iterator iterator = res.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The lookup is by the task's transaction id. When a pending task is found, its image
            // sign overwrites the one carried in the response.
            VideoTask pending = (VideoTask) ListStore.INSTANCE.getMakingMap().get(((VideoTask) entry.getValue()).getTransactionId());
            if (pending != null) {
               ((VideoTask) entry.getValue()).setImageSign(pending.getImageSign());
            }

            if (((VideoTask) entry.getValue()).isSuccess()) {
               Object value = entry.getValue();
               Intrinsics.checkNotNullExpressionValue(value, "it.value");
               list.add(value);
            } else {
               if (!((VideoTask) entry.getValue()).isFail()) {
                  // A task that is neither success nor fail skips the removal below and leaves
                  // changed untouched, so it stays in the making map.
                  continue;
               }

               Object value = entry.getValue();
               Intrinsics.checkNotNullExpressionValue(value, "it.value");
               failedList.add(value);
            }

            // Removal uses the response map's key, while the lookup above used the transaction id.
            ListStore.INSTANCE.getMakingMap().remove(entry.getKey());
            changed = true;
         }
      }

      if (!list.isEmpty()) {
         // Only the first successful task gets an image request, so three successes still produce
         // one Glide load.
         String imgSign = ((VideoTask) list.get(0)).getImageSign();
         Intrinsics.checkNotNullParameter(imgSign, "imgSign");
         Context context = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
         com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(ApiFactory.INSTANCE.toImageUrl(imgSign));
         request.into(new WorksCompleteTarget(context));
      }

      if (!failedList.isEmpty()) {
         String imgSign = ((VideoTask) failedList.get(0)).getImageSign();
         Intrinsics.checkNotNullParameter(imgSign, "imgSign");
         Context context = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
         com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(ApiFactory.INSTANCE.toImageUrl(imgSign));
         request.into(new WorksFailedTarget(context));
      }

      if (changed) {
         // Posted only when at least one entry was removed, and it carries the map size after
         // those removals.
         ListStore.INSTANCE.getCountLiveData().postValue(ListStore.INSTANCE.getMakingMap().size());
      }

      if (!list.isEmpty() || !failedList.isEmpty()) {
         MutableLiveData liveData = ListStore.INSTANCE.getListLiveData();
         // Failures are appended to the success list object, so observers see the successes first
         // and then the failures.
         list.addAll(failedList);
         liveData.postValue(list);
      }

      // This check runs even when res is null, so an empty making map cancels the query work in
      // that case too.
      if (ListStore.INSTANCE.getMakingMap().isEmpty()) {
         ListStore.INSTANCE.cancelQueryWork();
      }

   }
}
