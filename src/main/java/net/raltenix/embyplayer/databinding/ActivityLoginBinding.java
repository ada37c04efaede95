/*
 * Binds the login screen's three text inputs and login button to a LoginActivityViewModel, and
 * routes button clicks to a LoginCallback. Setters, observable-field callbacks and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-reads just the affected model fields and pushes them into the views. Edits run the
 * other way: each input's InverseBindingListener writes its text back into the matching
 * ObservableField. That write raises onFieldChange, which marks the field dirty for the next pass.
 * The button's enabled state follows the model's isLoading flag.
 */
package net.raltenix.embyplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.ilhasoft.support.validation.binding.LengthBindings;
import br.com.ilhasoft.support.validation.binding.TypeBindings;

import net.raltenix.embyplayer.ui.login.LoginActivityViewModel;
import net.raltenix.embyplayer.ui.login.LoginCallback;

public final class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both stay null: the layout includes no other layouts and has no views located only by id, so
     * mapBindings finds every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final Button loginButton;
    /**
     * The three inputs are bound both ways: text flows in from the model's ObservableFields and
     * typed text flows back through the watchers below.
     */
    public final TextInputEditText usernameEdit;
    public final TextInputEditText passwordEdit;
    public final TextInputEditText serverUrlEdit;
    /**
     * Read only when the button is clicked, so changing it sets bit 0x10, which no mask in
     * executeBindings tests, and no view is rewritten.
     */
    private LoginCallback presenter;
    private LoginActivityViewModel viewModel;
    /**
     * Created once in the constructor and attached to the button only in the 0x40 setup pass of
     * executeBindings; its clicks arrive at onClick.
     */
    private final View.OnClickListener loginClickListener;
    /**
     * Copies the username input's current text into viewModel.username. With no view model, or a
     * null field, the edit is dropped. The set is seen through the slot 1 registration, which sets
     * bit 0x2 and schedules a rebind.
     */
    private InverseBindingListener usernameTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean hasField = true;
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.usernameEdit);
            LoginActivityViewModel model = ActivityLoginBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.username;
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same as the username watcher, but for the password input, model.password and bit 0x4.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean hasField = true;
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.passwordEdit);
            LoginActivityViewModel model = ActivityLoginBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.password;
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same as the username watcher, but for the server URL input, model.serverUrl and bit 0x1.
     */
    private InverseBindingListener serverUrlTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean hasField = true;
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.serverUrlEdit);
            LoginActivityViewModel model = ActivityLoginBinding.this.viewModel;
            if (model != null) {
                ObservableField<String> field = model.serverUrl;
                if (field == null) {
                    hasField = false;
                }
                if (hasField) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Bits: 0x1 serverUrl, 0x2 username, 0x4 password, 0x8 isLoading, 0x10 presenter, 0x20
     * viewModel, 0x40 full rebind; 0x80 and 0x100 record the loading branch. Starts at -1 but the
     * constructor replaces it with 0x40. Every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40, which every mask in executeBindings includes, so the next pass
            // re-reads all fields and reattaches listeners and validators.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 6 are the presenter and view model variable ids, the same ones passed to
        // notifyPropertyChanged; any other id returns false to report it as not handled here.
        if (variableId == 4) {
            setPresenter((LoginCallback) variable);
        } else if (variableId == 6) {
            setViewModel((LoginActivityViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(LoginCallback loginCallback) {
        this.presenter = loginCallback;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(LoginActivityViewModel loginActivityViewModel) {
        this.viewModel = loginActivityViewModel;
        synchronized (this) {
            // Bit 0x20 is in every field mask, so a new model makes the next pass re-read all four
            // fields and move each registration onto the new model's fields.
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // The local field id is the slot passed to updateRegistration in executeBindings: 0
        // serverUrl, 1 username, 2 password, 3 isLoading. Any other id returns false.
        switch (localFieldId) {
            default: {
                result = false;
                break;
            }
            case 3: {
                result = this.onChangeViewModelLoading(fieldId);
                break;
            }
            case 2: {
                result = this.onChangeViewModelPassword(fieldId);
                break;
            }
            case 1: {
                result = this.onChangeViewModelUsername(fieldId);
                break;
            }
            case 0: {
                result = this.onChangeViewModelServerUrl(fieldId);
            }
        }
        return result;
    }

    /**
     * Local field 0 is the server URL, as executeBindings registers it; a change sets bit 0x1.
     */
    private boolean onChangeViewModelServerUrl(int fieldId) {
        boolean changed;
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Local field 1, the username; under the same field-id rule it sets bit 0x2.
     */
    private boolean onChangeViewModelUsername(int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Local field 2, the password; sets bit 0x4.
     */
    private boolean onChangeViewModelPassword(int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Local field 3, the isLoading flag; sets bit 0x8, which drives the button's enabled state.
     */
    private boolean onChangeViewModelLoading(int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so any change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField serverUrlField = null;
        String serverUrl = null;
        LoginActivityViewModel model = this.viewModel;
        String username;
        String password;
        boolean loginEnabled;
        // 0x6f joins every bit that affects a model-derived value. A pass caused only by
        // setPresenter has flags 0x10, skips all of this and writes no view.
        if ((0x6fL & dirtyFlags) != 0L) {
            // 0x61 is full rebind, new model or a serverUrl change.
            if ((0x61L & dirtyFlags) != 0L) {
                if (model != null) {
                    serverUrlField = model.serverUrl;
                }
                // Moves slot 0 onto the current model's field, or clears it when null, so changes
                // to a replaced model's field no longer mark this binding dirty.
                this.updateRegistration(0, serverUrlField);
                if (serverUrlField != null) {
                    serverUrl = (String) serverUrlField.get();
                }
            }
            if ((0x62L & dirtyFlags) != 0L) {
                ObservableField usernameField;
                if (model != null) {
                    usernameField = model.username;
                } else {
                    usernameField = null;
                }
                this.updateRegistration(1, usernameField);
                if (usernameField != null) {
                    username = (String) usernameField.get();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
            if ((0x64L & dirtyFlags) != 0L) {
                ObservableField passwordField;
                if (model != null) {
                    passwordField = model.password;
                } else {
                    passwordField = null;
                }
                this.updateRegistration(2, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((0x68L & dirtyFlags) != 0L) {
                ObservableBoolean loadingField;
                if (model != null) {
                    loadingField = model.isLoading;
                } else {
                    loadingField = null;
                }
                this.updateRegistration(3, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                // the login button stays disabled while loading
                loginEnabled = !loading;
                // Records the branch taken: 0x100 when loading, 0x80 otherwise. The repeated 0x68
                // test always holds here, because dirtyFlags has not changed since the enclosing
                // check.
                dirtyFlags = (0x68L & dirtyFlags) != 0L ? loading ? 0x100L | dirtyFlags : 0x80L | dirtyFlags : dirtyFlags;
            } else {
                // This false is never applied, because setEnabled below runs only when 0x68 is
                // set.
                loginEnabled = false;
            }
        } else {
            serverUrl = null;
            username = null;
            password = null;
            loginEnabled = false;
        }
        // One-time setup on construction and after each invalidateAll: it attaches the click
        // listener and the watchers that write edits back to the model. It also adds validation
        // that the username must not be empty and the server URL must pass the "url" type check.
        if ((0x40L & dirtyFlags) != 0L) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, this.usernameTextWatcher);
            LengthBindings.bindingEmpty(this.usernameEdit, true, null, false);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.serverUrlEdit, null, null, null, this.serverUrlTextWatcher);
            TypeBindings.bindingTypeValidation(this.serverUrlEdit, "url", null, false);
        }
        // For example, isLoading true gives loading true and setEnabled(false). A null model or
        // null field counts as not loading and enables the button.
        if ((0x68L & dirtyFlags) != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }
        // Each input is rewritten only when its own bit, a new model or a full rebind is set. A
        // null model writes null text.
        if ((0x62L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.usernameEdit, username);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.serverUrlEdit, serverUrl);
        }
    }

    @Override
    public final void onClick() {
        // The presenter current at click time is used; with none set, the click is ignored.
        LoginCallback callback = this.presenter;
        if (callback != null) {
            callback.onLoginFinished();
        }
    }

    /**
     * Accepts only a root tagged "layout/activity_login_0"; any other tag throws a
     * RuntimeException naming it.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private ActivityLoginBinding(DataBindingComponent dataBindingComponent, View root) {
        // 4 is the number of observable slots that updateRegistration uses (0 to 3).
        super(dataBindingComponent, root, 4);
        // Finds 5 tagged views: 0 root layout, 1 server URL, 2 username, 3 password, 4 login
        // button. Each tag is cleared after lookup.
        Object[] views = mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.loginButton = (Button) views[4];
        this.loginButton.setTag(null);
        this.usernameEdit = (TextInputEditText) views[2];
        this.usernameEdit.setTag(null);
        this.passwordEdit = (TextInputEditText) views[3];
        this.passwordEdit.setTag(null);
        this.serverUrlEdit = (TextInputEditText) views[1];
        this.serverUrlEdit.setTag(null);
        this.setRootTag(root);
        this.loginClickListener = new OnClickListener(this);
        synchronized (this) {
            // Bit 0x40 makes the first pass do the one-time setup and read every field.
            this.mDirtyFlags = 0x40;
        }
        this.requestRebind();
    }
}
