/*
 * Opens the decoded URI in whichever app handles ACTION_VIEW for it. The fifth label of the
 * overlay menu shows text decoded from this same literal.
 */
package app.launcher.settings;

public final class UrlOpenClickListener implements android.view.View.OnClickListener
{
    public final SettingsPanel panel;

    public UrlOpenClickListener(final SettingsPanel parent) {
        this.panel = parent;
    }

    @Override
    public void onClick(final android.view.View source) {
        // A failure such as no activity handling the intent is caught and printed, so the click
        // returns normally without opening anything.
        try {
            this.panel.launcher.startActivity(
                    new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(
                                    codec.TextCodec.decode(
                                            "YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="
                                    )
                            )
                    )
            );
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }
}
