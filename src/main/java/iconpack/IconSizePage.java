package iconpack;

import app.about.BaseAboutPage;

/**
 * Icon size page (settings key "ICONSIZE"): the header and theme of BaseAboutPage; the settings
 * adapter puts an app.widgets.IconSizeSlider under the header.
 */
public final class IconSizePage extends BaseAboutPage {
}
