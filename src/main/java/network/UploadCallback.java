package network;

import app.network.Callback;

/** Upload progress (0..1), put in HttpRequest.tags under this class. */
public interface UploadCallback extends Callback<Float> {
}
