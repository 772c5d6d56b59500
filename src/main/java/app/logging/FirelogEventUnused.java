package app.logging;

import app.transport.Transport;

import app.util.collect.CommonUtils;
import app.util.collect.Helper;
import app.util.collect.HelperKey;
import app.util.collect.SharedHelperImpl;

// The body of FirelogEvent's constructor as R8 had merged it from a library's logging setup (the
// "enableFirelog"/"firelogEventType" options check of a Firelog logger and the lookup of its
// shared "common" helper). Nothing in the app builds a FirelogEvent (only the library-merged
// ApiUtils.provide resolved one, see ApiUtilsUnused.java), and the helper classes it names
// are not in the build. Kept here as found; not part of the build.
final class FirelogEventUnused {
    FirelogEventUnused(Transport transport) {
        synchronized (CommonUtils.class) {
            // Bit 1 marks enableFirelog as set and bit 2 firelogEventType; each missing bit adds
            // its name to the error message.
            char c = 0;
            if (true) {
                if (true) {
                    c = (char) ((char) (c | 1));
                }
                if (true) {
                    c = (char) ((char) (c | 2));
                }
                if (c != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((c & 1) == 0) {
                        sb.append(" enableFirelog");
                    }
                    if ((c & 2) == 0) {
                        sb.append(" firelogEventType");
                    }
                    throw new IllegalStateException("Missing required properties:" + sb.toString());
                }
                HelperKey helperKey = new HelperKey("common", true, 1);
                // Same lock as the outer block; Java locks are reentrant, so this does not
                // deadlock.
                synchronized (CommonUtils.class) {

                    // Created lazily under the class lock, so only one shared helper ever exists.
                    if (CommonUtils.sharedHelper == null) {
                        CommonUtils.sharedHelper = new SharedHelperImpl();
                    }
                        Helper securePreferences = (Helper) CommonUtils.sharedHelper.create(helperKey);
                }
            }
        }

    }
}
