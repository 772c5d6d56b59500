package network;

import app.network.Callback;

/** Download progress (0..1), put in HttpRequest.tags under this class. */
public interface DownloadCallback extends Callback<Float> {
}
