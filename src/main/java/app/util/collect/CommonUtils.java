/*
 * Static helpers for the app, grouped by area. getDateFormat builds fixed US-English date and time
 * patterns. The image loaders turn a sign, file or Uri into a Uri, apply their flag bits, and pass
 * everything to loadImageWithOutline, which sets an optional rounded clip and starts a Glide
 * request. There are small list, array and view helpers. The index checks build their messages
 * with StringFormat.lenientFormat and are used by ImmutableList2, SubList and ListItr. The class
 * is also a Gson ObjectConstructor whose construct() yields empty ArrayLists.
 */
package app.util.collect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lorlabex.yingpai.R;

import app.net.ApiFactory;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;

import ui.ClickEffectTouchListener;
import dimens.DimenUtils;
import ui.RoundOutlineProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


public class CommonUtils implements ObjectConstructor {
    /**
     * Shared instance; the static helpers don't use it, and it only matters through construct().
     */
    public static final CommonUtils INSTANCE = new CommonUtils();
    /**
     * Static and not assigned in this class, so it stays null until other code sets it.
     */
    public static SharedHelper sharedHelper;

    public static String[] interpolatorNames = {
            "standard", "accelerate", "decelerate", "linear"
    };

    // <editor-fold defaultstate="collapsed" desc="DateUtils">
    public static DateFormat getDateFormat(int dateStyle, int timeStyle) {
        // Style numbers 0 to 3 follow DateFormat.FULL, LONG, MEDIUM and SHORT. Any other value for
        // either style throws IllegalArgumentException before a format is built.
        String pattern;
        StringBuilder sb = new StringBuilder();

        switch (dateStyle) {
            case 0: {
                pattern = "EEEE, MMMM d, yyyy";
                break;
            }
            case 1: {
                pattern = "MMMM d, yyyy";
                break;
            }
            case 2: {
                pattern = "MMM d, yyyy";
                break;
            }
            case 3: {
                pattern = "M/d/yy";
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
            }
        }
        sb.append(pattern);
        sb.append(" ");

        // Styles 0 and 1 give the same time pattern, with the zone; only styles 2 and 3 drop it.
        switch (timeStyle) {
            case 0:
            case 1: {
                pattern = "h:mm:ss a z";
                break;
            }
            case 2: {
                pattern = "h:mm:ss a";
                break;
            }
            case 3: {
                pattern = "h:mm a";
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
            }
        }
        sb.append(pattern);

        // For example, dateStyle 2 and timeStyle 3 give "MMM d, yyyy h:mm a". Locale.US keeps
        // month names and AM/PM markers in English whatever the device locale is.
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Ext">
    public static final List asNonNullList(Object... args) {
        // Builds a new list each call and keeps the argument order without the nulls, so (a, null,
        // b) gives [a, b].
        List list = new ArrayList();
        for (Object arg : args) {
            if (arg != null) {
                list.add(arg);
            }
        }
        return list;
    }

    // Returns the value at the position of the first key equal to the given one.
    public static String findValueForKey(String key, String[] keys, String[] values) {
        Objects.requireNonNull(values, "null reference");
        // Only pairs present in both arrays are searched, so with 3 keys and 2 values the third
        // key is never matched.
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            String candidate = keys[i];
            // A null key matches a null entry. A miss returns null, which callers can't tell apart
            // from a matched null value.
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    public static final void loadCircleImage(ImageView imageView, String sign, int circleCornerRadius) {
        // The third argument, when positive, becomes both the override width and height in pixels.
        // Zero or less leaves the size to Glide. A failed load shows ic_img_load_failed.
        RequestBuilder<?> requestCircleBuilder = Glide
                .with(imageView.getContext())
                .load(ApiFactory.INSTANCE.toImageUrl(sign))
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.ic_img_load_failed)
                .circleCrop();

        if (circleCornerRadius > 0) {
            requestCircleBuilder = (RequestBuilder<?>) requestCircleBuilder.override(circleCornerRadius, circleCornerRadius);
        }
        requestCircleBuilder.into(imageView);
    }

    // Bit 2 of flag resets the size to 0.
    public static void loadCircleImageWithFlags(ImageView imageView, String sign, int circleCornerRadius, int flag) {
        // A size of 0 makes loadCircleImage skip the override. For example, flag 3 with size 48
        // passes 0 and loads at Glide's own size.
        loadCircleImage(imageView, sign, 0 == (flag & 2) ? circleCornerRadius : 0);
    }

    // Bits 2, 4 and 8 of mode replace the radius, width and height with their defaults.
    public static void loadUrlInto(ImageView imageView, String sign, float boardRadius, int width, int height, int mode) {
        // For example, mode 6 with radius 4, width 100 and height 80 gives radius dpToPx(10),
        // width 0 and height 80. The zero width then makes loadImageWithOutline skip the size
        // override.
        float corderRadius = 0 == (mode & 2) ? boardRadius : DimenUtils.dpToPx(10);
        int w = 0 == (mode & 4) ? width : 0;
        int h = 0 == (mode & 8) ? height : 0;
        // The sign becomes a full URL through ApiFactory before Glide sees it.
        Uri uri = Uri.parse(ApiFactory.INSTANCE.toImageUrl(sign));
        loadImageWithOutline(imageView, uri, corderRadius, w, h);
    }

    public static final void loadImageWithOutline(ImageView imageView,
                                                  Uri uri, float cornerRadius, int width, int height) {
        boolean clipToOutline = false;
        // The outline uses the view's current size each time it is rebuilt, so a view that has
        // not been laid out yet gets correct bounds once it is sized.
        if (cornerRadius > 0) {
            imageView.setOutlineProvider(new RoundOutlineProvider(imageView.getWidth(),
                    imageView.getHeight(), cornerRadius));
            clipToOutline = true;
        }
        // Clipping is set explicitly in both cases, so a reused view that was rounded before stops
        // clipping when the radius is 0 or negative.
        imageView.setClipToOutline(clipToOutline);

        RequestManager requestManager = Glide.with(imageView.getContext());
        // Shows the place_holder color while loading, cross-fades in the result, center-crops to
        // the view and falls back to ic_img_load_failed.
        RequestBuilder<?> requestBuilder = requestManager
                .as(Drawable.class)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.ic_img_load_failed)
                .placeholder(R.color.place_holder)
                .centerCrop();
        // Both sizes must be positive. One zero size, as flag bits 4 or 8 produce, means no
        // override at all.
        if (width > 0 && height > 0) {
            requestBuilder = (RequestBuilder<?>) requestBuilder.override(width, height);
        }
        requestBuilder.into(imageView);
    }

