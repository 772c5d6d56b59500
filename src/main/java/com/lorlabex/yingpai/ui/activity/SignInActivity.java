/*
 * onCreate inflates the layout into a Binding, sets it as content and gets a PersonalViewModel
 * scoped to this activity. It then attaches one listener per button and an observer on the
 * countdown. The launcher and onLoginSuccess are field initializers, so they exist before onCreate
 * runs, and the launcher is registered before the activity starts. The only state shared outside
 * the screen is the static Accounts.callback, which a successful login consumes once.
 */
package com.lorlabex.yingpai.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionClickListener;
import app.action.BaseActivity;
import app.action.ButtonClickListener;
import app.action.MultiClickListener;
import app.action.SignInResultCallback;
import app.action.ViewClickListener2;
import app.raldera.PersonalViewModel;
import app.util.Accounts;

import com.lorlabex.yingpai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sign-in screen, started by Accounts.launchSignIn: e-mail + code (send code, countdown, log in) or
 * Google one-tap. After a successful login the pending Accounts.LoginCallback runs and the screen
 * finishes with RESULT_OK; closing it signs nobody in.
 */
public final class SignInActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    private Binding binding;

    private PersonalViewModel viewModel;

    /** Google one-tap sign-in UI; its result is read by SignInResultCallback. */
    public final ActivityResultLauncher<IntentSenderRequest> signInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new SignInResultCallback(this));

    /** Runs once the server accepted the login (the account is stored by then). */
    public final Function0<Unit> onLoginSuccess = () -> {
        // The static callback is read and cleared before it runs, so it fires at most once and a
        // later login cannot repeat it, even if onComplete throws.
        Accounts.LoginCallback callback = Accounts.callback;
        Accounts.callback = null;
        if (callback != null) {
            callback.onComplete();
        }
        // The result is set before finish so the caller sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
        return Unit.INSTANCE;
    };

    /**
     * Null until onCreate has run, and the same holds for getViewModel.
     */
    public final Binding getBinding() {
        return binding;
    }

    public final PersonalViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The Binding looks up views on this detached root, which works
        // before setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        binding = new Binding(root);
        setContentView(root);
        // Scoped to this activity, so the same view model and its countdown survive a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(PersonalViewModel.class);

        binding.closeButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.sendCodeButton.setOnClickListener(new MultiClickListener(this, 3));
        binding.loginButton.setOnClickListener(new ViewClickListener2(this, 4));
        binding.googleButton.setOnClickListener(new ActionClickListener(this, 3));
        // Observed with this activity as lifecycle owner, so countdown updates arrive only while
        // it is started, and the observer is removed on destroy.
        viewModel.getCountdown().observe(this, new SignInResultCallback(this));
    }

    /** The views of activity_sign_in. */
    public static final class Binding {
        public final View root;
        public final ImageView closeButton;
        public final EditText emailInput;
        public final EditText codeInput;
        public final TextView sendCodeButton;
        public final AppCompatButton loginButton;
        public final AppCompatButton googleButton;

        /**
         * Unlike the generated bindings, these lookups are not checked: a missing id leaves its
         * field null, and the failure shows only when that view is used.
         */
        Binding(View root) {
            this.root = root;
            this.closeButton = root.findViewById(R.id.ic_close);
            this.emailInput = root.findViewById(R.id.email_input);
            this.codeInput = root.findViewById(R.id.code_input);
            this.sendCodeButton = root.findViewById(R.id.send_code_button);
            this.loginButton = root.findViewById(R.id.login_button);
            this.googleButton = root.findViewById(R.id.google_button);
        }
    }
}
