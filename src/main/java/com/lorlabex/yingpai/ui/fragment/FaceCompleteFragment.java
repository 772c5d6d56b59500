/*
 * Shows a finished video and lets it be saved. videoUrl picks the path passed by the making
 * screen, or else builds a URL from the work's sign. The player base class plays it through the
 * cover, progress and player views returned here. When the storage permission launcher reports a
 * grant, startDownload fetches the video into a file named from the URL's hash. saveToAlbum copies
 * a file into MediaStore and reports the outcome with a centred toast.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.action.ButtonClickListener;
import app.action.CompletionDispatcher;
import app.action.MultiClickListener;
import app.action.ResultCallbackAdapter;
import app.action.ResultDispatcher;
import app.action.ViewClickListener;
import app.dialog.BottomPromptDialog;
import app.instant.ApiUtils;
import app.jalrarix.FaceCompleteRetryAction;
import app.jalrarix.PlayerFragment;
import app.model.Template;
import app.net.ApiFactory;
import app.selvadex.ResultHandler;
import app.share.ActivityResultRouter;
import app.share.GalleryHost;
import app.util.StorageDirs;
import app.util.collect.CommonUtils;
import databinding.FragmentFaceCompleteBinding;
import kotlin.Unit;

/**
 * A finished video (nav destinations completeFragment / faceResultFragment): plays it, shares it
 * (MultiClickListener 5) and saves it to the gallery (ButtonClickListener 4: download with the
 * storage permission, then saveToAlbum). The work comes as a Template under "extra.data"; the
 * making screen also passes the video's URL under "extra.path".
 */
public final class FaceCompleteFragment extends PlayerFragment implements GalleryHost {
    /** Marker the click dispatchers read. */
    public static final int INDEX_ZERO = 0;

    /** The shown work; its videoSign is the finished video. */
    public Template currentItem;

    /** Direct URL of the video when the making screen passed one. */
    public String videoPath;

    /**
     * Kept across view recreation once inflated, so onCreateView returns the same root.
     */
    public FragmentFaceCompleteBinding binding;

    /** Storage permission for saving; granted starts the download, refused offers the settings. */
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // Boolean.TRUE.equals treats a null result as refused.
                if (Boolean.TRUE.equals(granted)) {
                    startDownload();
                } else {
                    // On refusal, a bottom dialog shows the storage restriction text and is given
                    // FaceCompleteRetryAction along with the confirm label.
                    BottomPromptDialog.Companion.show(BottomPromptDialog.Companion, getChildFragmentManager(),
                            getString(R.string.hint), getString(R.string.storage_restrict), getString(R.string.confirm),
                            new FaceCompleteRetryAction(this), null, null, 0, false, false, 0xE0);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            currentItem = args.getParcelable("extra.data");
            // The path key is the making screen's constant, so it must stay the key
            // FaceMakingFragment writes under.
            videoPath = args.getString(FaceMakingFragment.EXTRA_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentFaceCompleteBinding.inflate(inflater);
        }
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtils.setClickListener(binding.icBack, new ViewClickListener(this, 9));
        CommonUtils.setClickListener(binding.shareBtn, new MultiClickListener(this, 5));
        CommonUtils.setClickListener(binding.saveBtn, new ButtonClickListener(this, 4));
        // Playback starts only when a URL is found. With no path and no work, nothing is played.
        String url = videoUrl();
        if (!TextUtils.isEmpty(url)) {
            playUri(Uri.parse(url));
        }
    }

    /** URL of the finished video: the one passed by the making screen, else the work's sign. */
    public String videoUrl() {
        // The passed path wins: a non-empty videoPath means the work's sign is never used.
        if (!TextUtils.isEmpty(videoPath)) {
            return videoPath;
        }
        // Null when there is neither a path nor a work, which the TextUtils.isEmpty checks treat
        // as no video.
        return currentItem == null ? null : ApiFactory.INSTANCE.toVideoUrl(currentItem.getVideoSign());
    }

    @Override
    public ImageView getCoverImage() {
        return binding.coverImage;
    }

    @Override
    public SmoothProgressBar getProgressBar() {
        return binding.playerIndicator;
    }

    @Override
    public PlayerView getPlayerView() {
        return binding.videoView;
    }

    /** Back (ViewClickListener 9, the back key): leaves the page. */
    @Override
    public boolean handleBackPressed() {
        // Returning true reports the back press as handled.
        navigateBack();
        return true;
    }

    /**
     * Downloads the video into the video directory: loading while it runs, saveToAlbum when done,
     * a toast when it fails.
     */
    public final void startDownload() {
        final String url = videoUrl();
        // Without a URL nothing is downloaded, and no file or request is created.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The name depends only on the URL, so saving the same video twice targets the same file.
        // A URL whose hashCode is -123 gives work_123.mp4. Math.abs leaves Integer.MIN_VALUE
        // negative, giving work_-2147483648.mp4.
        final File target = new File((File) StorageDirs.videoDir.getValue(), "work_" + Math.abs(url.hashCode()) + ".mp4");
        // The lambda only configures the request: target file and URL first, then the start,
        // success, error and finish handlers, each bound to this fragment.
        ApiUtils.downloadFile(ApiFactory.INSTANCE, call -> {
            call.file(target);
            call.url(url);
            call.onStart(new ResultHandler(this, 2));
            call.onSuccess(new ResultDispatcher(this, 2));
            call.onError(new CompletionDispatcher(this, 2));
            call.onFinish(new ResultCallbackAdapter(this, 1));
            return Unit.INSTANCE;
        });
    }

    /** Copies the downloaded video into the shared Movies collection and says so. */
    public final void saveToAlbum(File file) {
        ContentResolver resolver = requireContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH exists only from API 29. Below that the Movies folder is not set, and
        // MediaStore chooses the location.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        boolean saved = false;
        // A null insert skips the copy, so saved stays false and the failure toast is shown.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            // Both streams are opened as resources, so they are closed even when the copy throws.
            // An exception from opening either stream also lands in the catch.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null) {
                    // Copies in 8192-byte chunks until read returns -1. saved is set only after
                    // the whole file is written.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    saved = true;
                }
            } catch (Exception e) {
                // Removes the new MediaStore entry, so a failed copy leaves no partial video in
                // the collection.
                resolver.delete(uri, null, null);
            }
        }
        // One toast reports either outcome, centred on screen.
        Toast toast = Toast.makeText(requireContext(), saved ? R.string.video_saved : R.string.download_video_failed, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Default handling first, then the shared router with this fragment as host.
        ActivityResultRouter.INSTANCE.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public Activity getHostActivity() {
        return GalleryHost.DefaultImpls.getHostActivity(this);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return GalleryHost.DefaultImpls.getHostFragmentManager(this);
    }
}
