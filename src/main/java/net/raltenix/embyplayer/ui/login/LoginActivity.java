/*
 * Binds the form to its view model and sets itself as presenter, so the layout can call
 * onLoginFinished. That method validates the fields, marks the model as loading and posts an
 * authentication request. The reply comes back through authResult, whose observer either opens the
 * main screen and finishes or shows the error as a toast.
 */
package net.raltenix.embyplayer.ui.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import br.com.ilhasoft.support.validation.Validator;

import dagger.android.support.DaggerAppCompatActivity;

import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.databinding.ActivityLoginBinding;
import net.raltenix.embyplayer.service.api.ApiResult;
import net.raltenix.embyplayer.service.model.AuthenticateRequest;
import net.raltenix.embyplayer.service.model.AuthenticateResponse;
import net.raltenix.embyplayer.ui.main.MainActivity;

/**
 * Sign-in form: a valid form is posted as one authentication request; a successful reply opens the
 * main screen, a failed one shows its message and leaves the form.
 */
public final class LoginActivity extends DaggerAppCompatActivity implements LoginCallback {
    public ViewModelProvider.Factory viewModelFactory;
    private LoginActivityViewModel model;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // viewModelFactory has to be set before this line, since the provider builds the model
        // with it.
        model = ViewModelProviders.of(this, viewModelFactory).get(LoginActivityViewModel.class);
        binding.setViewModel(model);
        binding.setPresenter(this);
        model.authResult.observe(this, new Observer<ApiResult<AuthenticateResponse>>() {
            @Override
            public void onChanged(ApiResult<AuthenticateResponse> result) {
                // A null value carries no result and is ignored.
                if (result == null) {
                    return;
                }
                // A success with no body counts as a failure and shows the error message.
                if (result.isSuccessful() && result.data != null) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, result.errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onLoginFinished() {
        // A failed rule shows its error on the field, and nothing is sent.
        if (!new Validator(binding).validate()) {
            return;
        }
        // isLoading is set before the request is posted, so the busy state is in place before any
        // reply arrives.
        model.isLoading.set(true);
        // Only the username and password are passed; the two middle arguments stay null.
        model.authRequest.setValue(new AuthenticateRequest(model.username.get(), null, null, model.password.get()));
    }
}
