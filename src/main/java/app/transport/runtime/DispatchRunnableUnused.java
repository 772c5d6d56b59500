/*
 * Fills in one log envelope and sends it, by kind: kind 1 treats owner as an EventLogger and the
 * envelope's request as a LogRequest, and any other kind treats them as a WireLogger and a
 * NavigationRequest. Each branch does the same steps in order. It builds the event name, copies
 * the logger's source id and version, and attaches the device's language tags, which are built
 * once and cached in the logger class's static field under that class's lock. It then adds the
 * label, the resolved name, the level and the tag, stores the metadata on the envelope and hands
 * the envelope to the logger's sink.
 */
package app.transport.runtime;

import android.content.res.Resources;
import app.deeplink.NavigationRequest;
import app.locale.LocaleDefaults;
import app.logging.EventLogger;
import app.logging.LanguageList;
import app.logging.LogEnvelope;
import app.logging.LogEventType;
import app.logging.LogMetadata;
import app.logging.LogRequest;
import app.text.TagFormatter;
import app.wire.FrameCache;
import app.wire.WireArrayList;
import app.wire.WireCursor;
import app.wire.WireList;
import app.wire.WireLogger;
import app.wire.WireMetadata;
import core.compat.CompatLocaleList;
import core.compat.ConfigurationLocales;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * Moved verbatim out of DispatchRunnable.run(): kinds 1 and 2 (the EventLogger / WireLogger
 * envelope senders of the log libraries, which nothing in the app constructs). Out of the build.
 */
final class DispatchRunnableUnused {
    /**
     * Selects the branch in run: 1 for the EventLogger path, every other value for the WireLogger
     * path.
     */
    public final int kind;
    public final Object owner;
    public final Object objectArg;
    /**
     * Holds a LogEventType for kind 1; the other kinds cast it to FrameCache, so the caller must
     * pass the matching type or run throws ClassCastException.
     */
    public final Object enumArg;
    public final Object stringArg;

    DispatchRunnableUnused(Object owner, Object objectArg, Enum enumArg, String stringArg, int kind) {
        this.owner = owner;
        this.objectArg = objectArg;
        this.enumArg = enumArg;
        this.stringArg = stringArg;
        this.kind = kind;
    }

