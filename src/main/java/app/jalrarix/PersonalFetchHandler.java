/*
 * Handles a new nickname entered on the personal page. It shows the loading dialog, then queues a
 * nickname-modify request through ApiRequests with two callbacks: one hides the dialog on success,
 * the other shows a failure toast. The response type comes from a type token and must resolve
 * before anything is queued.
 */
package app.jalrarix;

import android.fast.http.api.Data;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import java.lang.reflect.Type;
import java.util.Objects;

import app.raldera.DataTypeToken2;
import app.raldera.ModifyNickNameApiBlock;
import app.raldera.PersonalViewModel;
import app.net.ApiFactory;
import app.network.ApiRequests;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalFetchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalFragment fragment;

    public PersonalFetchHandler(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        String nickName = (String)p1;
        Intrinsics.checkNotNullParameter(nickName, "it");
        PersonalFragment fragment = this.fragment;
        int defaultValue = PersonalFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        // A flags value of 1 makes the bridge show the dialog with an empty message.
        BaseFragment.showLoading$default(fragment, null, 1, null);
        PersonalViewModel viewModel = fragment.getViewModel();
        PersonalDismissCallback onSuccess = new PersonalDismissCallback(fragment);
        // Handles the failure case: it hides the dialog and toasts the message or a generic
        // failure text.
        PersonalModifyResultHandler onFailure = new PersonalModifyResultHandler(fragment);
        Objects.requireNonNull(viewModel);
        ApiFactory factory = ApiFactory.INSTANCE;
        ModifyNickNameApiBlock block = new ModifyNickNameApiBlock(nickName, onSuccess, onFailure);
        Type type = new DataTypeToken2().type;
        // A null type throws IllegalArgumentException, and nothing is queued.
        if (type == null) {
            String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        ApiRequests.enqueue(factory, type, block);
        return kotlin.Unit.INSTANCE;
    }
}
