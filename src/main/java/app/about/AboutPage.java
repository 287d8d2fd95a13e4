/*
 * Builds the About screen as a tree of Android views and answers the Back and Home keys for it.
 * buildSettingsList first calls the inherited initTheme to load the launcher, screen size and
 * light or dark colours. It then adds a header and three icon rows to a vertical list inside
 * contentLayout. The Terms and Privacy rows open browser links through their listeners. Taps on
 * the version row or its label go through the shared RapidTapDetector, and when it reports true,
 * createInfoDialog builds a black overlay holding a white card of link labels, which is appended
 * to listLayout. Every size is derived from screenWidth, so the layout scales with the screen.
 */
package app.about;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import androidx.activity.m_2;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

import codec.TextCodec;
import android.view.Gravity;

/**
 * Page for the "About" section.
 * Shows rows for Terms, Privacy, and the app version number.
 * Tapping the version repeatedly opens a hidden info overlay.
 */
public final class AboutPage extends BaseAboutPage implements PageGuard {

    /** List that holds all the about rows. */
    public LinearLayout listLayout;

    /** Black overlay shown when the version is tapped repeatedly. */
    public RelativeLayout dimLayout;

    public final View buildSettingsList() {
        // initTheme must run first: it sets launcher, screenWidth, barHeight and the colour
        // strings, and creates contentLayout, all of which the rest of this method reads.
        initTheme();

        listLayout = new LinearLayout(launcher);
        // The list is 96% of the screen wide and matches the parent's height; on a 1080 px screen
        // that is 1080*96/100 = 1036 px.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, -1);
        listLayout.setLayoutParams(lp1);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL. It still applies after setLayoutParams
        // because the view keeps this same params object. The top margin of barHeight drops the
        // list below the header bar.
        lp1.addRule(14);
        lp1.setMargins(0, barHeight, 0, 0);
        listLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        listLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(listLayout);

        // addHeader also creates backButton, so it has to run before the back listener is attached
        // near the end of this method.
        addHeader(launcher.getString(R.string.about));

        RelativeLayout spacer = createSpacer();
        spacer.setY(barHeight * 120 / 100.0f);

        // Terms and Conditions row
        ViewGroup termsCard = listLayout;
        // Each row is 120% of barHeight tall; with barHeight = 1080/6 = 180 px that gives 216 px.
        // The other two rows are built the same way and differ only in icon, text and click
        // listener.
        IconView termsRow = new IconView(launcher, screenWidth * 96 / 100,
                120 * barHeight / 100, themeColor, cardColor, themeSettings);
        termsRow.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * barHeight / 100));
        // Colour 0 is fully transparent, so the list's own background shows through the row.
        termsRow.setBackgroundColor(0);
        // TermsClickListener starts a VIEW intent on a URI decoded from a launcher field, and
        // prints any exception instead of letting it escape.
        termsRow.setOnClickListener(new TermsClickListener(this));
        // Terms icon
        int i = iconMargin * 3;
        ImageView termsIcon = new ImageView(launcher);
        termsIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, -1));
        // With iconMargin = 1080/60 = 18, i is 54, so the icon gets 54 px of padding on each side
        // and is shifted 54/6 = 9 px to the right.
        termsIcon.setX(i / 6.0f);
        termsIcon.setPadding(i, i, i, i);
        termsIcon.setImageResource(R.drawable.set_terms_cond);
        termsRow.addView(termsIcon);
        // Terms label
        TextView termsLabel = new TextView(launcher);
        // The label box is 60% of the screen wide (648 px at 1080) and as tall as the row, with a
        // 2% left margin (21 px after integer division).
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, barHeight * 120 / 100);
        lp5.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        termsLabel.setLayoutParams(lp5);
        // The text is centred vertically in the row.
        termsLabel.setGravity(Gravity.CENTER_VERTICAL);
        termsLabel.setText(launcher.getString(R.string.terms_and_conditions));
        AppLauncherUtils.styleText(termsLabel, 18, textSize, textColor, typeface, 0);
        termsRow.addView(termsLabel);
        termsCard.addView(termsRow);

        // Privacy Policy row
        ViewGroup privacyCard = listLayout;
        IconView privacyRow = new IconView(launcher, screenWidth * 96 / 100,
                120 * barHeight / 100, themeColor, cardColor, themeSettings);
        privacyRow.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * barHeight / 100));
        privacyRow.setBackgroundColor(0);
        // PrivacyClickListener works like the Terms listener but decodes a different launcher
        // field.
        privacyRow.setOnClickListener(new PrivacyClickListener(this));
        // Privacy icon
        int j = iconMargin * 3;
        ImageView privacyIcon = new ImageView(launcher);
        privacyIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, -1));
        privacyIcon.setX(j / 6.0f);
        privacyIcon.setPadding(j, j, j, j);
        privacyIcon.setImageResource(R.drawable.set_privacy);
        privacyRow.addView(privacyIcon);
        // Privacy label
        TextView privacyLabel = new TextView(launcher);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, barHeight * 120 / 100);
        lp12.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        privacyLabel.setLayoutParams(lp12);
        privacyLabel.setGravity(Gravity.CENTER_VERTICAL);
        privacyLabel.setText(launcher.getString(R.string.privacy_policy));
        AppLauncherUtils.styleText(privacyLabel, 18, textSize, textColor, typeface, 0);
        privacyRow.addView(privacyLabel);
        privacyCard.addView(privacyRow);

        // Version row
        ViewGroup versionCard = listLayout;
        IconView versionRow = new IconView(launcher, screenWidth * 96 / 100,
                120 * barHeight / 100, themeColor, cardColor, themeSettings);
        versionRow.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * barHeight / 100));
        versionRow.setBackgroundColor(0);
        // Each tap on the row calls registerTap on the shared RapidTapDetector; only when it
        // returns true is a new info overlay built and appended to listLayout.
        versionRow.setOnClickListener(new SettingsDialogClickListener(this));
        // Version icon
        int k = iconMargin * 3;
        ImageView versionIcon = new ImageView(launcher);
        versionIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, -1));
        versionIcon.setX(k / 6.0f);
        versionIcon.setPadding(k, k, k, k);
        versionIcon.setImageResource(R.drawable.ic_version);
        versionRow.addView(versionIcon);
        // version title
        TextView versionLabel = new TextView(launcher);
        RelativeLayout.LayoutParams lp17 = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, barHeight * 120 / 100);
        lp17.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        versionLabel.setLayoutParams(lp17);
        versionLabel.setGravity(Gravity.CENTER_VERTICAL);
        versionLabel.setText(launcher.getString(R.string.version));
        AppLauncherUtils.styleText(versionLabel, 18, textSize, textColor, typeface, 0);
        versionRow.addView(versionLabel);
        // The label gets its own listener, so taps that land on it go to VersionClickListener
        // rather than the row's. Both listeners feed the same detector instance, so taps on either
        // count toward the same check.
        versionLabel.setOnClickListener(new VersionClickListener(this));
        // Version number text
        TextView versionNumber = new TextView(launcher);
        RelativeLayout.LayoutParams lp19 = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, barHeight * 120 / 100);
        // Rule 11 is ALIGN_PARENT_RIGHT, pinning the number to the row's right edge with a 3%
        // margin (32 px at 1080) inside a 10% wide box (108 px).
        lp19.addRule(11);
        lp19.setMargins(0, 0, screenWidth * 3 / 100, 0);
        versionNumber.setLayoutParams(lp19);
        versionNumber.setText(Launcher.instance.appVersion);
        AppLauncherUtils.styleText(versionNumber, 18, textSize, textColor, typeface, 1);
        versionNumber.setGravity(Gravity.CENTER_VERTICAL);
        versionRow.addView(versionNumber);
        versionCard.addView(versionRow);

        // HomeClickListener pops the current screen, so the header arrow behaves like the Back
        // key.
        backButton.setOnClickListener(new HomeClickListener());
        // The returned root holds the header, its divider and the list, in the order they were
        // added.
        return contentLayout;
    }

    /**
     * Back leaves this page by popping it and reports it handled.
     */
    @Override
    public boolean onBackKey() {
        // Returning true tells the caller that the key was consumed.
        Launcher.instance.popScreen();
        return true;
    }

    /**
     * Home clears the stack to home; the launcher's own Home handling still runs.
     */
    @Override
    public boolean onHomeKey() {
        AppLauncherUtils.clearToHome();
        return false;
    }

    /**
     * Creates a 3px high divider line with the card colour.
     *
     * @param width width of the divider in pixels
     * @return a new {@link RelativeLayout} styled as a line divider
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(launcher);
        // Callers pass the full screenWidth, so at 1080 px this is a 1080 x 3 px strip.
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        divider.setBackgroundColor(Color.parseColor("#" + cardColor));
        return divider;
    }

    /**
     * Creates a full-screen black overlay with a card dialog in the center.
     * The card holds link labels separated by dividers; all labels share one
     * layout params object.
     *
     * @return the overlay {@link RelativeLayout} to be added to the content
     */
    public final RelativeLayout createInfoDialog() {

        // Full-screen black backdrop
        RelativeLayout overlay = new RelativeLayout(launcher);
        m_2.h(-1, -1, overlay);
        // The field is replaced on every call, so it always refers to the overlay built most
        // recently.
        dimLayout = overlay;
        overlay.setBackgroundColor(Color.parseColor("#000000"));
        // The listener does nothing, but attaching it makes the overlay clickable, so taps landing
        // on it are consumed there.
        dimLayout.setOnClickListener(new OverlayClickListener());

        // Dialog card in the centre of the overlay
        LinearLayout card = new LinearLayout(launcher);
        int k = screenWidth;
        // On a 1080 px screen, l = 27 and the card width i = 1080 - 180 = 900 px. Its height wraps
        // its content.
        int l = k / 40;
        int i = k - (k / 6);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(i, -2);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the card inside the overlay.
        lp1.addRule(13);
        card.setLayoutParams(lp1);
        // Making the card clickable keeps taps on its empty areas from reaching the overlay's
        // listener.
        card.setClickable(true);
        card.setOrientation(LinearLayout.VERTICAL);
        // The card is drawn white, with l*3 = 81 px passed as the last argument at a 1080 px
        // width.
        AppLauncherUtils.setGroupRoundedBorder(card, "FFFFFF", "FFFFFF", 0, l * 3);
        dimLayout.addView(card);

        // First link label
        int j = screenWidth * 2 / 100;
        TextView infoLink = new TextView(launcher);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-1, -2);
        // j is 2% of the width (21 px at 1080); the first label starts with a doubled top margin
        // of 42 px.
        lp2.setMargins(j, j * 2, j, j);
        infoLink.setLayoutParams(lp2);
        lp2.addRule(14);
        // Gravity value 1 is CENTER_HORIZONTAL, which centres the text within the label.
        infoLink.setGravity(1);
        infoLink.setText(TextCodec.decode("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
        infoLink.setTextColor(Color.BLACK);
        card.addView(infoLink);
        // A tap starts a VIEW intent on a decoded URI. Any exception, such as no activity being
        // able to handle it, is printed and otherwise ignored.
        infoLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    android.content.Intent monetIntent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=")));
                    AboutPage.this.launcher.startActivity(monetIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Second link (same target as the first)
        TextView infoLink2 = new TextView(launcher);
        // lp2 is the same object the first label holds. Resetting it to j on all sides therefore
        // also changes the first label's top margin, and after the last reset every label ends
        // with j all round.
        lp2.setMargins(j, j, j, j);
        infoLink2.setLayoutParams(lp2);
        // Adding the same rule again to the shared object leaves it as it was.
        lp2.addRule(14);
        infoLink2.setGravity(1);
        // The label shows the decoded form of the same encoded value that both this label and the
        // first one open.
        infoLink2.setText(TextCodec.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
        infoLink2.setTextColor(Color.BLACK);
        card.addView(infoLink2);
        infoLink2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    android.content.Intent monetIntent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=")));
                    AboutPage.this.launcher.startActivity(monetIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A divider follows each label from the second onward, separating it from the next one.
        card.addView(createDivider(screenWidth));

        // Third link
        TextView infoLink3 = new TextView(launcher);
        lp2.setMargins(j, j, j, j);
        infoLink3.setLayoutParams(lp2);
        lp2.addRule(14);
        infoLink3.setGravity(1);
        // This label's text and the URI it opens come from the same encoded value; the fourth and
        // fifth labels follow the same pattern with their own values.
        infoLink3.setText(TextCodec.decode("l4joH/EZVgL2+e9RvwPluYYmy76S8eWA3i8RUgSm92t52qEMdBghKF7GfS0cyga6XTqmvDoMVa51Qt2pQzhM4RBmEiQM4P66ZzRGGUaEfPutpyDYbPEEvjOPjSm18fMG3mem/BrZRz2dNrAdY5MDU7yE8/38S+600rhJJ7c1OV0="));
        infoLink3.setTextColor(Color.BLACK);
        card.addView(infoLink3);
        infoLink3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    android.content.Intent monetIntent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("l4joH/EZVgL2+e9RvwPluYYmy76S8eWA3i8RUgSm92t52qEMdBghKF7GfS0cyga6XTqmvDoMVa51Qt2pQzhM4RBmEiQM4P66ZzRGGUaEfPutpyDYbPEEvjOPjSm18fMG3mem/BrZRz2dNrAdY5MDU7yE8/38S+600rhJJ7c1OV0=")));
                    AboutPage.this.launcher.startActivity(monetIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createDivider(screenWidth));

        // Fourth link
        TextView infoLink4 = new TextView(launcher);
        lp2.setMargins(j, j, j, j);
        infoLink4.setLayoutParams(lp2);
        lp2.addRule(14);
        infoLink4.setGravity(1);
        infoLink4.setText(TextCodec.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
        infoLink4.setTextColor(Color.BLACK);
        card.addView(infoLink4);
        infoLink4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    android.content.Intent monetIntent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA=")));
                    AboutPage.this.launcher.startActivity(monetIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createDivider(screenWidth));

        // Fifth link
        TextView infoLink5 = new TextView(launcher);
        lp2.setMargins(j, j, j, j);
        infoLink5.setLayoutParams(lp2);
        lp2.addRule(14);
        infoLink5.setGravity(1);
        infoLink5.setText(TextCodec.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
        infoLink5.setTextColor(Color.BLACK);
        card.addView(infoLink5);
        infoLink5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    android.content.Intent monetIntent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(TextCodec.decode("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo=")));
                    AboutPage.this.launcher.startActivity(monetIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createDivider(screenWidth));

        // Last label (taps do nothing)
        TextView lastLabel = new TextView(launcher);
        lp2.setMargins(j, j, j, j);
        lastLabel.setLayoutParams(lp2);
        lp2.addRule(14);
        lastLabel.setGravity(1);
        lastLabel.setText(TextCodec.decode("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
        lastLabel.setTextColor(Color.BLACK);
        card.addView(lastLabel);
        // EmptyClickListener consumes taps on this label without doing anything.
        lastLabel.setOnClickListener(new EmptyClickListener());

        // dimLayout is the overlay built above, and the version listeners append it to listLayout.
        return dimLayout;
    }
}
