/*
 * Provider whose value comes from ValueProviders.DefaultValues.loadValue on each getValue call.
 */
package app.client.ui.widget;

public final class ValueProviderB implements ValueProviders.Provider {

    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final ValueProviderB INSTANCE = new ValueProviderB();

    @Override
    public final Object getValue() {
        return ValueProviders.DefaultValues.loadValue();
    }

    /**
     * Runs its own empty 42-step loop, then spinIdle45; neither touches any state.
     */
    public void spinIdle42() {
        int warmup = 42;
        for (int i = 0; i < warmup; i++) {
        }
        spinIdle45();
    }

    /**
     * Returns the simple class name twice, for example "ValueProviderBValueProviderB".
     */
    public String simpleNameDoubled() {
        simpleNameTwofold();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTwofold() {
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public void spinIdle17() {
        int warmup = 17;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle45() {
        int warmup = 45;
        for (int i = 0; i < warmup; i++) {
        }
    }
}
