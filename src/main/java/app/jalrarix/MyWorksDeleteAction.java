/*
 * Deletes the works tracked by the fragment's TaskViewModel. It joins their ids into one
 * comma-separated string, shows a deleting message and enqueues a delete request with
 * MyWorksDeleteSuccessAction and MyWorksDeleteCallback as callbacks. When nothing is tracked, the
 * failure callback runs at once with a null message.
 */
package app.jalrarix;

import android.fast.http.api.Data;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

import app.model.WorkResponse;
import app.net.ApiFactory;
import app.raldera.DeleteTasksApiConfig;
import app.raldera.TaskViewModel;
import app.raldera.VoidDataTypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Objects;

import app.network.ApiRequests;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class MyWorksDeleteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MyWorksFragment fragment;

   public MyWorksDeleteAction(MyWorksFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      MyWorksFragment fragment = this.fragment;
      StringBuilder ids = new StringBuilder();
      Iterator iterator = CollectionsKt.withIndex(fragment.getViewModel().getTrackedTasks()).iterator();

      // The loop leaves only through the return below, once every tracked task has been appended.
      while(true) {
         Iterator indexingIterator = iterator;
         if(!indexingIterator.hasNext()) {
            String message = fragment.getString(R.string.deleting);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleting)");
            fragment.showLoading(message);
            TaskViewModel viewModel = fragment.getViewModel();
            String idList = ids.toString();
            Intrinsics.checkNotNullExpressionValue(idList, "ids.toString()");
            MyWorksDeleteSuccessAction onSuccess = new MyWorksDeleteSuccessAction(fragment);
            MyWorksDeleteCallback onFailure = new MyWorksDeleteCallback(fragment);
            Objects.requireNonNull(viewModel);
            // An empty id string means no tracked tasks. MyWorksDeleteCallback then dismisses the
            // loading and shows the delete_failed text, and no request is sent.
            if(idList.length() == 0) {
               onFailure.invoke(null);
            } else {
               ApiFactory apiFactory = ApiFactory.INSTANCE;
               DeleteTasksApiConfig config = new DeleteTasksApiConfig(idList, onSuccess, onFailure);
               Type type = new VoidDataTypeToken().type;
               // A null response type throws IllegalArgumentException naming Data.
               if(type == null) {
                  throw new IllegalArgumentException(Intrinsics.stringPlus("Can't get return type of ", Data.class).toString());
               }

               ApiRequests.enqueue(apiFactory, type, config);
            }

            return kotlin.Unit.INSTANCE;
         }

         IndexedValue indexed = (IndexedValue)indexingIterator.next();
         // A comma goes before every id except the first, so tasks with ids 3, 8 and 15 give
         // "3,8,15".
         if(indexed.getIndex() > 0) {
            ids.append("," + ((WorkResponse)indexed.getValue()).getId());
         } else {
            ids.append(((WorkResponse)indexed.getValue()).getId());
         }
      }
   }
}
