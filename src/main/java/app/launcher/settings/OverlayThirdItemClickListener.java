/*
 * On a click, decodes a fixed string with codec.TextCodec, parses the result as a URI and asks the
 * parent panel's launcher to show it with an ACTION_VIEW intent.
 */
package app.launcher.settings;

/**
 * Opens the decoded URI shown by the overlay's third row.
 */
public final class OverlayThirdItemClickListener implements android.view.View.OnClickListener
{
    public final SettingsPanel panel;

    public OverlayThirdItemClickListener(final SettingsPanel parent) {
        this.panel = parent;
    }

    @Override
    public void onClick(final android.view.View source) {
        try {
            this.panel.launcher.startActivity(
                    new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(codec.TextCodec.decode("l4joH/EZVgL2+e9RvwPluYYmy76S8eWA3i8RUgSm92t52qEMdBghKF7GfS0cyga6XTqmvDoMVa51Qt2pQzhM4RBmEiQM4P66ZzRGGUaEfPutpyDYbPEEvjOPjSm18fMG3mem/BrZRz2dNrAdY5MDU7yE8/38S+600rhJJ7c1OV0="))
                    )
            );
        } catch (final Exception exception) {
            // A failed decode or parse, or no activity able to view the URI, is only printed, so
            // the click does nothing.
            exception.printStackTrace();
        }
    }
}
