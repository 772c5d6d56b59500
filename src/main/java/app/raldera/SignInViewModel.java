package app.raldera;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.Regex;

/**
 * E-mail sign-in state: the resend countdown (seconds left, -1 when it may be sent again; see
 * ResendCountDownTimer) and the running timer. The code itself is requested by EmailCodeCoroutine.
 */
public class SignInViewModel extends ViewModel {
    private final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    private final Regex emailRegex = new Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** The running resend countdown, null before the first code was sent. */
    public CountDownTimer countDownTimer;

    public final MutableLiveData<Integer> getCountdown() {
        return countdown;
    }

    /** What an e-mail address must look like before a code is requested for it. */
    public final Regex getEmailRegex() {
        return emailRegex;
    }

    /** The same check as getEmailRegex(), as the sign-in button asks for it. */
    public final EmailValidator emailValidator() {
        return email -> email != null && emailRegex.matches(email);
    }

    public interface EmailValidator {
        boolean isValid(String email);
    }

    @Override
    protected void onCleared() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
