/*
 * Checks the generated view bindings. Each binding is inflated through its static inflate method,
 * found by reflection, and every public instance field must be a non-null view that the root
 * either is or contains under that id. Further tests check the error raised when a layout lacks a
 * required view, and that inflate can attach the root to a parent.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingBindsTheViewsOfItsLayout() throws Exception {
        Class<?>[] bindings = {ActionBarBinding.class, ConfirmDialogBinding.class, ErrorViewBinding.class,
                IconBinding.class, ImagePairBinding.class, LogoBinding.class, LogoMessageDialogBinding.class,
                LottiePairBinding.class, RainfallPlayBinding.class, ScrollProtocolAltDialogBinding.class,
                ScrollProtocolDialogBinding.class, StatusTextBinding.class, TitleTextBinding.class,
                ToastBinding.class, VideoBinding.class, ForecastHour24Binding.class, Hour24ForecastBinding.class};
        for (Class<?> type : bindings) {
            // inflate is static, so it is invoked with a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            // getFields returns public fields only, and static ones are skipped so that only bound
            // views are checked.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                // A view with no id, or with the root's own id, can only be the root itself. Any
                // other field must be the view that findViewById returns from the root.
                if (view.getId() == View.NO_ID || view.getId() == root.getId()) {
                    assertSame(type.getSimpleName() + "." + field.getName(), root, view);
                } else {
                    assertSame(type.getSimpleName() + "." + field.getName(), view, root.findViewById(view.getId()));
                }
            }
        }
        // The error layout's root is bound as errorLayout, and its message view carries an id from
        // another module's R class.
        ErrorViewBinding error = ErrorViewBinding.inflate(inflater);
        assertSame(error.getRoot(), error.errorLayout);
        assertEquals(app.weather.main.ui.res.R.id.apak9itaihc, error.messageText.getId());
    }

    @Test
    public void missingViewIsNamed() {
        // The toast layout lacks the action bar's left_layout, so binding it as an action bar must
        // fail with a message naming that id's resource name.
        View wrong = inflater.inflate(app.weather.forecast.base.res.R.layout.toast, null, false);
        try {
            ActionBarBinding.bind(wrong);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/left_layout"));
        }
    }

    @Test
    public void inflateAttachesToParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the root becomes the parent's first child, and the toastTips
        // view must sit inside toastContainer.
        ToastBinding toast = ToastBinding.inflate(inflater, parent, true);
        assertSame(toast.getRoot(), parent.getChildAt(0));
        assertSame(toast.toastContainer, toast.toastTips.getParent());
    }
}
