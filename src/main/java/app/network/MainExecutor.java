/*
 * Marker subtype of Executor that adds no methods; MainThreadExecutor implements it.
 */
package app.network;

import java.util.concurrent.Executor;

public interface MainExecutor extends Executor {
}
