/*
 * Handles the result of a template load for a TemplateGalleryFragment, receiving a template and a
 * message. The loading indicator is dismissed first in every case. A non-null, usable template is
 * appended to the fragment's items and announced to its pager. Any other result shows a toast with
 * the message, or a fallback text, and then navigates back.
 */
package app.jalrarix;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.model.Template;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class TemplateResultHandler extends Lambda implements Function2 {
    public final TemplateGalleryFragment fragment;

    @Override
    public Object invoke(Object templateObj, Object messageObj) {
        boolean usable;
        Template template = (Template) templateObj;
        String str = (String) messageObj;
        this.fragment.dismissLoading();
        // A null template counts as unusable, so isUsable is never called on null.
        if (template == null || !template.isUsable()) {
            usable = false;
        } else {
            usable = true;
        }
        if (usable) {
            TemplateGalleryFragment.TemplatePagerAdapter pagerAdapter = this.fragment.getPagerAdapter();
            // The pager adapter is checked before the list changes, so a null adapter throws
            // before any item is added without being announced.
            Objects.requireNonNull(pagerAdapter);
            Intrinsics.checkNotNullParameter(template, "template");
            TemplateGalleryFragment templateGalleryFragment = this.fragment;
            List<Template> list = templateGalleryFragment.items;
            if (list != null) {
                // Adds the item and notifies the pager while holding the list's lock. The inserted
                // position is the new last index: 3 items before the add give size 4 and position
                // 3.
                synchronized (list) {
                    List<Template> list2 = templateGalleryFragment.items;
                    if (list2 != null) {
                        list2.add(template);
                        List<Template> list3 = templateGalleryFragment.items;
                        if (list3 != null) {
                            pagerAdapter.notifyItemInserted(list3.size() - 1);
                        } else {
                            // A null items list fails with Kotlin's uninitialized-property error
                            // naming mItems, as reading an unset lateinit property would.
                            Intrinsics.throwUninitializedPropertyAccessException("mItems");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mItems");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mItems");
                throw null;
            }
        } else {
            Context context = this.fragment.requireContext();
            // A null or empty message falls back to the load_failed string.
            if (!TextUtils.isEmpty(str)) {
                Intrinsics.checkNotNull(str);
            } else {
                str = this.fragment.getString(R.string.load_failed);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.load_failed)");
            }
            Toast toast = Toast.makeText(context, str, 0);
            toast.setGravity(17, 0, 0);
            toast.show();
            // Navigates back only after the toast has been shown.
            this.fragment.navigateBack();
        }
        return Unit.INSTANCE;
    }

    public TemplateResultHandler(TemplateGalleryFragment templateGalleryFragment) {
        super(2);
        this.fragment = templateGalleryFragment;
    }
}
