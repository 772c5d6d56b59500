package app.jalrarix;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.model.Template;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import checks.NullChecks;
import core.UnitValue;
import functions.Func2;
import runtime.BaseLambda;

import java.util.List;
import java.util.Objects;

/**
 * Handles a template load. A usable template is appended to the gallery; anything else shows a
 * toast and leaves the screen.
 */
public final class TemplateResultHandler extends BaseLambda implements Func2 {
    public final TemplateGalleryFragment fragment;

    @Override
    public Object call(Object templateObj, Object messageObj) {
        boolean usable;
        Template template = (Template) templateObj;
        String str = (String) messageObj;
        // Loading is dismissed first, on both the success and the failure path.
        this.fragment.dismissLoading();
        if (template == null || !template.isUsable()) {
            usable = false;
        } else {
            usable = true;
        }
        if (usable) {
            TemplateGalleryFragment.GalleryAdapter pagerAdapter = this.fragment.getPagerAdapter();
            Objects.requireNonNull(pagerAdapter);
            NullChecks.requireParameter(template, "template");
            TemplateGalleryFragment templateGalleryFragment = pagerAdapter.galleryFragment;
            List<Template> list = templateGalleryFragment.mItems;
            if (list != null) {
                // Appends while holding the list's lock, then reports the last index. For example,
                // with 3 items the new one goes in at position 3.
                synchronized (list) {
                    List<Template> list2 = templateGalleryFragment.mItems;
                    if (list2 != null) {
                        list2.add(template);
                        List<Template> list3 = templateGalleryFragment.mItems;
                        if (list3 != null) {
                            pagerAdapter.notifyItemInserted(list3.size() - 1);
                        } else {
                            NullChecks.throwUninitialized("mItems");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("mItems");
                        throw null;
                    }
                }
            } else {
                NullChecks.throwUninitialized("mItems");
                throw null;
            }
        } else {
            Context context = this.fragment.requireContext();
            // A null or empty message falls back to the load_failed string.
            if (!TextUtils.isEmpty(str)) {
                NullChecks.requireNonNullValue(str);
            } else {
                str = this.fragment.getString(R.string.load_failed);
                NullChecks.requireValue(str, "getString(R.string.load_failed)");
            }
            // 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER.
            Toast toast = Toast.makeText(context, str, 0);
            toast.setGravity(17, 0, 0);
            toast.show();
            // After a failure the user is sent back instead of staying on an empty gallery.
            this.fragment.navigateBack();
        }
        return UnitValue.INSTANCE;
    }

    public TemplateResultHandler(TemplateGalleryFragment templateGalleryFragment) {
        super(2);
        this.fragment = templateGalleryFragment;
    }
}
