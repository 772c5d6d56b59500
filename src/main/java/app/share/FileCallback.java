/*
 * A network callback that resumes a suspended coroutine successfully with the File it receives.
 */
package app.share;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import app.network.Callback;

/**
 * Resumes the continuation with the received file.
 */
public final class FileCallback<T> implements Callback {

  public final CancellableContinuation<File> continuation;

  public FileCallback(CancellableContinuation<? super File> continuation) {
    this.continuation = (CancellableContinuation<File>) continuation;
  }

  @Override
  public void onResult(Object o) {
    // Any result that is not a File throws ClassCastException here, and this callback then does
    // not resume the coroutine.
    File it = (File) o;
    Intrinsics.checkNotNullParameter(it, "it");
    continuation.resumeWith(it);
  }
}
