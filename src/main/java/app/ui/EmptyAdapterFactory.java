/*
 * INSTANCE is a shared factory whose invoke returns a new DefaultItem on every call, never a
 * cached one.
 */
package app.ui;

import adapter.DefaultItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyAdapterFactory extends Lambda implements Function0 {
    public static final EmptyAdapterFactory INSTANCE = new EmptyAdapterFactory();

    public EmptyAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultItem();
    }
}
