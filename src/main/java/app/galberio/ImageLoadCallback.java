package app.galberio;

import android.content.Context;
import android.fast.http.api.Data;
import android.fast.http.api.Resp;

import androidx.lifecycle.w_2;

import app.selvadex.DeviceInfo;
import app.model.VideoTask;
import app.net.ApiFactory;
import app.network.Callback;
import app.util.WorksCompleteTarget;
import app.util.WorksFailedTarget;

import eb.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles one polled batch. It moves finished tasks out of the making map, loads one image per
 * outcome and posts the results to LiveData.
 */
public final class ImageLoadCallback implements Callback {
   public static final ImageLoadCallback INSTANCE = new ImageLoadCallback();

   @Override
   public final void onResult(Object o) {
      Resp data = (Data) o;
      c3.b_2.g(data, "data");
      ArrayList list = new ArrayList();
      ArrayList failedList = new ArrayList();
      i_2 res = (i_2) data.getRes();
      boolean changed = false;
      if (res != null) {
         Iterator iterator = res.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Copies the image sign from the locally pending task with the same transaction id,
            // when one exists.
            VideoTask pending = (VideoTask) ListStore.INSTANCE.getMakingMap().get(((VideoTask) entry.getValue()).getTransactionId());
            if (pending != null) {
               ((VideoTask) entry.getValue()).setImageSign(pending.getImageSign());
            }

            if (((VideoTask) entry.getValue()).isSuccess()) {
               Object value = entry.getValue();
               c3.b_2.f(value, "it.value");
               list.add(value);
            } else {
               // Tasks that neither succeeded nor failed stay in the making map and do not count
               // as a change.
               if (!((VideoTask) entry.getValue()).isFail()) {
                  continue;
               }

               Object value = entry.getValue();
               c3.b_2.f(value, "it.value");
               failedList.add(value);
            }

            // Removes by the response key, whereas the lookup above used the transaction id.
            ListStore.INSTANCE.getMakingMap().remove(entry.getKey());
            changed = true;
         }
      }

      if (!list.isEmpty()) {
         // Only the first successful task's image is loaded; the others in the batch only reach
         // the list.
         String imgSign = ((VideoTask) list.get(0)).getImageSign();
         c3.b_2.g(imgSign, "imgSign");
         Context context = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
         com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.e(context).l().B(ApiFactory.INSTANCE.toImageUrl(imgSign));
         request.z(new WorksCompleteTarget(context), null, request, j4.e_2.a);
      }

      if (!failedList.isEmpty()) {
         String imgSign = ((VideoTask) failedList.get(0)).getImageSign();
         c3.b_2.g(imgSign, "imgSign");
         Context context = DeviceInfo.INSTANCE.getApplication().getApplicationContext();
         com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.e(context).l().B(ApiFactory.INSTANCE.toImageUrl(imgSign));
         request.z(new WorksFailedTarget(context), null, request, j4.e_2.a);
      }

      // The count is posted only when at least one task left the making map.
      if (changed) {
         ListStore.INSTANCE.getCountLiveData().k(ListStore.INSTANCE.getMakingMap().size());
      }

      if (!list.isEmpty() || !failedList.isEmpty()) {
         w_2 liveData = ListStore.INSTANCE.getListLiveData();
         // Failed tasks are appended after successful ones in the single list that gets posted.
         list.addAll(failedList);
         liveData.k(list);
      }

      // Polling stops once nothing is pending, and also when the response held no tasks.
      if (ListStore.INSTANCE.getMakingMap().isEmpty()) {
         ListStore.INSTANCE.cancelQueryWork();
      }

   }
}
