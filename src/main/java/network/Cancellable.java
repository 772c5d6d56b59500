package network;

/** Something running that can be stopped (a request, a payment job). */
public interface Cancellable {
    void cancel();
}
