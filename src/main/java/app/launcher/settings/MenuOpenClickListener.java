/*
 * Builds a full-screen overlay menu over the settings panel when the panel's tap checker accepts a
 * tap on the title. A black RelativeLayout covers the page and holds a centered white rounded box
 * with six stacked labels, with dividers between the last five. Three labels open decoded URIs,
 * two hand the panel to overlay item listeners and the last does nothing. The overlay is stored in
 * panel.overlay and attached to panel.root last, so it draws over the page. All sizes derive from
 * panel.screenWidth.
 */
package app.launcher.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MenuOpenClickListener implements android.view.View.OnClickListener
{
    public final SettingsPanel panel;

    public MenuOpenClickListener(final SettingsPanel parent) {
        this.panel = parent;
    }

    @Override
    public void onClick(final android.view.View source) {
        // Nothing is built unless accessChecker.registerTap() returns true; a tap it rejects
        // leaves the page untouched.
        if (this.panel.accessChecker.registerTap()) {
            final android.view.ViewGroup root = this.panel.root;

            // size
            final int boxWidth = this.panel.screenWidth - this.panel.screenWidth / 6;
            // With a screenWidth of 1080, boxWidth is 1080 - 180 = 900 and iconWidth is 1080/40*3
            // = 27*3 = 81, because the integer division happens first. margin is 2160/100 = 21.
            final int iconWidth = this.panel.screenWidth / 40 * 3;
            final int margin = this.panel.screenWidth * 2 / 100;

            this.panel.overlay =
                    new RelativeLayout(
                            this.panel.launcher
                    );

            androidx.activity.m_2.h(
                    -1,
                    -1,
                    this.panel.overlay
            );
            // Opaque black hides the settings page beneath the menu box.
            this.panel.overlay.setBackgroundColor(
                    Color.parseColor("#000000")
            );

            // The listener does nothing, but registering it makes the overlay clickable, so taps
            // on the backdrop are consumed instead of reaching the settings views underneath.
            this.panel.overlay.setOnClickListener(new OverlayDismissClickListener());

            final LinearLayout lay1 =
                    new LinearLayout(
                            this.panel.launcher
                    );
            // At a screenWidth of 1080 the box is 900 px wide. Its height is -2 (WRAP_CONTENT), so
            // it grows with its rows, and rule 13 is CENTER_IN_PARENT.
            final RelativeLayout.LayoutParams lp1 =
                    new RelativeLayout.LayoutParams(
                            boxWidth,
                            -2
                    );
            lp1.addRule(13);
            lay1.setLayoutParams(lp1);
            // Being clickable, the box consumes taps that land inside it but outside any label, so
            // they are not handed on to the backdrop.
            lay1.setClickable(true);
            lay1.setOrientation(LinearLayout.VERTICAL);

            // Gives the box a white fill and a white border; the last argument is iconWidth, 81 px
            // at a screenWidth of 1080.
            app.util.AppLauncherUtils.setGroupRoundedBorder(lay1, "FFFFFF", "FFFFFF", 0, iconWidth);

            this.panel.overlay.addView(lay1);

            final TextView tv1 =
                    new TextView(
                            this.panel.launcher
                    );
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each label spans the box width and
            // is as tall as its text.
            final RelativeLayout.LayoutParams lp2 =
                    new RelativeLayout.LayoutParams(
                            -1,
                            -2
                    );
            // Only the first label gets a doubled top margin: 42 px against 21 on the other sides
            // when margin is 21.
            lp2.setMargins(margin, margin * 2, margin, margin);
            tv1.setLayoutParams(lp2);
            lp2.addRule(14);
            // Centers the text within the full-width label.
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setText(
                    codec.TextCodec.decode("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk=")
            );
            tv1.setTextColor(Color.BLACK);
            lay1.addView(tv1);

            // tv1 opens the URI decoded inside SecondUrlOpenClickListener.
            tv1.setOnClickListener(new SecondUrlOpenClickListener(this.panel));

            final TextView tv2 =
                    new TextView(
                            this.panel.launcher
                    );
            // lp2 is reused for every later label, and its margins are reset to an even margin on
            // all sides before each assignment.
            lp2.setMargins(margin, margin, margin, margin);
            tv2.setLayoutParams(lp2);
            lp2.addRule(14);
            tv2.setGravity(Gravity.CENTER_HORIZONTAL);
            // tv2's label is decoded from the same literal that SecondUrlOpenClickListener and
            // ThirdUrlOpenClickListener parse as their URI.
            tv2.setText(
                    codec.TextCodec.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=")
            );
            tv2.setTextColor(Color.BLACK);
            lay1.addView(tv2);

            tv2.setOnClickListener(new ThirdUrlOpenClickListener(this.panel));

            // Each divider is 3 px high in the panel's divider color and as wide as the full
            // screen, which is wider than the box.
            lay1.addView(
                    this.panel.createDivider(this.panel.screenWidth)
            );

            final TextView tv3 =
                    new TextView(
                            this.panel.launcher
                    );
            lp2.setMargins(margin, margin, margin, margin);
            tv3.setLayoutParams(lp2);
            lp2.addRule(14);
            tv3.setGravity(Gravity.CENTER_HORIZONTAL);
            tv3.setText(
                    codec.TextCodec.decode("l4joH/EZVgL2+e9RvwPluYYmy76S8eWA3i8RUgSm92t52qEMdBghKF7GfS0cyga6XTqmvDoMVa51Qt2pQzhM4RBmEiQM4P66ZzRGGUaEfPutpyDYbPEEvjOPjSm18fMG3mem/BrZRz2dNrAdY5MDU7yE8/38S+600rhJJ7c1OV0=")
            );
            tv3.setTextColor(Color.BLACK);
            lay1.addView(tv3);

            // tv3 and tv4 pass the panel to their own overlay item listeners.
            tv3.setOnClickListener(new OverlayThirdItemClickListener(this.panel));

            lay1.addView(
                    this.panel.createDivider(this.panel.screenWidth)
            );

            final TextView tv4 =
                    new TextView(
                            this.panel.launcher
                    );
            lp2.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
            );
            tv4.setLayoutParams(lp2);
            lp2.addRule(14);
            tv4.setGravity(Gravity.CENTER_HORIZONTAL);
            tv4.setText(
                    codec.TextCodec.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA=")
            );
            tv4.setTextColor(Color.BLACK);
            lay1.addView(tv4);

            tv4.setOnClickListener(new OverlayFourthItemClickListener(this.panel));

            lay1.addView(
                    this.panel.createDivider(this.panel.screenWidth)
            );

            final TextView tv5 =
                    new TextView(
                            this.panel.launcher
                    );
            lp2.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
            );
            tv5.setLayoutParams(lp2);
            lp2.addRule(14);
            tv5.setGravity(Gravity.CENTER_HORIZONTAL);
            // tv5's label is decoded from the same literal that UrlOpenClickListener opens.
            tv5.setText(
                   codec.TextCodec.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo=")
            );
            tv5.setTextColor(Color.BLACK);
            lay1.addView(tv5);

            tv5.setOnClickListener(new UrlOpenClickListener(this.panel));

            lay1.addView(
                    this.panel.createDivider(this.panel.screenWidth)
            );

            final TextView tv6 =
                    new TextView(
                            this.panel.launcher
                    );
            lp2.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
            );
            tv6.setLayoutParams(lp2);
            lp2.addRule(14);
            tv6.setGravity(Gravity.CENTER_HORIZONTAL);
            tv6.setText(
                    codec.TextCodec.decode("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ=")
            );
            tv6.setTextColor(Color.BLACK);
            lay1.addView(tv6);

            // The last label's listener is empty, so tapping it has no effect.
            tv6.setOnClickListener(new NoOpClickListener());

            // Added as root's last child, so the overlay is drawn above the page's other children.
            // Each accepted tap builds a new overlay and replaces the panel.overlay reference.
            root.addView(this.panel.overlay);
        }
    }
}
