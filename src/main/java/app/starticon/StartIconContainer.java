/*
 * Builds the start area of a TextInputLayout: a horizontal row holding a CheckableImageButton for
 * the start icon and a text view for the prefix, both set up in the constructor from the layout's
 * styled attribute array. The row is GONE unless the icon is visible or a prefix is set and not
 * hidden. updateVisibility decides this and then calls textInputLayout.q(). Icon tint, listeners
 * and minimum size go through StartIconUtils, and each real change in icon visibility reruns the
 * padding and visibility updates. The prefix padding follows the layout's EditText and is
 * refreshed on every measure.
 */
package app.starticon;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lw.highstylelauncher.R;

import compat.MarginSupport;
import compat.ViewSupport;
import resources.ResourceSupport;
import viewutil.TintModes;

/**
 * This class holds the start icon and the prefix TextView of a {@link TextInputLayout}.
 */
@SuppressLint("ViewConstructor")
    public final class StartIconContainer extends LinearLayout {
        public final TextInputLayout textInputLayout;

        public final CheckableImageButton startIconView;
        /**
         * Read from attributes 67 and 68 and applied only when setStartIconDrawable receives a
         * non-null drawable, so assigning these later has no effect until the next drawable is
         * set.
         */
        public ColorStateList startIconTintList;
        public PorterDuff.Mode startIconTintMode;

        /**
         * Kept so that setStartIconOnClickListener can pass it to StartIconUtils along with the
         * click listener.
         */
        public View.OnLongClickListener startIconLongClickListener;

        public final AppCompatTextView prefixTextView;
        /**
         * Null when the attribute text is missing or empty; this field, not the view's text,
         * decides whether the prefix is visible.
         */
        public CharSequence prefixText;
        public ImageView.ScaleType startIconScaleType;

        /**
         * When true, updateVisibility hides the prefix even if prefixText is set.
         */
        public boolean prefixHidden;
        /**
         * The last size passed to setIconMinSize; it starts at 0, so a first call with 0 changes
         * nothing.
         */
        public int startIconSize;

        public StartIconContainer(TextInputLayout textInputLayout, TintTypedArray a) {
            super(textInputLayout.getContext());
            this.textInputLayout = textInputLayout;

            // Starts GONE; updateVisibility at the end of the constructor decides the real state.
            setVisibility(GONE);
            setOrientation(HORIZONTAL);
            FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
            setLayoutParams(params);

            // Inflated with this row as parent but not attached, so it is added only after both
            // children are set up.
            startIconView =
                (CheckableImageButton)
                    LayoutInflater.from(getContext())
                        .inflate(R.layout.design_text_input_start_icon, this, false);

            prefixTextView = new AppCompatTextView(getContext());
            // With a large font scale the icon's end margin is set to 0.
            if (ResourceSupport.isLargeFontScale(getContext())) {
                MarginSupport.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
            }
            // Null calls give the button its no-listener state through StartIconUtils;
            // startIconLongClickListener is still null at this point.
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);

            // The numbers below are indices into the styled attribute array.
            if (a.hasValue(67)) {
                startIconTintList =
                    ResourceSupport.getColorStateList(getContext(), a, 67);
            }
            if (a.hasValue(68)) {
                startIconTintMode =
                    TintModes.parseTintMode(
                        a.getInt(68, -1), null);
            }
            // setStartIconDrawable applies the tint, so attributes 67 and 68 must be read before
            // it. The description (63) and the checkable flag (62, default true) are read only
            // when a drawable is given.
            if (a.hasValue(64)) {
                setStartIconDrawable(a.getDrawable(64));
                if (a.hasValue(63)) {
                    setStartIconContentDescription(
                        a.getText(63));
                }
                startIconView.setCheckable(a.getBoolean(62, true));
            }
            // Falls back to the material minimum touch-target size; a negative attribute value
            // throws from setStartIconMinSize.
            setStartIconMinSize(
                a.getDimensionPixelSize(
                    65,
                    getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size)));
            if (a.hasValue(66)) {
                startIconView.setScaleType(
                    startIconScaleType = StartIconUtils.convertScaleType(
                        a.getInt(66, -1)));
            }

            prefixTextView.setVisibility(GONE);
            prefixTextView.setId(R.id.textinput_prefix_text);
            prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ViewSupport.AccessibilityImpl.setAccessibilityLiveRegion(prefixTextView, 1);
            prefixTextView.setTextAppearance(a.getResourceId(58, 0));
            if (a.hasValue(59)) {
                prefixTextView.setTextColor(
                    a.getColorStateList(59));
            }
            // The raw text goes on the view even when it is empty, but visibility is decided by
            // prefixText.
            CharSequence text = a.getText(57);
            this.prefixText = TextUtils.isEmpty(text) ? null : text;
            prefixTextView.setText(text);
            // Runs before either child is added, so q() is called while the row is still empty.
            updateVisibility();
            addView(startIconView);
            addView(prefixTextView);
        }

        public final void setStartIconDrawable(@Nullable Drawable icon) {
            startIconView.setImageDrawable(icon);
            // A null icon hides the button and clears both listeners and the description. A
            // non-null icon is tinted, shown, and then has its drawable state refreshed against
            // the tint list.
            if (icon != null) {
                StartIconUtils.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
                setStartIconVisible(true);
                StartIconUtils.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
            } else {
                setStartIconVisible(false);
                setStartIconOnClickListener(null);
                setStartIconOnLongClickListener(null);
                setStartIconContentDescription(null);
            }
        }

        public final void updatePrefixTextViewPadding() {
            TextView editText = textInputLayout.getEditText();
            // Nothing changes while textInputLayout.getEditText() is null.
            if (editText == null) {
                return;
            }
            // With the icon visible, the prefix sits directly after it and gets start padding 0.
            // With the icon gone, it takes the EditText's start padding. Top and bottom padding
            // copy the EditText's compound padding, and the end padding is a fixed dimension.
            int paddingStart =
                startIconView.getVisibility() == VISIBLE
                    ? 0
                    : ViewSupport.RelativeImpl.getPaddingStart(editText);
            ViewSupport.RelativeImpl.setPaddingRelative(
                prefixTextView,
                paddingStart,
                editText.getCompoundPaddingTop(),
                getContext().getResources()
                    .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
        }

        public final void updateVisibility() {
            boolean isStartIconVisible =
                startIconView.getVisibility() == VISIBLE;
            // Example: with the icon GONE and prefixText "$", the row and the prefix are VISIBLE;
            // with the icon GONE and prefixText null, the row is GONE.
            boolean isPrefixTextVisible = this.prefixText != null && !prefixHidden;

            setVisibility(isStartIconVisible || isPrefixTextVisible ? VISIBLE : GONE);
            prefixTextView.setVisibility(isPrefixTextVisible ? VISIBLE : GONE);
            // Called after every update, whether or not anything changed.
            this.textInputLayout.q();
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Runs after each measure, so padding changes on the EditText are picked up on the
            // next layout pass.
            updatePrefixTextViewPadding();
        }

        public final void setStartIconOnClickListener(@Nullable View.OnClickListener startIconOnClickListener) {
            StartIconUtils.setIconOnClickListener(
                startIconView, startIconOnClickListener, startIconLongClickListener);
        }

        public final void setStartIconOnLongClickListener(@Nullable View.OnLongClickListener startIconOnLongClickListener) {
            // Stored before it is applied, so later click-listener changes pass the same
            // long-click listener along.
            this.startIconLongClickListener = startIconOnLongClickListener;
            StartIconUtils.setIconOnLongClickListener(startIconView, startIconOnLongClickListener);
        }

        public final void setStartIconContentDescription(@Nullable CharSequence contentDescription) {
            // Compares by reference, so an equal but different CharSequence is set again.
            if (startIconView.getContentDescription() != contentDescription) {
                startIconView.setContentDescription(contentDescription);
            }
        }

        public final void setStartIconVisible(boolean visible) {
            // Only a real change runs the padding and row-visibility updates.
            if ((startIconView.getVisibility() == VISIBLE) != visible) {
                startIconView.setVisibility(visible ? VISIBLE : GONE);
                updatePrefixTextViewPadding();
                updateVisibility();
            }
        }

        public final void setStartIconMinSize(int startIconSize) {
            // Negative sizes throw; an unchanged size is skipped and not passed to StartIconUtils.
            if (startIconSize < 0) {
                throw new IllegalArgumentException("startIconSize cannot be less than 0");
            }
            if (startIconSize != this.startIconSize) {
                this.startIconSize = startIconSize;
                StartIconUtils.setIconMinSize(startIconView, startIconSize);
            }
        }
    }
