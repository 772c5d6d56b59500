/*
 * Starts a DeleteAccountTask coroutine for the personal page in that fragment's lifecycle scope on
 * the main dispatcher, so it is cancelled when the fragment's lifecycle is destroyed.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import java.util.Objects;

public final class PersonalLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalFragment fragment;

    public PersonalLoadAction(PersonalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        PersonalFragment fragment = this.fragment;
        int defaultValue = PersonalFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
        // CoroutineStart.DEFAULT schedules the task at once rather than lazily.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteAccountTask(fragment));
        return kotlin.Unit.INSTANCE;
    }
}
