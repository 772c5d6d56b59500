/*
 * Provides one shared Runnable whose run method does nothing.
 */
package app.dispatch;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
