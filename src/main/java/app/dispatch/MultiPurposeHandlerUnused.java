/*
 * Implements many callback interfaces on one stateless object whose kind alone picks each method's
 * behaviour; no target is stored. It answers list and database functions, builds single-extractor
 * arrays, reads the app's installer package name and scores codecs by name. It also rebuilds
 * DeviceInfo, Player.Commands, Timeline.Period, TrackGroupArray, Cue, ColorInfo and VideoSize from
 * a Bundle, reading each field under its own key and falling back to a fixed default when the key
 * is absent. The listener-event methods forward one call to the object passed in.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.text.Layout;
import android.util.SparseBooleanArray;
import ads.AdPlaybackState;
import analytics.AnalyticsListener;
import callbacks.BundleCreator;
import camera.capture.ImageCaptureUseCase;
import codec.CodecInfo;
import codec.CodecUtil;
import database.DatabaseHandle;
import drm.DrmEventListener;
import drm.DrmSessionDefaults;
import drm.DrmSessionManager;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.container.ContainerExtractor;
import extractor.stream.PacketStreamExtractor;
import extractor.stream.StreamExtractor;
import frames.FrameDecoder;
import function.Function;
import media.seekmap.SeekableExtractor;
import player.Bundleable;
import player.DeviceInfo;
import player.Player;
import player.Timeline;
import playerutil.BundleUtil;
import playerutil.Consumer;
import playerutil.FlagSet;
import playerutil.ListenerSet;
import source.TrackGroup;
import source.TrackGroupArray;
import subtitle.Cue;
import versions.LibraryVersion;
import video.ColorInfo;
import video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import android.content.Context;
import android.os.Bundle;

// Members that R8 had merged into MultiPurposeHandler and that only library code would call:
// ExoPlayer internals (Bundleable creators that rebuild DeviceInfo, Player.Commands,
// Timeline.Period, TrackGroupArray, Cue, ColorInfo and VideoSize through their private field keys,
// the default extractors factories, the codec score of MediaCodecUtil, DRM and listener-set no-ops),
// a datatransport SQLite-store function, CameraX's ImageCapture defaults and firebase-common's
// installer-name extractor. They name classes and private members that are not in the build.
// Kept here as found; not part of the build.
final class MultiPurposeHandlerUnused implements Function, Bundleable.Creator, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.SessionReference, ExtractorsFactory, CodecUtil.ScoreProvider, FrameDecoder.FramePredicate, LibraryVersion.VersionExtractor {
    /**
     * Fixed at construction; in each switching method, a kind without a case falls to that
     * method's default branch.
     */
    final int kind;

    MultiPurposeHandlerUnused(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 reports whether any element equals Boolean.TRUE: [false, true] gives
                // true, and an empty list gives false.
                return ((List) obj).contains(Boolean.TRUE);
            case 1:
                List list = (List) obj;
                ImageCaptureUseCase.Defaults defaults = ImageCaptureUseCase.DEFAULT_CONFIG;
                // Kinds 1 and 3 return null whatever the argument holds.
                return null;
            case 3:
                DatabaseHandle databaseHandle = (DatabaseHandle) obj;
                return null;
            default:
                // Every kind other than 0, 1 and 3 returns the handle's query result.
                return ((DatabaseHandle) obj).query();
        }
    }

    @Override
    public Extractor[] createDataSources(Uri uri, Map map) {
        // Each branch calls createExtractors, which switches on kind by itself, so the uri and map
        // have no effect on the result.
        switch (this.kind) {
            case 15:
                return createExtractors();
            case 16:
                return createExtractors();
            case 17:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 15:
                return new Extractor[]{new ContainerExtractor()};
            case 16:
                // -9223372036854775807 is Long.MIN_VALUE + 1; the same value is the default for an
                // absent period duration.
                return new Extractor[]{new SeekableExtractor(0, -9223372036854775807L)};
            case 17:
                return new Extractor[]{new StreamExtractor()};
            default:
                return new Extractor[]{new PacketStreamExtractor()};
        }
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The package manager is asked which package installed this app. With no recorded
        // installer the result is the empty string; otherwise the name goes through
        // FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.CODEC_ID_PATTERN;
        // A codec whose name starts with OMX.google scores 1, and every other codec scores 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int kind = this.kind;
        boolean windowColorSet = true;
        int index = 0;
        switch (kind) {
            case 8:
                // Kind 8: each of the three DeviceInfo fields defaults to 0 when its key is
                // absent.
                int playbackType = bundle.getInt(DeviceInfo.keyForField(0), 0);
                int minVolume = bundle.getInt(DeviceInfo.keyForField(1), 0);
                int maxVolume = bundle.getInt(DeviceInfo.keyForField(2), 0);
                return new DeviceInfo(playbackType, minVolume, maxVolume);
            case 10:
                Player.Commands emptyCommands = Player.Commands.EMPTY;
                // The key is "0" (zero in base 36). A missing list gives Player.Commands.EMPTY;
                // otherwise each integer is marked true, so [1, 5] yields commands with flags 1
                // and 5 set.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                Player.Commands commands;
                if (integerArrayList == null) {
                    commands = Player.Commands.EMPTY;
                } else {
                    SparseBooleanArray flags = new SparseBooleanArray();
                    for (; index < integerArrayList.size(); index++) {
                        flags.append(integerArrayList.get(index).intValue(), true);
                    }
                    commands = new Player.Commands(new FlagSet(flags, null), null);
                }
                return commands;
            case 11:
                int windowIndex = bundle.getInt(Timeline.Period.keyForField(0), 0);
                // Kind 11: an absent duration defaults to Long.MIN_VALUE + 1, an absent position
                // to 0, and a missing ad bundle to AdPlaybackState.NONE. The first two arguments
                // of set are passed as null.
                long durationUs = bundle.getLong(Timeline.Period.keyForField(1), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Timeline.Period.keyForField(2), 0L);
                boolean isPlaceholder = bundle.getBoolean(Timeline.Period.keyForField(3));
                Bundle bundle2 = bundle.getBundle(Timeline.Period.keyForField(4));
                AdPlaybackState adPlaybackState = bundle2 != null ? (AdPlaybackState) ((BundleCreator) AdPlaybackState.CREATOR).fromBundle(bundle2) : AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            case 20:
                TrackGroupArray emptyGroups = TrackGroupArray.EMPTY;
                // Kind 20: the empty ImmutableList is the fallback given for the group list, and
                // the groups are copied into a TrackGroup array.
                List groups = BundleUtil.fromBundleList(TrackGroup.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                return new TrackGroupArray((TrackGroup[]) groups.toArray(new TrackGroup[0]));
            case 22:
                CharSequence charSequence = bundle.getCharSequence(Cue.keyForField(0));
                CharSequence text = charSequence != null ? charSequence : null;
                Layout.Alignment serializedTextAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(1));
                Layout.Alignment textAlignment = serializedTextAlignment != null ? serializedTextAlignment : null;
                Layout.Alignment serializedRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(2));
                Layout.Alignment multiRowAlignment = serializedRowAlignment != null ? serializedRowAlignment : null;
                Bitmap parcelable = (Bitmap) bundle.getParcelable(Cue.keyForField(3));
                Bitmap bitmap = parcelable != null ? parcelable : null;
                int lineType;
                float line;
                // Kind 22: line and line type are read only as a pair. If either key is missing,
                // both take sentinels: -3.4028235E38f (the negative of Float.MAX_VALUE) and
                // Integer.MIN_VALUE.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    line = bundle.getFloat(Cue.keyForField(4));
                    lineType = bundle.getInt(Cue.keyForField(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                // Each optional field takes the same sentinel pattern: Integer.MIN_VALUE for an
                // int and -3.4028235E38f for a float when its key is absent.
                int lineAnchor = bundle.containsKey(Cue.keyForField(6)) ? bundle.getInt(Cue.keyForField(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Cue.keyForField(7)) ? bundle.getFloat(Cue.keyForField(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(Cue.keyForField(8)) ? bundle.getInt(Cue.keyForField(8)) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size is paired with its type in the same way: keys 10 and 9 must both be
                // present, or both take sentinels.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    textSize = bundle.getFloat(Cue.keyForField(10));
                    textSizeType = bundle.getInt(Cue.keyForField(9));
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38f;
                }
                float size = bundle.containsKey(Cue.keyForField(11)) ? bundle.getFloat(Cue.keyForField(11)) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(Cue.keyForField(12)) ? bundle.getFloat(Cue.keyForField(12)) : -3.4028235E38f;
                int windowColor;
                // Without key 13 the window color is -16777216 (0xFF000000, opaque black) and
                // windowColorSet becomes false. The show flag then stays false even when key 14
                // holds true.
                if (bundle.containsKey(Cue.keyForField(13))) {
                    windowColor = bundle.getInt(Cue.keyForField(13));
                } else {
                    windowColorSet = false;
                    windowColor = -16777216;
                }
                boolean showWindowColor = !bundle.getBoolean(Cue.keyForField(14), false) ? false : windowColorSet;
                int verticalType = bundle.containsKey(Cue.keyForField(15)) ? bundle.getInt(Cue.keyForField(15)) : Integer.MIN_VALUE;
                // Shear falls back to 0 instead of a sentinel.
                float shearDegrees = bundle.containsKey(Cue.keyForField(16)) ? bundle.getFloat(Cue.keyForField(16)) : 0.0f;
                return new Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, showWindowColor, windowColor, verticalType, shearDegrees, null);
            case 23:
                // Kind 23: the three ints default to -1, and the byte array is null when its key
                // is absent.
                return new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getInt(ColorInfo.keyForField(1), -1), bundle.getInt(ColorInfo.keyForField(2), -1), bundle.getByteArray(ColorInfo.keyForField(3)));
            default:
                // Default kind rebuilds a VideoSize: width, height and rotation default to 0 and
                // the pixel ratio to 1.0.
                int width = bundle.getInt(VideoSize.keyForField(0), 0);
                int height = bundle.getInt(VideoSize.keyForField(1), 0);
                int rotationDegrees = bundle.getInt(VideoSize.keyForField(2), 0);
                float pixelRatio = bundle.getFloat(VideoSize.keyForField(3), 1.0f);
                return new VideoSize(width, height, rotationDegrees, pixelRatio);
        }
    }

    @Override
    public void release() {
        int playbackMode = DrmSessionDefaults.PLAYBACK_MODE;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public void accept(Object obj) {
        ((DrmEventListener.EventDispatcher) obj).dispatch();
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener listener = (AnalyticsListener) obj;
    }
}
