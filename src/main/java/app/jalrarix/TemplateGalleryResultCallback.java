/*
 * Receives the face list returned by an activity result for TemplateGalleryFragment. It attaches
 * the faces to the template shown in the pager, publishes that template on FaceDetectViewModel's
 * LiveData, and then navigates to the making screen.
 */
package app.jalrarix;

import androidx.activity.result.ActivityResultCallback;
import app.gallery.paging.PagingLoadMonitor;
import app.model.Template;
import app.raldera.FaceDetectViewModel;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import java.util.ArrayList;

public final class TemplateGalleryResultCallback implements ActivityResultCallback, PagingLoadMonitor.PageLoadCallback {

    public final TemplateGalleryFragment fragment;

    public TemplateGalleryResultCallback(TemplateGalleryFragment templateGalleryFragment) {
        this.fragment = templateGalleryFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        TemplateGalleryFragment fragment = this.fragment;
        ArrayList list = (ArrayList) obj;
        // An empty result, or no current template, leaves everything unchanged and does not
        // navigate.
        if (!list.isEmpty()) {
            Template template = fragment.getPagerAdapter().getCurrentTemplate();
            if (template != null) {
                template.setFaceInfos(list);
                ((FaceDetectViewModel) fragment.templateViewModel.getValue()).getTemplateLiveData().setValue(template);
                BaseFragment.navigate$default(fragment, R.id.makingFragment, null, 2, null);
            }
        }
    }
}
