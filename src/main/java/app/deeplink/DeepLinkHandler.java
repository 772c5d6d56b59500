/*
 * Callback that receives a matched deep-link uri, its extras and the sender.
 */
package app.deeplink;

import android.net.Uri;
import android.os.Bundle;

public interface DeepLinkHandler {
   void onDeepLink(ServiceWrapper sender, Uri uri, Bundle extras);
}
