package h0;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding.
 */
public interface c_2 extends ViewBinding {
}
