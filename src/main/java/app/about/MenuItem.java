package app.about;

/**
 * One row of a settings list: a section header, a plain row or a row with a subtitle. The tag is
 * the key that SettingsAdapter.openScreen acts on when the row is tapped.
 */
public final class MenuItem {
    public String title;
    public String tag;
    public int iconRes;
    public boolean selected;
    public boolean checked;
    /**
     * Fields start at Java defaults: null texts, iconRes 0 and all flags false.
     */
    public boolean isHeader;
    public boolean isDetailed;
}
