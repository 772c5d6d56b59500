package app.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dispatch.ActionDispatcher;
import app.util.StorageDirs;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

/**
 * Base for the media pickers. The mode comes from the "extra.type" extra and decides whether a
 * picked image goes through face detection before a result is returned.
 */
public abstract class MediaPickerActivity extends BaseActivity {
    public static final int INIT_MARKER;

    public PickerMode mode = PickerMode.CONTENT;

    public final androidx.activity.result.c_2<TemplateViewModel> pickLauncher =
            p(new l.e_2(1), new ActionDispatcher(this, 6));

    static {
        INIT_MARKER = 0;
    }

    /**
     * Each call gives a new random name ending in ".img" under the temp dir and creates the
     * directory if needed. The file itself is not created here.
     */
    public final File newImageFile() {
        StorageDirs storageDirs = StorageDirs.INSTANCE;
        File file = (File) ((nc.g_2) StorageDirs.tmpDir).getValue();
        String uuid = UUID.randomUUID().toString();
        File file2 = new File(file, uuid + ".img");
        File parent = file2.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file2;
    }

    public void deliverMedia(Uri sourceUri, String mimeType) {
        c3.b_2.g(sourceUri, "sourceUri");
        c3.b_2.g(mimeType, "mimeType");
        // Face mode hands the image to FaceDetectTask; other modes return it directly
        if (this.mode == PickerMode.FACE) {
            b9.u_2.u(this, null, 0, new FaceDetectTask(sourceUri, this, null), 3, null);
        }
        else {
            finishWithResult(new MediaResult(sourceUri, mimeType, null));
        }
    }

    public final void finishWithResult(MediaResult mediaResult) {
        Intent intent = new Intent();
        intent.setData(mediaResult.sourceUri);
        intent.putExtra("extra.data", mediaResult);
        // -1 is RESULT_OK. MediaPickerContract reads the result back from "extra.data".
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 0 is RESULT_CANCELED, which MediaPickerContract turns into a null result.
        setResult(0);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Serializable serializableExtra = getIntent().getSerializableExtra("extra.type");
        PickerMode pickerMode = null;
        if (serializableExtra instanceof PickerMode) {
            pickerMode = (PickerMode) serializableExtra;
        }
        // A missing or wrongly typed extra keeps the current mode, CONTENT by default.
        if (pickerMode == null) {
            pickerMode = this.mode;
        }

        this.mode = pickerMode;
    }
}
