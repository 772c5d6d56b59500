/*
 * Builds the view binding for the promotion dialog. invoke inflates dialog_promotion, finds the
 * close image and the aspect-ratio image by ID, and wraps them with the root in an
 * AspectImageBinding. It is handed to a Lazy, so the inflation runs once, on the first getValue.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.AspectImageBinding;
import app.util.collect.CommonUtils;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.AspectRatioImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Binding extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // The layout is inflated with no parent and is not attached, so the caller must set it as
        // content. The root is later cast to ConstraintLayout, so the layout's top element must be
        // one.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null, false);
        int idInt = R.id.close;
        ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(layoutView, idInt);
        if(imageView==null){
        	String resourceName = layoutView.getResources().getResourceName(idInt);
        	throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        idInt = R.id.image;
        AspectRatioImageView imageView1 = (AspectRatioImageView) CommonUtils.findViewByIdDeep(layoutView, idInt);
        if(imageView1 == null){
        	String resourceName = layoutView.getResources().getResourceName(idInt);
        	throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AspectImageBinding((ConstraintLayout) layoutView, imageView, imageView1);
    }

    public Binding(Context context) {
        super(0);
        this.context = context;
    }

    public final Context context;
}
