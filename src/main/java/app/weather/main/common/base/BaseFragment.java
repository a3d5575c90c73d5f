package app.weather.main.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.weather.main.base.ui.binding.annotation.PageLayout;

/**
 * A fragment whose view is its @PageLayout.
 *
 * @param <B> the binding of that layout
 */
public abstract class BaseFragment<B> extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getClass().getAnnotation(PageLayout.class).value(), container, false);
    }

    public <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    /**
     * The view model of this class that the activity holds.
     */
    public <T extends ViewModel> T getViewModelAtActivity(Class<T> type) {
        return new ViewModelProvider(requireActivity()).get(type);
    }
}
