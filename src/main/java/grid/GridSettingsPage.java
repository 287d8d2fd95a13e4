package grid;

import app.about.BaseAboutPage;

/**
 * Grid settings page (settings key "GRID"): the header and theme of BaseAboutPage; the settings
 * adapter puts a GridPreviewView under the header.
 */
public final class GridSettingsPage extends BaseAboutPage {
}
