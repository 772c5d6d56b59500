/*
 * Gives typed access to the views of the profile page layout. Either inflate overload inflates the
 * layout without attaching it and passes its root to bind, adding it to the parent only when
 * asked. bind looks up ten required children by id and builds the binding, or throws naming the
 * first id that is absent. getRoot returns the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_personal: the profile page (PersonalFragment).
 */
public final class PersonalFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final LinearLayout avatarLayout;
    public final TextView destroyUser;
    public final ImageView icBack;
    public final ConstraintLayout infoLayout;
    public final AppCompatButton logout;
    public final TextView nickname;
    public final LinearLayout nicknameLayout;
    public final StatusBarSpace statusBarSpace;
    public final TextView title;

    /**
     * Stores the ten views and root as given; bind is the only place shown that supplies them, in
     * id order.
     */
    public PersonalFragmentBinding(ConstraintLayout root, ImageView avatar, LinearLayout avatarLayout, TextView destroyUser, ImageView icBack, ConstraintLayout infoLayout, AppCompatButton logout, TextView nickname, LinearLayout nicknameLayout, StatusBarSpace statusBarSpace, TextView title) {
        this.root = root;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.destroyUser = destroyUser;
        this.icBack = icBack;
        this.infoLayout = infoLayout;
        this.logout = logout;
        this.nickname = nickname;
        this.nicknameLayout = nicknameLayout;
        this.statusBarSpace = statusBarSpace;
        this.title = title;
    }

    /**
     * Returns the stored root, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PersonalFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given a container's layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    public static PersonalFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because a true value would make inflate
        // return parent, which bind could not use as the layout root.
        View root = inflater.inflate(R.layout.fragment_personal, parent, false);
        // Attaching happens only after inflating; a true flag with a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static PersonalFragmentBinding bind(View root) {
        // The id of the current lookup, kept so the exception below can name the view that is
        // absent.
        int id = 0;
        missing: {
            // Each lookup searches within root's children; a null result breaks out of the block,
            // skipping all later ids.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(root, id);
            if (avatar == null) break missing;
            id = R.id.avatar_layout;
            LinearLayout avatarLayout = ViewBindings.findChildViewById(root, id);
            if (avatarLayout == null) break missing;
            id = R.id.destroy_user;
            TextView destroyUser = ViewBindings.findChildViewById(root, id);
            if (destroyUser == null) break missing;
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(root, id);
            if (icBack == null) break missing;
            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(root, id);
            if (infoLayout == null) break missing;
            id = R.id.logout;
            AppCompatButton logout = ViewBindings.findChildViewById(root, id);
            if (logout == null) break missing;
            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(root, id);
            if (nickname == null) break missing;
            id = R.id.nickname_layout;
            LinearLayout nicknameLayout = ViewBindings.findChildViewById(root, id);
            if (nicknameLayout == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missing;
            // Reached only when all ten views were found; if root is not a ConstraintLayout, the
            // cast throws a ClassCastException instead.
            return new PersonalFragmentBinding((ConstraintLayout) root, avatar, avatarLayout, destroyUser, icBack, infoLayout, logout, nickname, nicknameLayout, statusBarSpace, title);
        }
        // For example, a layout that lacks nickname but has avatar through logout stops at the
        // nickname lookup, and the message carries nickname's full resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
