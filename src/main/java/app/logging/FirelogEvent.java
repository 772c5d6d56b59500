package app.logging;

import app.transport.Transport;

import app.util.collect.CommonUtils;
import app.util.collect.Helper;
import app.util.collect.HelperKey;
import app.util.collect.SharedHelperImpl;

public final class FirelogEvent {
    public FirelogEvent(Transport transport) {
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
