/*
 * id selects the role. As a Function, it stamps id as the version of the SupportSQLiteDatabase it
 * receives. As a Transformer, it returns the Resp itself, after first updating ListStore's making
 * map from it when id is 0.
 */
package routing;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;
import android.text.TextUtils;

import app.model.VideoTask;
import app.model.WorkResponse;
import app.galberio.ListStore;
import app.network.Transformer;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** For id 0, collects the running VideoTasks of a response into the shared task store. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResponseProcessor implements androidx.arch.core.util.Function, Transformer {
  public final int id;

  public ResponseProcessor(int id) {
    this.id = id;
  }


  @Override
  public Object apply(Object obj) {
    ((SupportSQLiteDatabase)obj).setVersion(id);
    return null;
  }

  @Override
  public Object transform(Object obj) {
    Resp resp = (Resp) obj;
    switch (id) {
      case 0:
        List<VideoTask> out = new ArrayList<>();
        DataList data = (DataList) resp.getRes();
        if (data != null) {
          Iterable<WorkResponse> works = data.getDatas();
          if (works != null) {
            for (WorkResponse w : works) {
              if ("doing".equals(w.getStatus()) && w.getTask() != null) {
                // When the response carries ext, each collected task's image sign is blanked, so
                // it can be refilled only from the store's earlier entry below.
                if (resp.getExt() != null) {
                  VideoTask task = w.getTask();
                  Objects.requireNonNull(task);
                  task.setImageSign("");
                }
                VideoTask task = w.getTask();
                Objects.requireNonNull(task);
                out.add(task);
              }
            }
          }
        }

        if (!out.isEmpty()) {
          ListStore store = ListStore.INSTANCE;
          for (VideoTask task : out) {
            if (TextUtils.isEmpty(task.getImageSign())) {
              // Looks up the entry the map held before this response, by transaction id; this must
              // run before the clear that follows.
              VideoTask previous = (VideoTask) store.getMakingMap().get(task.getTransactionId());
              if (previous != null) {
                task.setImageSign(previous.getImageSign());
              }
            }
          }
          store.getMakingMap().clear();
          if (!out.isEmpty()) {
            for (VideoTask task : out) {
              if (TextUtils.isEmpty(task.getImageSign())) {
                // The map was just cleared, so this finds only a task put earlier in this loop.
                // For example, with two tasks sharing one id, the second, if its sign is empty,
                // takes the first's sign and then replaces it.
                VideoTask cached = (VideoTask) store.getMakingMap().get(task.getTransactionId());
                if (cached != null) {
                  task.setImageSign(cached.getImageSign());
                }
              }
              store.getMakingMap().put(task.getTransactionId(), task);
            }
            // The count is the number of distinct transaction ids, which can be less than
            // out.size().
            store.getCountLiveData().postValue(store.getMakingMap().size());
            store.scheduleQueryWorkStatus();
          }
        }
    }
    return resp;
  }
}
