/*
 * Provider whose value comes from ValueProviders.DefaultValues.createValue on each getValue call.
 */
package app.client.ui.widget;

public final class ValueProviderA implements ValueProviders.Provider {

    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final ValueProviderA INSTANCE = new ValueProviderA();

    @Override
    public final Object getValue() {
        return ValueProviders.DefaultValues.createValue();
    }

    /**
     * Runs spinIdle65 first, then its own empty 42-step loop; neither touches any state.
     */
    public void spinIdle42() {
        spinIdle65();
        int warmup = 42;
        for (int i = 0; i < warmup; i++) {
        }
    }

    /**
     * Returns the simple class name twice, for example "ValueProviderAValueProviderA".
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

    public void spinIdle65() {
        int warmup = 65;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle43() {
        int warmup = 43;
        for (int i = 0; i < warmup; i++) {
        }
    }
}
