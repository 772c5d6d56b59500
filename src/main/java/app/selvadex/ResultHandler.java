/*
 * Implements one Callback whose reaction is chosen by kind, with target cast to the type each
 * branch expects. Branches 0 to 7 open MyWorksActivity, show a toast, show or dismiss loading,
 * post LiveData values, run a Function0, or post an error task. Any other kind treats the result
 * as a list of topics for a TemplateViewModel. The creator must pair kind and target correctly, or
 * a ClassCastException is thrown.
 */
package app.selvadex;

import android.content.Intent;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.deeplink.ServiceWrapper;
import app.model.Template;
import app.model.TopicData;
import app.model.TopicItem;
import app.model.VideoTask;
import app.model.WorkResponse;
import app.network.Callback;
import app.network.ResponseBody;
import app.raldera.DisrobeViewModel;
import app.raldera.FaceDetectViewModel;
import app.raldera.SearchTemplateViewModel;
import app.raldera.TemplateViewModel;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResultHandler
  implements Callback
{
  /**
   * Values 0 to 7 pick a case. Every other value reaches the topic-list code after the switch.
   */
  public final int kind;
  public final Object target;
  
  public ResultHandler(Object target, int t)
  {
    this.kind = t;
    this.target = target;
  }
  
  @Override
  public final void onResult(Object it)
  {
    
    switch (kind) {
      case 0: {
      ServiceWrapper sender = (ServiceWrapper) target;
      Data data = (Data) it;
      WorkResponse res = (WorkResponse) data.getRes();
      // Nothing opens when the response carries no WorkResponse.
      if (res != null)
      {
        Template template = res.getTemplate();
        // resolveContext supplies the Context that starts the activity and falls back to the
        // application. The extras choose the complete-fragment destination and pass the template.
        DeepLinkRouter.instance.resolveContext(sender).startActivity( new Intent(
                    sender.getContext(),
                    MyWorksActivity.class)
                    .putExtra("extra.startDestination", R.id.completeFragment)
                    .putExtra("extra.data", template));
      }      return;
      }
      case 1: {
      String msg = ((ContributeActivity)target).getString(R.string.contribute_success);
      Toast toast = Toast.makeText((ContributeActivity)target, msg, 0);
      // Gravity 17 is Gravity.CENTER, and duration 0 above is Toast.LENGTH_SHORT.
      toast.setGravity(17, 0, 0);
      toast.show();      return;
      }
      case 2: {
      String dataDownloading = ((FaceCompleteFragment)target).getString(R.string.downloading_video);
      ((FaceCompleteFragment)target).showLoading(dataDownloading);      return;
      }
      // Loading is dismissed before navigating, and the hosting activity is finished last.
      case 3: {
      ((FaceMakingFragment)target).dismissLoading();
      ((FaceMakingFragment)target).navigate(R.id.mainActivity, null);
      ((FaceMakingFragment)target).requireActivity().finish();      return;
      }
      // Ignores the result and posts null to the category list LiveData.
      case 4: {
      ((DisrobeViewModel)target).getCategoryListLiveData().postValue(null);      return;
      }
      case 5: {
      Data categories = (Data) it;
      DataList dataList1 = (DataList) categories.getRes();
      Objects.toString((dataList1 != null)?(dataList1.getDatas()):(null));
      // Posts the hot-word list, or null when the response has no list.
      MutableLiveData<List<String>> keywords = ((SearchTemplateViewModel)target).getHotWords();
      DataList dataList2 = (DataList) categories.getRes();
      keywords.postValue((dataList2 != null)?(dataList2.getDatas()):(null));      return;
      }
      // The result is ignored, and target must be a Function0.
      case 6: {
      ((Function0)target).invoke();      return;
      }
      case 7: {
      ResponseBody body = (ResponseBody) it;
      // A null error message becomes an empty string in the posted VideoTask.
      String jsonString = ResponseBody.errMessage(body);
      ((FaceDetectViewModel)target).getResultLiveData().postValue(new VideoTask(null, null, false, null, 0L, 0, 0, 0, null, 0, 0, null, 0, (jsonString != null)?(jsonString):(""), 8191));      return;
      }
    }
      Data response = (Data) it;
      DataList res = (DataList) response.getRes();
      Iterable datas;
      ArrayList destination;
      if (res != null && (datas = res.getDatas()) != null) {
          // collectionSizeOrDefault uses the size when datas is a Collection and 10 otherwise; for
          // example, a list of 3 topics gives capacity 3.
          destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(datas, 10));
          for (TopicItem item : (Iterable<TopicItem>) datas) {
              List<Template> templates = item.templates;
              // Each item's templates are replaced in place with a mutable copy, and the same item
              // objects are then added to destination.
              item.templates = (templates != null) ? CollectionsKt.toMutableList((Collection) templates) : null;
              destination.add(item);
          }
      } else {
          // A missing response or list posts a TopicData with a null list.
          destination = null;
      }
      ((TemplateViewModel)target).getResultLiveData().postValue(new TopicData(destination, null, 2));      return;
    
  }
}
