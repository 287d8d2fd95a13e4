/*
 * Cancels a city search on click: empties the input, hides the clear button, and shows the search
 * button and results area again. The confirm views are left unchanged.
 */
package app.weather;

import android.view.View;

public final class SearchCancelListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public SearchCancelListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cityInput.setText("");
        fragment.clearButton.setVisibility(View.GONE);
        fragment.searchButton.setVisibility(View.VISIBLE);
        fragment.searchResultLayout.setVisibility(View.VISIBLE);
    }
}
