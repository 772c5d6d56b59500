/*
 * Runnable that applies a boolean to a target chosen by kind. Kind 0 switches a CameraControlState
 * on or off, and any other kind sets a YuvProcessor session's processor active state to the flag.
 */
package camera.control;

import androidx.appcompat.widget.d1_2;

import cameracore.CameraException;

import camerainternal.CameraSession;

import futures.Completer;

import processing.YuvProcessor;

public final class CameraTask implements Runnable{
    public final int kind;
    public final Object target;
    public final boolean flag;
    public CameraTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    @Override
    public final void run() {
      switch (kind){
          case 0:{
              CameraControlState cameraControlState= (CameraControlState) target;
              boolean z=flag;
              // Does nothing when the state already matches, so a repeated run neither posts
              // another refresh nor fails the completer.
              if (cameraControlState.enabled != z) {
                  cameraControlState.enabled = z;
                  if (z) {
                      // Enabling posts the refresh that updateOptions held back while the control
                      // was disabled, then clears the mark.
                      if(cameraControlState.updatePending){
                          CameraSession cameraSession=cameraControlState.camera;
                          cameraSession.executor.execute(new d1_2(cameraSession, 1));
                          cameraControlState.updatePending=false;
                      }

                  } else {
                       Completer.Resolver<Void> completer=cameraControlState.pendingCompleter;
                      if(completer!=null){
                          // Disabling fails the pending completer with a CameraException rather
                          // than cancelling it. It is then cleared, so a later capture result
                          // cannot resolve it.
                          completer.setException(new CameraException("The camera control has became inactive."));
                          cameraControlState.pendingCompleter=null;
                      }
                  }
              }
              }break;
          default: {
              YuvProcessor.Session session =(YuvProcessor.Session) target ;
              session.processor.setActive(flag);
          }
      }
    }
}
