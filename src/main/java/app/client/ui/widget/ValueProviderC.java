/*
 * Provider whose value comes from ValueProviders.DefaultValues.resolveValue on each getValue call.
 */
package app.client.ui.widget;

public final class ValueProviderC implements ValueProviders.Provider {

    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final ValueProviderC INSTANCE = new ValueProviderC();

    @Override
    public final Object getValue() {
        return ValueProviders.DefaultValues.resolveValue();
    }

    /**
     * Runs spinIdle33 first, then its own empty 76-step loop; neither touches any state.
     */
    public void spinIdle76() {
        spinIdle33();
        int warmup = 76;
        for (int i = 0; i < warmup; i++) {
        }
    }

    /**
     * Returns the simple class name twice, for example "ValueProviderCValueProviderC"; the
     * simpleNameTriple result is discarded.
     */
    public String simpleNameDoubled() {
        simpleNameTriple();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTwofold() {
        simpleNameTriple();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTriple() {
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    /**
     * Calls simpleNameDoubled, which in turn calls simpleNameTriple, and discards both results.
     * The returned value is the same doubled name.
     */
    public String simpleNameQuad() {
        simpleNameDoubled();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public void spinIdle32() {
        int warmup = 32;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle8() {
        int warmup = 8;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle33() {
        int warmup = 33;
        for (int i = 0; i < warmup; i++) {
        }
    }
}
