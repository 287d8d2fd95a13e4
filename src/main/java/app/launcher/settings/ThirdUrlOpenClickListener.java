package app.launcher.settings;

public final class ThirdUrlOpenClickListener implements android.view.View.OnClickListener
{
    public final SettingsPanel panel;

    public ThirdUrlOpenClickListener(final SettingsPanel parent) {
        this.panel = parent;
    }

    @Override
    public void onClick(final android.view.View source) {
        try {
            // If no activity can handle the intent, the exception is only printed and the tap has
            // no visible effect.
            this.panel.launcher.startActivity(
                    new android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(codec.TextCodec.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))
                    )
            );
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }
}
