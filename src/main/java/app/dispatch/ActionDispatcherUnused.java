/*
 * Acts as one callback object for several interfaces, where an int kind and an untyped target,
 * both fixed at construction, decide what each method does. Each method casts target to the type
 * its branch expects, so a target that does not match its kind fails with ClassCastException only
 * when the method runs. Holders get selection or item lists, result sinks are parked on their
 * owner for later completion, a pending request can be resubmitted, and fragment adapters or views
 * are refreshed from observed values.
 */
package app.dispatch;

import async.FutureBridge;
import camera.CallbackDispatcher;
import camera.ProcessorPipeline;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import face.FaceItem;
import gallery.GalleryAdapter;
import gallery.SelectionState;
import holders.HolderSource;
import util.Extensions;
import android.hardware.camera2.CameraCaptureSession;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Callbacks that R8 had merged into ActionDispatcher and that no code in the app constructs:
// CameraX camera2 internals (the capture-sequence callback of CaptureSession, the
// CallbackToFutureAdapter resolvers of SynchronizedCaptureSession, CaptureProcessorPipeline and
// ImageCapture), a gallery-holder visitor, and two LiveData observers that FacesFragment.kt and
// SearchFragment.kt now write as lambdas of their own. They name classes that are not in the build
// (CameraX internals, the fragments' private members). Kept here as found; not part of the build.
final class ActionDispatcherUnused
        implements CaptureCallbacks.SequenceListener,
                FutureBridge.Attacher,
                CallbackDispatcher.RequestQueue.Listener,
                HolderSource.Visitor {
    /**
     * Only the values tested in the switches (11 in visit, 1 and 2 in attachSink, 9 in f) pick a
     * named branch; any other value runs that method's default branch.
     */
    final int kind;
    final Object target;

    ActionDispatcherUnused(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void visit(Object value) {
        // With kind 11 the holder gets the target SelectionState's selected flag; with any other
        // kind the target is taken as a List and becomes the holder's items.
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
        CameraSession cameraSession = (CameraSession) target;
        // The state check and the resubmission happen under the same lock, so the state cannot
        // change between them; the request is resubmitted only when state equals 5.
        synchronized (cameraSession.lock) {
            if (cameraSession.state == 5) {
                cameraSession.submitRequest(cameraSession.pendingRequest);
            }
        }
    }

    @Override
    public Object attachSink(FutureBridge.ResultSink sink) {
        // The sink is stored where its owner can complete it later, and the returned string only
        // labels the future. Kind 1 stores it on a StreamingSession, kind 2 on a ProcessorPipeline
        // under its lock, and other kinds in an AtomicReference.
        switch (kind) {
            case 1: {
                StreamingSession session = (StreamingSession) target;
                session.startStreamingSink = sink;
                return "StartStreamingFuture[session=" + session + "]";
            }
            case 2: {
                ProcessorPipeline pipeline = (ProcessorPipeline) target;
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

    public void f(Object value) {
        switch (kind) {
            case 9: {
                FacesFragment fragment = (FacesFragment) target;
                Collection faces = (List) value;
                // The new list always starts with one FaceItem built from nulls and zero, so a
                // null or empty value still leaves the adapter with exactly one item.
                List list = Extensions.mutableListOf(new FaceItem[]{new FaceItem(null, 0L, null, null, null, 31)});
                if (faces != null && !faces.isEmpty()) {
                    list.addAll(faces);
                }
                FacesFragment.FaceAdapter adapter = fragment.getAdapter();
                // Clearing, refilling and notifying all happen inside the items lock, so code
                // synchronizing on that list never sees it half-replaced.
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
                // A null or empty list hides the hot-words view and leaves the adapter's words
                // unchanged.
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
