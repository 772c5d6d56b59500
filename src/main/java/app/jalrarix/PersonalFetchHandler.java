package app.jalrarix;

import android.fast.http.api.Data;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import java.lang.reflect.Type;
import java.util.Objects;

import app.raldera.DataTypeToken2;
import app.raldera.ModifyNickNameApiBlock;
import app.raldera.PersonalViewModel;
import app.net.ApiFactory;

/**
 * Receives the new nickname, shows a loading dialog and sends the change request; both the success
 * and failure callbacks close the dialog.
 */
public final class PersonalFetchHandler extends yc.i_2 implements xc.l_2 {
    public final PersonalFragment fragment;

    public PersonalFetchHandler(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object b(Object p1) {
        String nickName = (String)p1;
        c3.b_2.g(nickName, "it");
        PersonalFragment fragment = this.fragment;
        int defaultValue = PersonalFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        // Flags value 1 selects an empty loading message.
        BaseFragment.showLoading$default(fragment, null, 1, null);
        PersonalViewModel viewModel = fragment.getViewModel();
        PersonalDismissCallback onSuccess = new PersonalDismissCallback(fragment);
        PersonalModifyResultHandler onFailure = new PersonalModifyResultHandler(fragment);
        Objects.requireNonNull(viewModel);
        ApiFactory factory = ApiFactory.INSTANCE;
        ModifyNickNameApiBlock block = new ModifyNickNameApiBlock(nickName, onSuccess, onFailure);
        // The response type must resolve before the request is built; a null type throws
        // IllegalArgumentException.
        Type type = new DataTypeToken2().a;
        if (type == null) {
            String message = c3.b_2.n("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        androidx.emoji2.text.j_2.f(factory, type, block);
        return nc.i_2.a;
    }
}
