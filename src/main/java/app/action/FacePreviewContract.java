package app.action;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the face preview for a detected face. The FaceData goes out and the FaceResult comes back
 * under "extra.data"; a cancelled preview gives null.
 */
public final class FacePreviewContract extends ActivityResultContract<FaceData, FaceResult> {
    @Override
    public Intent createIntent(Context context, FaceData input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent(context, FacePreviewActivity.class);
        intent.putExtra("extra.data", input);
        return intent;
    }

    @Override
    public FaceResult parseResult(int resultCode, Intent intent) {
        if (resultCode != -1 || intent == null) {
            return null;
        }
        return intent.getParcelableExtra("extra.data");
    }
}
