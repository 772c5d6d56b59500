/*
 * Lets a subclass react to taps on list rows: each touch the RecyclerView sees is first passed to
 * a GestureDetector through onInterceptTouchEvent, and a recognized single tap is resolved to the
 * child under the finger before onItemClick is called.
 */
package app.gallery.paging;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports single taps on RecyclerView children together with their adapter position.
 */
public abstract class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, RecyclerView view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        this.recyclerView = view;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (event == null) {
                    return false;
                }
                View tapped = RecyclerTapListener.this.recyclerView
                        .findChildViewUnder(event.getX(), event.getY());
                if (tapped != null) {
                    // getChildAdapterPosition yields RecyclerView.NO_POSITION (-1) when the
                    // child's position is not known, so onItemClick may receive -1.
                    int position = RecyclerTapListener.this.recyclerView.getChildAdapterPosition(tapped);
                    RecyclerTapListener.this.onItemClick(tapped, position);
                    return true;
                }
                return false;
            }
        });
    }

    public abstract void onItemClick(View view, int position);

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Returns true only on a completed single tap over a child, which claims the gesture so
        // the tapped child is sent a cancel instead of the release.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
