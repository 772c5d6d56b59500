/*
 * Read-only view over a Config of capture request options, with a Builder that fills a mutable
 * bundle and turns it into a CaptureRequestOptions through OptionsBundle.from on build. Each
 * ReadableConfig query passes this object to a helper, and getConfig returns the wrapped config.
 * fromExisting starts a fresh builder and passes each option under the capture request prefix to a
 * MultiCallback holding that builder and the source config.
 */
package camera.control;

import androidx.appcompat.widget.a0_2;

import cameraconfig.Config;
import cameraconfig.MutableConfig;
import cameraconfig.MutableOptionsBundle;
import cameraconfig.OptionsBundle;
import cameraconfig.ReadableConfig;

import cameracore.ConfigBuilder;

import java.util.Set;

public class CaptureRequestOptions implements ReadableConfig {
    /**
     * The wrapped options, set once by the constructor.
     */
    public final Config config;

    public CaptureRequestOptions(Config config2) {
        this.config = config2;

    }

    @Override
    public Object retrieveOption(Config.Option option, Object valueIfMissing) {
        return a0_2.g(this, option, valueIfMissing);
    }

    @Override
    public Set listOptions() {
        return a0_2.e(this);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option option) {
        return a0_2.c(this, option);
    }

    @Override
    public Object getOptionValue(Config.Option option) {
        return a0_2.f(this, option);
    }

    @Override
    public boolean containsOption(Config.Option option) {
        return a0_2.a(this, option);
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority optionPriority) {
        return a0_2.h(this, option, optionPriority);
    }

    @Override
    public Config getConfig() {
        return this.config;
    }

    @Override
    public Set listOptionsFor(Config.Option option) {
        return a0_2.d(this, option);
    }

    @Override
    public void forEachOptionWithPrefix(String prefix, Config.OptionConsumer optionConsumer) {
        a0_2.b(this, prefix, optionConsumer);
    }

    public static final class Builder implements ConfigBuilder<CaptureRequestOptions> {
        public final MutableOptionsBundle mutableConfig;

        public Builder() {
            this.mutableConfig = MutableOptionsBundle.create();
        }


        public static Builder fromExisting(Config config) {
            Builder builder = new Builder();
            // Only keys under this prefix reach the callback; other options in the source config
            // are not offered to the new builder.
            config.forEachOptionWithPrefix("camera2.captureRequest.option.", new MultiCallback(builder, config));
            return builder;
        }

        public CaptureRequestOptions build() {
            // Each call to build wraps the bundle's current contents in a new
            // CaptureRequestOptions.
            return new CaptureRequestOptions(OptionsBundle.from(this.mutableConfig));
        }

        @Override
        public MutableConfig getMutableConfig() {
            // Returns the builder's own bundle, the same one build reads, so changes made through
            // it appear in the next build.
            return this.mutableConfig;
        }

    }

}
