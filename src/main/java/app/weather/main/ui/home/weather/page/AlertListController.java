package app.weather.main.ui.home.weather.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.weather.main.adapter.ItemListAdapter;

/**
 * Shows the city's alerts in its list, which is hidden while there are none.
 */
public class AlertListController {
    private final RecyclerView recyclerView;
    private final ItemListAdapter<AlertItem> adapter;

    public AlertListController(RecyclerView recyclerView, ItemListAdapter<AlertItem> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * The rows become these alerts.
     */
    public void setAlerts(List<AlertItem> alerts) {
        adapter.setItems(alerts);
        recyclerView.setVisibility(alerts.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
