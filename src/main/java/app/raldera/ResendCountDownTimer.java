/*
 * Countdown that publishes the remaining whole seconds to the view model's countdown LiveData once
 * per second, and -1 when done.
 */
package app.raldera;

import android.os.CountDownTimer;

public final class ResendCountDownTimer extends CountDownTimer {
    public final SignInViewModel viewModel;

    public ResendCountDownTimer(SignInViewModel viewModel, long duration) {
        super(duration, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        this.viewModel.getCountdown().postValue(-1);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left posts 59.
        this.viewModel.getCountdown().postValue((int) (millisUntilFinished / 1000L));
    }
}
