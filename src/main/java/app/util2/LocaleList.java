/*
 * Holds an ordered set of locales built once in the constructor, together with a comma-joined tag
 * string computed at the same time. The constructor rejects null entries, drops entries that equal
 * an earlier one, and stores clones. equals and hashCode then compare the kept locales in order,
 * and the getters read the array or the precomputed string without further work.
 */
package app.util2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * <p>An immutable list of {@link Locale} items. The purpose of this class is
 * to provide an ordered list of locales that is free from duplicate entries and
 * nulls.</p>
 */
public final class LocaleList implements DigitFourListener {
    public static final Locale[] EMPTY_LOCALES = new Locale[0];

    static {
        new Locale("en", "XA");
        new Locale("ar", "XB");
        LocaleSupport.init();
    }

    public final Locale[] locales;

    public final String tags;


    /**
     * For (en_US, en_US, fr) the kept array is [en_US, fr] and tags is "en-US,fr". Each tag uses
     * only language and country, so locales that differ only in variant or script are both kept
     * yet give matching tags. A null entry throws with its index, e.g. "list[1] is null".
     */
    public LocaleList(Locale... locales) {
        // An empty argument shares the static EMPTY_LOCALES array instead of allocating a new one.
        if (locales.length == 0) {
            this.locales = EMPTY_LOCALES;
            this.tags = "";
        } else {
            List<Locale> localesList = new ArrayList<>();
            Set<Locale> seenLocales = new HashSet<>();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < locales.length; i++) {
                Locale locale = locales[i];
                if (locale == null) {
                    throw new NullPointerException("list[" + i + "] is null");
                } else if (!seenLocales.contains(locale)) {
                    Locale localeClone = (Locale) locale.clone();
                    localesList.add(localeClone);
                    sb.append(localeClone.getLanguage());
                    String country = localeClone.getCountry();
                    if (!(country == null || country.isEmpty())) {
                        sb.append('-');
                        sb.append(localeClone.getCountry());
                    }
                    if (i < locales.length - 1) {
                        sb.append(',');
                    }
                    seenLocales.add(localeClone);
                }
            }
            this.locales = localesList.toArray(new Locale[0]);
            this.tags = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocaleList)) {
            return false;
        }
        Locale[] otherLocales = ((LocaleList) other).locales;
        if (locales.length != otherLocales.length) {
            return false;
        }
        // Order matters: [en, fr] and [fr, en] are not equal.
        int i = 0;
        while (i < locales.length) {
            if (!locales[i].equals(otherLocales[i])) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over the kept locales in order, so lists that are equal by equals get
        // equal hashes.
        int result = 1;
        for (Locale locale : this.locales) {
            result = (result * 31) + locale.hashCode();
        }
        return result;
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < locales.length; i++) {
            sb.append(locales[i]);
            if (i < locales.length - 1) {
                sb.append(',');
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override public final String getLanguageTags() {
        return tags;
    }

    /**
     * Out-of-range indexes, negative ones included, give null rather than throwing.
     */
    @Override public final Locale get(int index) {
        return index < 0 || index >= locales.length ? null : locales[index];
    }

    @Override public final boolean isEmpty() {
        return locales.length == 0;
    }

    @Override public final int size() {
        return locales.length;
    }

    @Override public final Object getLocaleHint() {
        return null;
    }
}
