package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

import androidx.constraintlayout.widget.ConstraintLayout;

import async.FutureBridge;

import camera.CallbackDispatcher;
import camera.ProcessorPipeline;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;

import editor.EditorRequest;
import editor.EditorResult;
import editor.EditorScreen;

import face.FaceItem;

import gallery.GalleryAdapter;
import gallery.SelectionState;

import holders.HolderSource;

import model.AlbumEntry;
import model.ItemState;

import screens.FlagPage;
import screens.ItemPage;

import util.Extensions;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared callback object; {@code kind} selects which target and which action a callback is routed to.
 */
public final class ActionDispatcher
        implements CaptureCallbacks.SequenceListener,
                FutureBridge.Attacher,
                CallbackDispatcher.RequestQueue.Listener,
                androidx.lifecycle.x_2,
                androidx.activity.result.b_2,
                HolderSource.Visitor {

    /**
     * Each method switches on this value and sends every unlisted kind to its default branch, so
     * target must have the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object value) {
        switch (kind) {
            case 6: {
                EditorScreen screen = (EditorScreen) target;
                EditorResult result = (EditorResult) value;
                // A null result opens nothing.
                if (result != null) {
                    screen.open(new EditorRequest(result.first, result.second, result.third));
                }
                return;
            }
            default: {
                FlagPage page = (FlagPage) target;
                // The flag is passed on as is, even when it is null.
                Boolean flag = (Boolean) value;
                page.applyFlag(flag);
                return;
            }
        }
    }

    @Override
    public void visit(Object value) {
        switch (kind) {
            case 11: {
                SelectionState state = (SelectionState) target;
                GalleryAdapter.ItemHolder holder = (GalleryAdapter.ItemHolder) value;
                holder.setSelected(state.selected);
                return;
            }
            default: {
                List items = (List) target;
                ((GalleryAdapter.ItemHolder) value).setItems(items);
                return;
            }
        }
    }

    public void onSequenceDone(CameraCaptureSession session, int sequenceId, boolean completed) {
        // This callback ignores kind and always treats target as a CameraSession.
        CameraSession cameraSession = (CameraSession) target;
        // The state check and the resubmission happen under the session lock, so pendingRequest is
        // only sent again while the state is still 5.
        synchronized (cameraSession.lock) {
            if (cameraSession.state == 5) {
                cameraSession.submitRequest(cameraSession.pendingRequest);
            }
        }
    }

    @Override
    public Object attachSink(FutureBridge.ResultSink sink) {
        switch (kind) {
            case 1: {
                StreamingSession session = (StreamingSession) target;
                session.startStreamingSink = sink;
                // The returned string only labels the future. Storing the sink is what lets the
                // session complete it later.
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 2: {
                ProcessorPipeline pipeline = (ProcessorPipeline) target;
                // The sink is stored while holding the pipeline lock, so it is published together
                // with any other state that lock guards.
                synchronized (pipeline.lock) {
                    pipeline.closeSink = sink;
                    return "CaptureProcessorPipeline-close";
                }
            }
            default: {
                AtomicReference reference = (AtomicReference) target;
                reference.set(sink);
                return "ImageCapture-closeProcessingImageReaderSafely";
            }
        }
    }

    @Override
    public void f(Object value) {
        switch (kind) {
            case 5: {
                AlbumActivity activity = (AlbumActivity) target;
                AlbumEntry album = (AlbumEntry) value;
                // A null album means no album is chosen, so the title shows the "all" string.
                if (album != null) {
                    activity.getBinding().albumTitle.setText(album.name);
                } else {
                    activity.getBinding().albumTitle.setText(activity.getString(R.string.all));
                }
                return;
            }
            case 7: {
                ItemPage page = (ItemPage) target;
                ItemState state = (ItemState) value;
                page.showItem(state);
                return;
            }
            case 9: {
                FacesFragment fragment = (FacesFragment) target;
                Collection faces = (List) value;
                // The list always begins with this one fixed FaceItem. Null or empty faces leave
                // only that entry.
                List list = Extensions.mutableListOf(new FaceItem[]{new FaceItem(null, 0L, null, null, null, 31)});
                if (faces != null && !faces.isEmpty()) {
                    list.addAll(faces);
                }
                FacesFragment.FaceAdapter adapter = fragment.getAdapter();
                // Clearing, refilling and notifying share the items lock, so nothing holding that
                // lock can see the list half-replaced.
                synchronized (adapter.items) {
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                SearchFragment fragment = (SearchFragment) target;
                Collection words = (List) value;
                // For null or empty words the view is only hidden, and the adapter keeps its
                // previous words.
                if (words != null && !words.isEmpty()) {
                    ConstraintLayout hotWordsView = fragment.getBinding().hotWordsView;
                    Extensions.show(hotWordsView);
                    ((SearchFragment.HotWordsAdapter) fragment.hotWordsAdapter.getValue()).setWords(words);
                } else {
                    ConstraintLayout hotWordsView = fragment.getBinding().hotWordsView;
                    Extensions.hide(hotWordsView);
                }
                return;
            }
        }
    }
}