    public static void loadFileInto(ImageView imageView, File file, float corderRadius, int w, int h, int flag) {
        // Same flag rules as loadUrlInto, but the source is a local file turned into a file Uri.
        corderRadius = 0 == (flag & 2) ? corderRadius : DimenUtils.dpToPx(10);
        w = 0 == (flag & 4) ? w : 0;
        h = 0 == (flag & 8) ? h : 0;
        Uri uri = Uri.fromFile(file);
        loadImageWithOutline(imageView, uri, corderRadius, w, h);
    }

    public static void loadUriInto(ImageView imageView, Uri uri, float corderRadius, int w, int h, int flag) {
        // Same flag rules as loadUrlInto, applied to a Uri the caller already has.
        corderRadius = 0 == (flag & 2) ? corderRadius : DimenUtils.dpToPx(10);
        w = 0 == (flag & 4) ? w : 0;
        h = 0 == (flag & 8) ? h : 0;
        loadImageWithOutline(imageView, uri, corderRadius, w, h);
    }

    public static final void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        // Every view gets the one shared ClickEffectTouchListener, and it replaces any touch
        // listener set on the view before.
        view.setOnTouchListener(ClickEffectTouchListener.INSTANCE);
    }

    public static final int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void setVisible(View view, boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final Iterator iteratorOf(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    public static final List singletonList2(Object obj) {
        return Collections.singletonList(obj);
    }

    public static final List listOf(Object... elements) {
        // Empty input returns the shared empty list rather than a new list.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    public static final List mutableListOf(Object... elements) {
        // Always builds a new ArrayList, so the result can grow and later changes to the argument
        // array don't show in it.
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }

    public static final void throwIndexOverflow() {
        // Always throws; it never returns.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final List normalizeList(List list) {
        // Sizes 0 and 1 get replacement lists. Any larger list is returned as the same object, not
        // copied.
        switch (list.size()) {
            case 0: {
                return CollectionsKt.emptyList();
            }
            case 1: {
                return singletonList2(list.get(0));
            }
            default:
                return list;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Utils">
    public static boolean containsInt(int[] arrayTarget, int sourceInt) {
        boolean result = false;
        // Linear scan that stops at the first match. An empty array gives false.
        for (int element : arrayTarget) {
            if (element == sourceInt) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static <T extends View> T findChildViewById(View view, int id) {
        // Unchecked cast: if the found view is not of the caller's type, the ClassCastException
        // comes at the caller's assignment.
        return (T) findViewByIdDeep(view, id);
    }

    public static View findViewByIdDeep(View view, int id) {
        // A plain View has no children to search, so it gives null even if its own id matches.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        View viewById = null;
        // Children are tried in index order, and each child's findViewById also searches that
        // child's own subtree. The first hit wins.
        for (int i = 0, count = ((ViewGroup) view).getChildCount(); i < count; i++) {
            viewById = ((ViewGroup) view).getChildAt(i).findViewById(id);
            if (viewById != null) {
                return viewById;
            }
        }
        return viewById;
    }

    // Produces ".<tag>,.<tag> *".
    public static String buildPattern(String tag) {
        // For example, "title" gives ".title,.title *".
        return "." + tag + ",." + tag + " *";
    }

    public static final void appendElement(Appendable appendable, Object element, Function1 transform)
            throws IOException {
        CharSequence sequence;
        // With a transform, its result is cast straight to CharSequence and throws
        // ClassCastException if it is anything else.
        if (transform != null) {
            element = transform.invoke(element);
            sequence = (CharSequence) element;
        } else if (element != null && !(element instanceof CharSequence)) {
            // A Character is appended as a single char instead of going through String.valueOf.
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            }
            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence) element;
        }
        // A null sequence is written as the text "null", as the Appendable contract requires.
        appendable.append(sequence);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Helper">
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable error) throws T {
        // The generic cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type lets callers write "throw sneakyRethrow(e)".
        throw (T) error;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String badPositionIndex;
        // Valid only when 0 <= start <= end <= size. The branches below pick the first bound
        // broken to word the message.
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                badPositionIndex = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionIndex = badPositionIndex(end, size, "end index");
            } else {
                // For example, start 2 and end 1 with size 5 give "end index (1) must not be less
                // than start index (2)".
                Object[] objArr = {end, start};
                badPositionIndex = StringFormat.lenientFormat(
                        "end index (%s) must not be less than start index (%s)", objArr);
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    public static String badPositionIndex(int i, int i2, String str) {
        // Callers pass an index already known to be out of range, so only "negative" or "greater
        // than size" is reported. For example, 6 with size 5 gives "index (6) must not be greater
        // than size (5)".
        if (i < 0) {
            return StringFormat.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return StringFormat.lenientFormat("%s (%s) must not be greater than size (%s)",
                    str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException("negative size: " + i2);
    }

    public static int checkElementIndex(int index, int size, String desc) {
        // Valid range is 0 to size-1, and the index is returned unchanged. For example, index 5
        // with size 5 throws "index (5) must be less than size (5)".
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            // A valid index with a negative size means the size itself is bad, so this throws
            // IllegalArgumentException instead.
            if (size < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            }
            message = StringFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = StringFormat.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static final void closeQuietly(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no earlier error, a close failure propagates. With one, the close failure
                // is added to th as suppressed. Either way, the error is rethrown unchecked.
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable error) {
            // Rethrows whatever came out of close unchanged, checked exceptions included.
            throw sneakyRethrow(error);
        }
    }

    public static String colorToRgba(int color) {
        String format = "rgba(%d,%d,%d,%.3f)";
        // The alpha byte becomes a fraction with three decimals, so 0x80FF0000 gives
        // "rgba(255,0,0,0.502)". formatInvariant keeps the decimal point fixed whatever the device
        // locale is.
        return Util.formatInvariant(
                format,
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }
    // </editor-fold>

    public CommonUtils() {
    }

    /**
     * Ignores its argument and holds no state, so it acts the same as the plain constructor.
     */
    public CommonUtils(ConstructorConstructor source) {
    }

    @Override
    public Object construct() {
        // Each call returns a new empty ArrayList, so instances used by Gson never share a list.
        return new ArrayList<>();
    }

}
