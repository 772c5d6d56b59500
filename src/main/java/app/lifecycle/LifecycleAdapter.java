/*
 * Abstract adapter whose static factory builds the implementation from an owner meeting both type
 * bounds, passing the owner together with its k() result.
 */
package app.lifecycle;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.r_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LifecycleAdapter {

    public interface StateHolder<D> {
    }

    public static <T extends r_2 & o0_2> LifecycleAdapter create(T owner) {
        return new LifecycleAdapterImpl(owner, owner.k());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
