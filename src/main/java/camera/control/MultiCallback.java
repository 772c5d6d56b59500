/*
 * Holds two objects and serves several callback interfaces, casting first and second to whatever
 * each method needs. create builds segments from parameters and a string, and notifyListener
 * passes an error token and an exception to an ErrorListener. attach stores a resolver in an
 * AtomicReference and returns a label.
 */
package camera.control;

import analytics.ErrorListener;

import cameraconfig.Config;

import com.google.common.collect.ImmutableList;

import futures.Completer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import playback.ListenerSet;

import segments.SegmentSpec;

import trackselection.SegmentBuilder;

public final class MultiCallback implements Config.OptionConsumer, Completer.Listener, ListenerSet.Event, SegmentBuilder.Holder.Factory {
    public final Object first;
    public final Object second;

    public MultiCallback(Object f,Object s) {
        this.first =f;
        this.second = s;
    }

    @Override
    public List create(int trackIndex, SegmentSpec durations, int[] durationTicks) {
        SegmentBuilder.Parameters params=(SegmentBuilder.Parameters)first;
        String s=(String)second;
        ImmutableList.Builder<SegmentBuilder.Segment> builder = ImmutableList.builder();
        // Builds one segment per index of durations, each paired with durationTicks at the same
        // index, so durationTicks must be at least as long. With length 3, segments 0, 1 and 2
        // take ticks[0] to ticks[2].
        for (int i = 0; i < durations.length; i++) {
            builder.add(new SegmentBuilder.Segment(trackIndex, durations, i, params, durationTicks[i], s));
        }
        return builder.build();
    }

    @Override
    public void notifyListener(Object o) {
      ((ErrorListener)o).onError((ErrorListener.Token)first,(Exception)second);
    }

    @Override
    public Object attach(Completer.Resolver a) {
        ((AtomicReference) first).set(a);
        // The label is second's string form plus a suffix; for example, "Preview" gives
        // "Preview-Surface".
        return second+"-Surface";
    }
}
