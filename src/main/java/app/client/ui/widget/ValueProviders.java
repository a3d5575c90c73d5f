package app.client.ui.widget;

/**
 * Values handed out by the ValueProvider singletons. Each call makes a fresh object of this
 * package: createValue a BezierCurve, loadValue a CornerMarkTextView.CornerMarkDrawer and
 * resolveValue a BezierCurve.BezierSegment.
 */
public final class ValueProviders {
    private ValueProviders() {
    }

    public interface Provider {
        Object getValue();
    }

    public static final class DefaultValues {
        private DefaultValues() {
        }

        public static Object createValue() {
            return new BezierCurve();
        }

        public static Object loadValue() {
            return new CornerMarkTextView.CornerMarkDrawer();
        }

        public static Object resolveValue() {
            return new BezierCurve.BezierSegment();
        }
    }
}
