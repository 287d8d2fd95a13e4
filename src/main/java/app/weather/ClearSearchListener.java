/*
 * Resets the search area on click: empties the city input and the confirm question and city name
 * texts, hides the confirm buttons, and shows the search button and results area again.
 */
package app.weather;

import android.view.View;

public final class ClearSearchListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public ClearSearchListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cityInput.setText("");
        fragment.confirmButtons.setVisibility(View.GONE);
        fragment.searchButton.setVisibility(View.VISIBLE);
        fragment.searchResultLayout.setVisibility(View.VISIBLE);
        fragment.confirmQuestionText.setText("");
        fragment.cityNameText.setText("");
    }
}