    void run() {
        // Becomes the metadata level; masking 10 with 0x7fffffff leaves it 10.
        Integer num = 10;
        switch (kind) {
            case 1:
                EventLogger eventLogger = (EventLogger) this.owner;
                LogEnvelope envelope = (LogEnvelope) this.objectArg;
                LogEventType eventType = (LogEventType) this.enumArg;
                String label = (String) this.stringArg;
                Objects.requireNonNull(eventLogger);
                ((LogRequest) envelope.request).eventType = eventType;
                String eventName = envelope.buildEventName();
                LogMetadata metadata = new LogMetadata();
                metadata.sourceId = eventLogger.sourceId;
                metadata.sourceVersion = eventLogger.sourceVersion;
                LanguageList languageList;
                // The lock on the class makes the null check and the fill of the shared static
                // cache one step, so threads running at the same time build the list once and then
                // reuse it.
                synchronized (EventLogger.class) {
                    languageList = EventLogger.cachedLanguages;
                    if (languageList == null) {
                        // Reads the locales from the system-wide Resources configuration, so no
                        // Context is needed.
                        CompatLocaleList locales = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                        // Starts with room for four tags and grows only when the next tag does not
                        // fit.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.size()) {
                            Locale locale = locales.getLocale(index);
                            TagFormatter formatter = LocaleDefaults.formatter;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                // grow by half, at least to the needed size
                                int newLength = length + (length >> 1) + 1;
                                // Growth is by half plus one, for example 4 slots become 7 when
                                // the fifth tag arrives. This fallback, which uses twice the
                                // highest set bit of newCount - 1, applies only if that growth
                                // still falls short.
                                if (newLength < newCount) {
                                    int highestBit = Integer.highestOneBit(newCount - 1);
                                    newLength = highestBit + highestBit;
                                }
                                // If the int addition overflows, newLength turns negative and is
                                // clamped to Integer.MAX_VALUE.
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = languageTag;
                            index++;
                            count = newCount;
                        }
                        // count tells fromArray how many leading slots hold tags; the rest of the
                        // array may be unused capacity.
                        languageList = LanguageList.fromArray(tags, count);
                        EventLogger.cachedLanguages = languageList;
                    }
                }
                metadata.languages = languageList;
                metadata.enabled = Boolean.TRUE;
                metadata.eventName = eventName;
                metadata.label = label;
                // A set override wins; otherwise the supplier is called on every run, because only
                // the language list is cached.
                metadata.resolvedName = eventLogger.overrideName.isSet() ? (String) eventLogger.overrideName.value() : eventLogger.nameSupplier.get();
                metadata.level = num.intValue() & 0x7fffffff;
                metadata.tag = eventLogger.tag;
                envelope.metadata = metadata;
                eventLogger.sink.send(envelope);
                return;
            default:
                WireLogger wireLogger = (WireLogger) this.owner;
                LogEnvelope wireEnvelope = (LogEnvelope) this.objectArg;
                // In this branch enumArg is not an event type but a FrameCache, which is stored as
                // the navigation request's extras.
                FrameCache frameCache = (FrameCache) this.enumArg;
                String wireLabel = (String) this.stringArg;
                Objects.requireNonNull(wireLogger);
                ((NavigationRequest) wireEnvelope.request).extras = frameCache;
                String wireEventName = wireEnvelope.buildEventName();
                WireMetadata wireMetadata = new WireMetadata();
                wireMetadata.sourceId = wireLogger.sourceId;
                wireMetadata.sourceVersion = wireLogger.sourceVersion;
                WireList wireList;
                synchronized (WireLogger.class) {
                    wireList = WireLogger.cachedLanguages;
                    if (wireList == null) {
                        CompatLocaleList wireLocales = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                        Object[] wireTags = new Object[4];
                        int wireCount = 0;
                        int index = 0;
                        while (index < wireLocales.size()) {
                            Locale locale = wireLocales.getLocale(index);
                            TagFormatter formatter = LocaleDefaults.formatter;
                            String languageTag2 = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag2);
                            int newCount2 = wireCount + 1;
                            int length2 = wireTags.length;
                            if (length2 < newCount2) {
                                // grow by half, at least to the needed size
                                int newLength2 = length2 + (length2 >> 1) + 1;
                                if (newLength2 < newCount2) {
                                    int highestBit2 = Integer.highestOneBit(newCount2 - 1);
                                    newLength2 = highestBit2 + highestBit2;
                                }
                                if (newLength2 < 0) {
                                    newLength2 = Integer.MAX_VALUE;
                                }
                                wireTags = Arrays.copyOf(wireTags, newLength2);
                            }
                            wireTags[wireCount] = languageTag2;
                            index++;
                            wireCount = newCount2;
                        }
                        WireCursor cursor = WireList.defaultCursor;
                        // Unlike kind 1, an empty locale list maps to the shared
                        // WireArrayList.EMPTY rather than a new list.
                        wireList = wireCount == 0 ? WireArrayList.EMPTY : new WireArrayList(wireTags, wireCount);
                        WireLogger.cachedLanguages = wireList;
                    }
                }
                wireMetadata.languages = wireList;
                wireMetadata.enabled = Boolean.TRUE;
                wireMetadata.eventName = wireEventName;
                wireMetadata.label = wireLabel;
                wireMetadata.resolvedName = wireLogger.overrideName.isSet() ? (String) wireLogger.overrideName.value() : wireLogger.nameSupplier.get();
                wireMetadata.level = num.intValue() & 0x7fffffff;
                wireMetadata.tag = wireLogger.tag;
                wireEnvelope.metadata = wireMetadata;
                wireLogger.sink.send(wireEnvelope);
                return;
        }
    }
}
