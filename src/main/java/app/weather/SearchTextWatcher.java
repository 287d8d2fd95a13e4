/*
 * Watches the city input and returns the search UI to its pre-search state on any edit.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {

    public final WeatherPage fragment;

    public SearchTextWatcher(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A hidden search button marks a search in progress or a result being shown. Typing then
        // hides the confirm and clear buttons, shows the search controls and blanks the question
        // and city texts. When the search button is already visible, nothing changes.
        if (fragment.searchButton.getVisibility() != View.VISIBLE) {
            fragment.confirmButtons.setVisibility(View.GONE);
            fragment.searchButton.setVisibility(View.VISIBLE);
            fragment.searchResultLayout.setVisibility(View.VISIBLE);
            fragment.clearButton.setVisibility(View.GONE);
            fragment.confirmQuestionText.setText("");
            fragment.cityNameText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
