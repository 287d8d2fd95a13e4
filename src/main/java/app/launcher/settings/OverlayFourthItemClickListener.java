/*
 * On a click, decodes a fixed string with codec.TextCodec, parses the result as a URI and asks the
 * parent panel's launcher to show it with an ACTION_VIEW intent.
 */
package app.launcher.settings;

/**
 * Opens the decoded URI shown by the overlay's fourth row.
 */
public final class OverlayFourthItemClickListener implements android.view.View.OnClickListener
{
    public final SettingsPanel panel;

    public OverlayFourthItemClickListener(final SettingsPanel parent) {
        this.panel = parent;
    }

    @Override
    public void onClick(final android.view.View source) {
        try {
            this.panel.launcher.startActivity(
                    new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(codec.TextCodec.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))
                    )
            );
        } catch (final Exception exception) {
            // A failed decode or parse, or no activity able to view the URI, is only printed, so
            // the click does nothing.
            exception.printStackTrace();
        }
    }
}
