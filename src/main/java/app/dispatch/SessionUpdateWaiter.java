/*
 * Defers a future's completion until the keyframe parser's capture callback sees the given session
 * id updated.
 */
package app.dispatch;

import concurrent.FutureAdapter;

import java.util.Objects;

public final class SessionUpdateWaiter implements FutureAdapter.Resolver {
    public final KeyframeParser owner;
    public final long sessionId;

    public SessionUpdateWaiter(KeyframeParser keyframeParser, long sessionId) {
        this.owner = keyframeParser;
        this.sessionId = sessionId;
    }

    /**
     * Adds a SessionUpdateCallback holding sessionId and the completer to the owner's listener
     * list, which completes the future later, and returns a label naming the awaited session id.
     */
    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        KeyframeParser keyframeParser = this.owner;
        long sessionId = this.sessionId;
        Objects.requireNonNull(keyframeParser);
        keyframeParser.captureCallback.listeners.add(new SessionUpdateCallback(sessionId, completer));
        return "waitForSessionUpdateId:" + sessionId;
    }
}
