package app.imagedecode;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThemedDrawables {
    /**
     * This flag is volatile and only ever goes from true to false. After one NoClassDefFoundError,
     * every later call skips straight to Resources.getDrawable.
     */
    public static volatile boolean useResourcesFallback = true;

    /**
     * 加载drawable资源并返回实例
     *
     * @param context           调用方上下文，用于比较包名
     * @param targetContext     加载资源所用的上下文
     * @param drawableId        需要加载的资源id
     * @param theme             资源所使用的主题，可为空
     * @return                  Drawable实例
     */
    public static @Nullable Drawable loadDrawable(@NonNull Context context, @NonNull Context targetContext, @DrawableRes int drawableId, @Nullable Resources.Theme theme) {
        try {
            if (useResourcesFallback) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(targetContext, theme) : targetContext, drawableId);
            }
        } catch (NoClassDefFoundError e) {
            useResourcesFallback = false;
        } catch (IllegalStateException e) {
            // Within the same package the error is rethrown. For a context from another package
            // the drawable is loaded through ContextCompat.getDrawable instead.
            if (context.getPackageName().equals(targetContext.getPackageName())) throw e;
            return ContextCompat.getDrawable(targetContext, drawableId);
        } catch (Resources.NotFoundException ignored) {
        }
        // A null theme means the target context's own theme is used.
        Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
        Resources resources = targetContext.getResources();
        return resources.getDrawable(drawableId, resolvedTheme);
    }
}
