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

public final class MyWorksDeleteAction extends yc.i_2 implements xc.a_2 {
   public final MyWorksFragment fragment;

   public MyWorksDeleteAction(MyWorksFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      MyWorksFragment fragment = this.fragment;
      // Collects tracked task ids as a comma-separated list. Ids 7, 9 and 12 give "7,9,12".
      StringBuilder ids = new StringBuilder();
      Iterator iterator = ((oc.q_2) oc.k_2.f0(fragment.getViewModel().getTrackedTasks())).iterator();

      while(true) {
         oc.r_2 indexingIterator = (oc.r_2)iterator;
         if(!indexingIterator.hasNext()) {
            String message = fragment.C(R.string.deleting);
            c3.b_2.f(message, "getString(R.string.deleting)");
            // The loading shown here is dismissed by MyWorksDeleteCallback, including when the
            // list is empty.
            fragment.showLoading(message);
            TaskViewModel viewModel = fragment.getViewModel();
            String idList = ids.toString();
            c3.b_2.f(idList, "ids.toString()");
            MyWorksDeleteSuccessAction onSuccess = new MyWorksDeleteSuccessAction(fragment);
            MyWorksDeleteCallback onFailure = new MyWorksDeleteCallback(fragment);
            Objects.requireNonNull(viewModel);
            // With no tracked tasks no request is sent. The failure callback runs with null, which
            // shows delete_failed.
            if(idList.length() == 0) {
               onFailure.b(null);
            } else {
               ApiFactory apiFactory = ApiFactory.INSTANCE;
               DeleteTasksApiConfig config = new DeleteTasksApiConfig(idList, onSuccess, onFailure);
               Type type = new VoidDataTypeToken().type;
               // Without a response type the request cannot be sent, so this fails fast.
               if(type == null) {
                  throw new IllegalArgumentException(c3.b_2.n("Can't get return type of ", Data.class).toString());
               }

               androidx.emoji2.text.j_2.f(apiFactory, type, config);
            }

            return nc.i_2.a;
         }

         oc.p_2 indexed = (oc.p_2)indexingIterator.next();
         // Only the first entry, at index 0, gets no leading comma.
         if(indexed.a > 0) {
            ids.append("," + ((WorkResponse)indexed.b).getId());
         } else {
            ids.append(((WorkResponse)indexed.b).getId());
         }
      }
   }
}
