/*
 * Base class for picker screens that return chosen media to their caller. In onCreate the mode is
 * read from the "extra.type" intent extra, and stays CONTENT when that extra is absent.
 * deliverMedia either finishes at once with a MediaResult that has no face or, in FACE mode,
 * starts FaceDetectTask on the chosen URI. finishWithResult returns the result under "extra.data"
 * with RESULT_OK, which is what MediaPickerContract reads. A back press finishes with
 * RESULT_CANCELED.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dispatch.ActionDispatcher;
import app.util.StorageDirs;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class MediaPickerActivity extends BaseActivity {
    public static final int INIT_MARKER;

    public PickerMode mode = PickerMode.CONTENT;

    /**
     * Launches FacePreviewContract, and its result goes to ActionDispatcher kind 6 with this
     * activity. It is registered at construction because registerForActivityResult must be called
     * before the activity is started.
     */
    public final ActivityResultLauncher<FaceData> pickLauncher =
            registerForActivityResult(new FacePreviewContract(), new ActionDispatcher(this, 6));

    static {
        INIT_MARKER = 0;
    }

    /**
     * Returns a new path named with a random UUID plus ".img" inside the shared temporary
     * directory, creating that directory if needed. The file itself is not created.
     */
    public final File newImageFile() {
        StorageDirs storageDirs = StorageDirs.INSTANCE;
        File file = (File) ((Lazy) StorageDirs.tmpDir).getValue();
        String uuid = UUID.randomUUID().toString();
        File file2 = new File(file, uuid + ".img");
        File parent = file2.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file2;
    }

    public void deliverMedia(Uri sourceUri, String mimeType) {
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        // Face mode hands the image to FaceDetectTask; other modes return it directly
        if (this.mode == PickerMode.FACE) {
            // Face detection runs in a coroutine on this activity, so the call returns before any
            // result is delivered.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FaceDetectTask(sourceUri, this).run(cont));
        }
        else {
            finishWithResult(new MediaResult(sourceUri, mimeType, null));
        }
    }

    public final void finishWithResult(MediaResult mediaResult) {
        Intent intent = new Intent();
        intent.setData(mediaResult.sourceUri);
        intent.putExtra("extra.data", mediaResult);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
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
        // A missing extra, or one of the wrong type, keeps the current mode, which is CONTENT
        // unless already changed.
        if (pickerMode == null) {
            pickerMode = this.mode;
        }

        this.mode = pickerMode;
    }
}
